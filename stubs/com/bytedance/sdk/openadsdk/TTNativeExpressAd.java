// Stand-in for the TT ad SDK's express ad: a view of one colour at the slot's size.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

public class TTNativeExpressAd {
	private View mView;

	TTNativeExpressAd(Context context, AdSlot adSlot) {
		mView = new View(context);
		mView.setBackgroundColor(Color.MAGENTA);
		mView.setLayoutParams(new ViewGroup.LayoutParams((int) adSlot.width, (int) adSlot.height));
	}

	public View getExpressAdView() {
		return mView;
	}

	// No ad screen to open.
	public void showInteractionExpressAd(Activity activity) {
	}

	public void destroy() {
		// Only drops the view reference, while the SDK's destroy releases the ad.
		mView = null;
	}
}
