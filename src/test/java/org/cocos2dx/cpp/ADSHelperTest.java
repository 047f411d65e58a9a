/*
 * Robolectric tests that drive ADSHelper's static TTAds_ calls by tag against the SDK stubs, then
 * check the views they leave in the activity's layout and the ready flags. Every test gets a fresh
 * GameActivity, whose onCreate builds ADSHelper, and one tag made from it. Ready checks go through
 * fromGLThread so the UI looper can answer while another thread asks.
 */
package org.cocos2dx.cpp;

import static com.ADS.ADSHelper.*;
import static org.cocos2dx.cpp.Example.fromGLThread;
import static org.junit.Assert.*;

import android.view.*;

import org.cocos2dx.cpp.Example.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class ADSHelperTest {
	private final GameActivity activity = Robolectric.buildActivity(GameActivity.class).setup().get();
	/**
	 * Field initialisers run in order, so the activity and its ADSHelper already exist when this
	 * tag is created.
	 */
	private final int tag = createTTAds("app", "banner", "interstitial", "reward");

	@Test
	public void bannerIsPlacedSizedShownHiddenAndReleased() {
		TTAds_createBanner(tag);
		TTAds_SetBannerContentSize(tag, 300, 60);
		TTAds_SetBannerPostion(tag, 40, 100);
		TTAds_SetBannerOffsetPostion(tag, -10, 5);
		TTAds_loadBanner(tag);
		TTAds_ShowBanner(tag);
		ViewGroup banner = (ViewGroup) activity.frame().getChildAt(0);
		ViewGroup.LayoutParams ad = banner.getChildAt(0).getLayoutParams();
		// The position comes from 40,100 plus -10,5. The ad view is 300x60 because the stub sizes
		// it from the slot, which took the container's size.
		assertEquals("30.0,105.0 300x60", banner.getX() + "," + banner.getY() + " " + ad.width + "x" + ad.height);
		assertEquals(View.VISIBLE, banner.getVisibility());
		TTAds_HideBanner(tag);
		assertEquals(View.GONE, banner.getVisibility());
		TTAds_ReleaseBanner(tag);
		// Release removes the container itself, not only the ad inside it.
		assertEquals(0, activity.frame().getChildCount());
	}

	@Test
	public void interstitialIsReadyOnceLoadedUntilShown() throws Exception {
		TTAds_createInterstitial(tag);
		assertFalse(fromGLThread(() -> TTAds_InterstitialIsReady(tag)));
		TTAds_PreLoaderInterstitial(tag);
		assertTrue(fromGLThread(() -> TTAds_InterstitialIsReady(tag)));
		TTAds_ShowInterstitial(tag);
		assertFalse(fromGLThread(() -> TTAds_InterstitialIsReady(tag)));
	}

	@Test
	public void shownRewardedVideoRewardsItsOwnTag() throws Exception {
		int second = createTTAds("app", "banner", "interstitial", "reward");
		TTAds_createRewardVideo(second);
		assertFalse(fromGLThread(() -> TTAds_RewardVideoIsReady(second)));
		TTAds_PreLoaderRewardedVideo(second);
		assertTrue(fromGLThread(() -> TTAds_RewardVideoIsReady(second)));
		NativeSide.calls.clear();
		TTAds_ShowRewardedVideo(second);
		// calls is static and shared with other tests, so it is cleared first. Exactly one entry
		// with the second tag and code 6 must appear.
		assertEquals("[" + second + ":6]", NativeSide.calls.toString());
		assertFalse(fromGLThread(() -> TTAds_RewardVideoIsReady(second)));
	}

	@Test
	public void removedTagDoesNothingAndTagsCountOn() throws Exception {
		// Tags count up by one per createTTAds call, starting from the field's tag.
		assertEquals(tag + 1, createTTAds("app", "banner", "interstitial", "reward"));
		TTAds_createRewardVideo(tag);
		TTAds_PreLoaderRewardedVideo(tag);
		removeTTAds(tag);
		TTAds_createBanner(tag);
		// After removeTTAds, the tag's calls change nothing, and the video preloaded before
		// removal no longer counts as ready.
		assertEquals(0, activity.frame().getChildCount());
		assertFalse(fromGLThread(() -> TTAds_RewardVideoIsReady(tag)));
	}
}
