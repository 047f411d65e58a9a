/*
 * Callable that reports whether the tagged ad's rewarded video is ready, answering false when the
 * tag has no ad.
 */
package com.ADS;

import java.util.concurrent.Callable;

final class RewardVideoIsReadyTask implements Callable<Boolean> {
	
	final int index;
	
    RewardVideoIsReadyTask(int index) {
        this.index = index;
    }
	@Override
	public Boolean call() throws Exception {
		TTAds ttAds = ADSHelper.mTTAdsArray.get(index);
		if (ttAds == null) {
			return false;
		} else {
			return ttAds.RewardVideoIsReady("");
		}
	}
}
