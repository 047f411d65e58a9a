/*
 * Runnable that shows the tagged ad's rewarded video, doing nothing when the tag has no ad.
 */
package com.ADS;

final class ShowRewardedVideoTask implements Runnable {
	
	final int index;
	
    ShowRewardedVideoTask(int index) {
        this.index = index;
    }

	@Override
	public void run() {
		TTAds ttAds = ADSHelper.mTTAdsArray.get(index);
		if (ttAds != null) {
			ttAds.ShowRewardedVideo();
		}
	}
}
