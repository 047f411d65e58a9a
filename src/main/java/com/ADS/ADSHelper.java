/*
 * Bridges native game code to TTAds objects keyed by an integer tag. createTTAds builds and
 * initialises an ad and returns its tag, which every other method takes as index. Void commands
 * are queued onto the UI thread with runOnUiThread, look the tag up there and do nothing if it is
 * absent. The two readiness queries instead run on the handler captured by the constructor and
 * block the caller until they answer, yielding false on failure. Events go back to native code
 * through runNativeTTAdsCallBack on the GL thread.
 */
package com.ADS;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseArray;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.ResizeLayout;

public class ADSHelper {
	private static final String TAG = ADSHelper.class.getSimpleName();

	private static Cocos2dxActivity mCocos2dxActivity;
	private static ResizeLayout mFrameLayout;
	/**
	 * Next tag to hand out; static, so it keeps counting across constructor calls even though the
	 * constructor replaces the array.
	 */
	private static int mTTAdsTag = 0;
	/**
	 * Bound to the looper of the thread that ran the constructor; callInMainThread posts its tasks
	 * here.
	 */
	private static Handler sHandler;
	/**
	 * Live ads keyed by tag; package-private so the task classes in this package can read it
	 * directly.
	 */
	static SparseArray<TTAds> mTTAdsArray;

	/**
	 * Must run before any static method is used, since they all read the fields set here;
	 * constructing again drops every ad stored so far.
	 */
	public ADSHelper(final ResizeLayout frameLayout) {
		mFrameLayout = frameLayout;
		mCocos2dxActivity = (Cocos2dxActivity) Cocos2dxActivity.getContext();
		mTTAdsArray = new SparseArray<TTAds>();
		sHandler = new Handler(Looper.myLooper());
	}

	/**
	 * Builds on the caller's thread and puts on the UI thread. The tag is returned before it is
	 * incremented: the first call returns 0, the next returns 1, and tags are never reused.
	 */
	public static int createTTAds(String appKey,String bannerKey, String interstitialKey, String rewardVideoKey) {
		// The new object receives the current tag, so it matches the key it is stored under below.
		TTAds ttAds = new TTAds(mCocos2dxActivity, mFrameLayout, mTTAdsTag);
		ttAds.init(appKey,bannerKey,interstitialKey,rewardVideoKey);
		final int tag = mTTAdsTag++;
		// The put is deferred to the UI thread; a later runOnUiThread command from the same thread
		// is queued after it and so finds the entry.
		mCocos2dxActivity.runOnUiThread(() -> mTTAdsArray.put(tag, ttAds));
		return tag;
	}

	/**
	 * Removing an unknown tag does nothing, and a removed tag is not handed out again because the
	 * counter only grows.
	 */
	public static void removeTTAds(final int index) {
		mCocos2dxActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				mTTAdsArray.remove(index);
			}
		});
	}

	public static void TTAds_createBanner(final int index) {
		mCocos2dxActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// A tag that was never created or was already removed makes the command a silent
				// no-op; every command below keeps the same null guard.
				TTAds ttAds = mTTAdsArray.get(index);
				if (ttAds != null) {
					ttAds.CreateBanner();
				}
			}
		});
	}

	public static void TTAds_createInterstitial(final int index) {
		mCocos2dxActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				TTAds ttAds = mTTAdsArray.get(index);
				if (ttAds != null) {
					ttAds.CreateInterstitial();
				}
			}
		});
	}

	public static void TTAds_createRewardVideo(final int index) {
		mCocos2dxActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				TTAds ttAds = mTTAdsArray.get(index);
				if (ttAds != null) {
					ttAds.CreateRewardVideo();
				}
			}
		});
	}
	public static void TTAds_PreLoaderRewardedVideo(final int index)
	{
		mCocos2dxActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				TTAds ttAds = mTTAdsArray.get(index);
				if (ttAds != null) {
					ttAds.PreLoaderRewardedVideo();
				}
			}
		});
	}
	/**
	 * Blocks the caller until the check has run on the handler's thread; false covers a missing
	 * ad, an ad that is not ready, an exception thrown by the check and an interrupt alike.
	 */
	public static boolean TTAds_RewardVideoIsReady(final int index) {
		boolean flag = false;
		try {
			flag = callInMainThread(new RewardVideoIsReadyTask(index));
		} catch (ExecutionException e) {
		} catch (InterruptedException e) {
		}
		return flag;
	}

	public static void TTAds_ShowRewardedVideo(final int index) {
		// Same lookup and null guard as the inline commands, through a named Runnable.
		mCocos2dxActivity.runOnUiThread(new ShowRewardedVideoTask(index));
	}

	public static void TTAds_loadBanner(final int index) {
		mCocos2dxActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				TTAds ttAds = mTTAdsArray.get(index);
				if (ttAds != null) {
					ttAds.LoadBanner();
				}
			}
		});
	}

	public static void TTAds_ShowBanner(final int index) {
		mCocos2dxActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				TTAds ttAds = mTTAdsArray.get(index);
				if (ttAds != null) {
					ttAds.ShowBanner();
				}
			}
		});
	}

	public static void TTAds_HideBanner(final int index) {
		mCocos2dxActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				TTAds ttAds = mTTAdsArray.get(index);
				if (ttAds != null) {
					ttAds.HideBanner();
				}
			}
		});
	}

	public static void TTAds_ReleaseBanner(final int index) {
		mCocos2dxActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				TTAds ttAds = mTTAdsArray.get(index);
				if (ttAds != null) {
					ttAds.ReleaseBanner();
				}
			}
		});
	}

	public static void TTAds_PreLoaderInterstitial(final int index) {
		mCocos2dxActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				TTAds ttAds = mTTAdsArray.get(index);
				if (ttAds != null) {
					ttAds.PreLoaderInterstitial();
				}
			}
		});
	}

	public static void TTAds_ShowInterstitial(final int index) {
		mCocos2dxActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				TTAds ttAds = mTTAdsArray.get(index);
				if (ttAds != null) {
					ttAds.ShowInterstitial();
				}
			}
		});
	}

	/**
	 * Same blocking pattern as TTAds_RewardVideoIsReady, with the check written inline instead of
	 * as a separate class.
	 */
	public static boolean TTAds_InterstitialIsReady(final int index) {
		Callable<Boolean> callable = new Callable<Boolean>() {
			@Override
			public Boolean call() throws Exception {
				TTAds ttAds = mTTAdsArray.get(index);
				if (ttAds == null) {
					return false;
				} else {
					return ttAds.InterstitialIsReady();
				}
			}
		};
		boolean flag = false;
		try {
			flag = callInMainThread(callable);
		} catch (ExecutionException e) {
		} catch (InterruptedException e) {
		}
		return flag;
	}

	public static void TTAds_SetBannerPostion(final int index, final int x, final int y) {
		mCocos2dxActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				TTAds ttAds = mTTAdsArray.get(index);
				if (ttAds != null) {
					ttAds.SetBannerPostion(x, y);
				}
			}
		});
	}

	public static void TTAds_SetBannerOffsetPostion(final int index, final int x, final int y) {
		mCocos2dxActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				TTAds ttAds = mTTAdsArray.get(index);
				if (ttAds != null) {
					ttAds.SetBannerOffsetPostion(x, y);
				}
			}
		});
	}

	public static void TTAds_SetBannerContentSize(final int index, final int width, final int height) {
		mCocos2dxActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				TTAds ttAds = mTTAdsArray.get(index);
				if (ttAds != null) {
					ttAds.SetBannerContentSize(width, height);
				}
			}
		});
	}

	/**
	 * Wraps the task in a FutureTask, posts it to sHandler and waits on get, so the result, or the
	 * task's exception wrapped in ExecutionException, reaches the calling thread.
	 */
	public static <T> T callInMainThread(Callable<T> task) throws ExecutionException, InterruptedException {
		FutureTask<T> future = new FutureTask<T>(task);
		sHandler.post(future);
		return future.get();
	}

	public static void runNativeTTAdsCallBack(final int index, final int code) {
		// Queues the call onto the GL thread so the native side receives index and code there
		// rather than on the caller's thread.
		mCocos2dxActivity.runOnGLThread(new Runnable() {
			@Override
			public void run() {
				ADSHelper.nativeTTAdsCallBack(index, code);
			}
		});
	}

	/**
	 * Implemented in the native library; receives the tag and the code unchanged.
	 */
	private native static void nativeTTAdsCallBack(int index, int code);
}
