// Stand-in for the TT ad SDK's settings: the app id goes nowhere.
package com.bytedance.sdk.openadsdk;

public class TTAdConfig {
	public static class Builder {
		public Builder appId(String appId) {
			return this;
		}

		public TTAdConfig build() {
			return new TTAdConfig();
		}
	}
}
