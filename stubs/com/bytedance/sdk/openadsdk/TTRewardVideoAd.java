// Stand-in for the TT ad SDK's rewarded video: showing it verifies its reward.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

public class TTRewardVideoAd {
	private RewardAdInteractionListener mListener;

	public interface RewardAdInteractionListener {
		void onRewardVerify(boolean rewardVerify);
	}

	public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
		mListener = listener;
	}

	public void showRewardVideoAd(Activity activity) {
		// Calls back synchronously; the SDK verifies after playback.
		mListener.onRewardVerify(true);
	}
}
