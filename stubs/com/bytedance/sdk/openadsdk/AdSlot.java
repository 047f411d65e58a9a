// Stand-in for the TT ad SDK's ad request: only its size counts.
package com.bytedance.sdk.openadsdk;

public class AdSlot {
	float width;
	float height;

	public static class Builder {
		private final AdSlot mAdSlot = new AdSlot();

		/**
		 * Ignores the code id, unlike the SDK.
		 */
		public Builder setCodeId(String codeId) {
			return this;
		}

		public Builder setExpressViewAcceptedSize(float width, float height) {
			mAdSlot.width = width;
			mAdSlot.height = height;
			return this;
		}

		public AdSlot build() {
			return mAdSlot;
		}
	}
}
