// Stand-in for the TT ad SDK's loader: each load answers at once with a new ad for the slot.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

import java.util.Collections;
import java.util.List;

public class TTAdNative {
	private final Context mContext;

	TTAdNative(Context context) {
		mContext = context;
	}

	public interface NativeExpressAdListener {
		void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
	}

	public interface RewardVideoAdListener {
		void onRewardVideoAdLoad(TTRewardVideoAd ad);
	}

	/**
	 * Never fails or waits; the SDK loads over the network and can report onError.
	 */
	public void loadBannerExpressAd(AdSlot adSlot, NativeExpressAdListener listener) {
		listener.onNativeExpressAdLoad(Collections.singletonList(new TTNativeExpressAd(mContext, adSlot)));
	}

	public void loadInteractionExpressAd(AdSlot adSlot, NativeExpressAdListener listener) {
		loadBannerExpressAd(adSlot, listener);
	}

	public void loadRewardVideoAd(AdSlot adSlot, RewardVideoAdListener listener) {
		listener.onRewardVideoAdLoad(new TTRewardVideoAd());
	}
}
