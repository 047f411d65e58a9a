/*
 * A runnable walk-through of how the game uses ADSHelper. GameActivity builds ADSHelper on the
 * engine layout. NativeSide shadows the native callback, printing and recording each tag and code.
 * fromGLThread asks readiness from a separate thread. run makes two tags, places, sizes, shows,
 * hides and releases a banner on the first, shows an interstitial on the first and a rewarded
 * video on the second, and prints what it sees.
 */
package org.cocos2dx.cpp;

import static com.ADS.ADSHelper.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.*;
import android.view.*;

import com.ADS.ADSHelper;

import java.util.*;
import java.util.concurrent.*;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.*;

// The game's part: its activity, its native callback, and a run like its native code's.
@RunWith(RobolectricTestRunner.class)
public class Example {
	public static class GameActivity extends Cocos2dxActivity {
		@Override
		protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			// super.onCreate creates mFrameLayout, so ADSHelper has to be built after it.
			new ADSHelper(mFrameLayout);
		}

		ViewGroup frame() {
			return mFrameLayout;
		}
	}

	// robolectric.properties registers this shadow.
	@Implements(ADSHelper.class)
	public static class NativeSide {
		/**
		 * Static, so entries carry over between tests in the same run unless a test clears them.
		 */
		static final List<String> calls = new ArrayList<>();

		/**
		 * While this shadow is registered, ADSHelper's nativeTTAdsCallBack lands here instead of
		 * in native code.
		 */
		@Implementation
		protected static void nativeTTAdsCallBack(int index, int code) {
			System.out.println("native callback: tag " + index + ", code " + code);
			calls.add(index + ":" + code);
		}
	}

	// Asks as the game's GL thread does, while the UI looper answers.
	static boolean fromGLThread(Callable<Boolean> ask) throws Exception {
		FutureTask<Boolean> task = new FutureTask<>(ask);
		new Thread(task).start();
		// The main looper is idled on every pass, so any work the asking thread posts to the UI
		// thread still runs; a bare task.get() would leave that work waiting.
		while (!task.isDone()) {
			shadowOf(Looper.getMainLooper()).idle();
		}
		return task.get();
	}

	@Test
	public void run() throws Exception {
		GameActivity activity = Robolectric.buildActivity(GameActivity.class).setup().get();
		int first = createTTAds("app", "banner", "interstitial", "reward");
		int second = createTTAds("app", "banner2", "interstitial2", "reward2");
		System.out.println("tags: " + first + ", " + second);
		TTAds_createBanner(first);
		TTAds_SetBannerContentSize(first, 320, 50);
		TTAds_SetBannerPostion(first, 10, 20);
		// 10,20 plus 5,5 puts the banner at 15,25, with a 320x50 ad inside.
		TTAds_SetBannerOffsetPostion(first, 5, 5);
		TTAds_loadBanner(first);
		TTAds_ShowBanner(first);
		ViewGroup banner = (ViewGroup) activity.frame().getChildAt(0);
		View ad = banner.getChildAt(0);
		System.out.println("banner at " + banner.getX() + ", " + banner.getY() + ", size " + ad.getLayoutParams().width
				+ "x" + ad.getLayoutParams().height + ", visibility " + banner.getVisibility());
		TTAds_HideBanner(first);
		TTAds_ReleaseBanner(first);
		TTAds_createInterstitial(first);
		TTAds_PreLoaderInterstitial(first);
		System.out.println("interstitial ready: " + fromGLThread(() -> TTAds_InterstitialIsReady(first)));
		TTAds_ShowInterstitial(first);
		TTAds_createRewardVideo(second);
		TTAds_PreLoaderRewardedVideo(second);
		System.out.println("video ready: " + fromGLThread(() -> TTAds_RewardVideoIsReady(second)));
		// With these stubs, the reward callback fires during the show and prints the second tag
		// with code 6.
		TTAds_ShowRewardedVideo(second);
	}
}
