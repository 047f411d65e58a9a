// Stand-in for the TT ad SDK, which no registry serves: no network.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdSdk {
	/**
	 * Empty, unlike the SDK's initialisation.
	 */
	public static void init(Context context, TTAdConfig config) {
	}

	public static TTAdManager getAdManager() {
		return new TTAdManager();
	}
}
