/*
 * Keeps one set of ads for a tag. init starts the SDK with the app id, keeps the three placement
 * keys and makes the loader that every load uses. The banner is a FrameLayout added to the shared
 * layout, and LoadBanner requests an ad at that container's current layout size, so
 * SetBannerContentSize has to come before LoadBanner. The interstitial and the rewarded video each
 * follow create slot, preload and show, and each holds one loaded ad until it is shown. A verified
 * reward reports code 6 with this tag through ADSHelper.
 */
package com.ADS;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.ResizeLayout;

// The TT ads of one tag. ADSHelper calls all but the constructor and init on the UI thread.
public class TTAds {
	private final Cocos2dxActivity mCocos2dxActivity;
	private final ResizeLayout mFrameLayout;
	/**
	 * Sent back with every reward callback, so the native side can tell which instance paid out.
	 */
	private final int mTag;
	private String mBannerKey;
	private String mInterstitialKey;
	private String mRewardVideoKey;
	private TTAdNative mTTAdNative;
	private FrameLayout mBanner;
	private TTNativeExpressAd mBannerAd;
	private AdSlot mInterstitialSlot;
	private TTNativeExpressAd mInterstitialAd;
	private AdSlot mRewardVideoSlot;
	private TTRewardVideoAd mRewardVideoAd;

	public TTAds(Cocos2dxActivity activity, ResizeLayout frameLayout, int tag) {
		mCocos2dxActivity = activity;
		mFrameLayout = frameLayout;
		mTag = tag;
	}

	public void init(String appKey, String bannerKey, String interstitialKey, String rewardVideoKey) {
		// Runs on every init, so each tag initialises the SDK again with its own app id.
		TTAdSdk.init(mCocos2dxActivity, new TTAdConfig.Builder().appId(appKey).build());
		mTTAdNative = TTAdSdk.getAdManager().createAdNative(mCocos2dxActivity);
		mBannerKey = bannerKey;
		mInterstitialKey = interstitialKey;
		mRewardVideoKey = rewardVideoKey;
	}

	public void CreateBanner() {
		// Must run before any other banner method, because they all dereference mBanner.
		mBanner = new FrameLayout(mCocos2dxActivity);
		// WRAP_CONTENT is only the starting size; if LoadBanner runs before SetBannerContentSize,
		// these constants become the requested ad size.
		mFrameLayout.addView(mBanner, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
	}

	public void LoadBanner() {
		// The container's layout size becomes the accepted ad size: after
		// SetBannerContentSize(300, 60), the slot asks for 300x60.
		ViewGroup.LayoutParams size = mBanner.getLayoutParams();
		mTTAdNative.loadBannerExpressAd(new AdSlot.Builder().setCodeId(mBannerKey)
				.setExpressViewAcceptedSize(size.width, size.height).build(), ads -> {
			// Only the first ad in the list is used, and removeAllViews leaves just the newest ad
			// view after a reload.
			mBannerAd = ads.get(0);
			mBanner.removeAllViews();
			mBanner.addView(mBannerAd.getExpressAdView());
		});
	}

	public void ShowBanner() {
		mBanner.setVisibility(View.VISIBLE);
	}

	public void HideBanner() {
		// GONE rather than INVISIBLE, so the hidden banner takes no space in the layout.
		mBanner.setVisibility(View.GONE);
	}

	public void ReleaseBanner() {
		if (mBannerAd != null) {
			mBannerAd.destroy();
		}
		// mBanner still points at the detached view, so the banner appears again only after a new
		// CreateBanner.
		mFrameLayout.removeView(mBanner);
	}

	public void SetBannerPostion(int x, int y) {
		mBanner.setX(x);
		mBanner.setY(y);
	}

	public void SetBannerOffsetPostion(int x, int y) {
		// Moves from the current position: 40,100 shifted by -10,5 gives 30,105. The int casts
		// drop any fractional position.
		SetBannerPostion((int) mBanner.getX() + x, (int) mBanner.getY() + y);
	}

	public void SetBannerContentSize(int width, int height) {
		// Resizes the container at once, but the ad view inside keeps its loaded size until the
		// next LoadBanner.
		mBanner.setLayoutParams(new FrameLayout.LayoutParams(width, height));
	}

	public void CreateInterstitial() {
		mInterstitialSlot = new AdSlot.Builder().setCodeId(mInterstitialKey).build();
	}

	public void PreLoaderInterstitial() {
		// The ad is stored only in the callback, so InterstitialIsReady turns true when the loader
		// answers. CreateInterstitial must run first to set the slot.
		mTTAdNative.loadInteractionExpressAd(mInterstitialSlot, ads -> mInterstitialAd = ads.get(0));
	}

	public boolean InterstitialIsReady() {
		return mInterstitialAd != null;
	}

	public void ShowInterstitial() {
		if (mInterstitialAd != null) {
			mInterstitialAd.showInteractionExpressAd(mCocos2dxActivity);
			// Cleared after showing, so each loaded ad is shown once and a new preload is needed
			// before the next show.
			mInterstitialAd = null;
		}
	}

	public void CreateRewardVideo() {
		mRewardVideoSlot = new AdSlot.Builder().setCodeId(mRewardVideoKey).build();
	}

	public void PreLoaderRewardedVideo() {
		mTTAdNative.loadRewardVideoAd(mRewardVideoSlot, ad -> {
			// The listener is attached before the ad is stored, so a show never happens without
			// it; only a verified reward reports code 6.
			ad.setRewardAdInteractionListener(verified -> {
				if (verified) {
					ADSHelper.runNativeTTAdsCallBack(mTag, 6);
				}
			});
			mRewardVideoAd = ad;
		});
	}

	public boolean RewardVideoIsReady(String name) {
		return mRewardVideoAd != null;
	}

	public void ShowRewardedVideo() {
		if (mRewardVideoAd != null) {
			mRewardVideoAd.showRewardVideoAd(mCocos2dxActivity);
			// As with the interstitial, one load serves one show.
			mRewardVideoAd = null;
		}
	}
}
