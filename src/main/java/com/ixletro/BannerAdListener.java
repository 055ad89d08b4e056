/*
 * Reacts to the AdMob banner's load result for BannerAdManager. On success it reveals the shared
 * ad container. On failure it builds a com.facebook.ads banner with the fallback unit id, loads it
 * and puts it alone in that container. It writes the manager's fbBannerAd and the static
 * adContainer, so showBanner must have set the container first.
 */
package com.ixletro;

import android.app.Activity;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.haloween.ssaadot.R;

class BannerAdListener extends AdListener{			
		
		final BannerAdManager bannerManager;
		final Activity activity;
		
		BannerAdListener(BannerAdManager bannerAdManager, Activity activity) {
			this.bannerManager = bannerAdManager;
			this.activity = activity;
		}

		// load a Facebook banner in place of the failed AdMob banner
		@Override
		public void onAdFailedToLoad(int errorCode) {
			bannerManager.fbBannerAd = new com.facebook.ads.AdView(
					activity,
					activity.getResources()
							.getString(R.string.admob_fb_banner_ads_id),
					com.facebook.ads.AdSize.BANNER_HEIGHT_50);

			bannerManager.fbBannerAd.loadAd();
			// Emptying the container first replaces the failed AdMob view instead of stacking the
			// fallback beside it.
			BannerAdManager.adContainer.removeAllViews();
			BannerAdManager.adContainer.addView(bannerManager.fbBannerAd);
			bannerManager.fbBannerAd
					.setAdListener(new FbBannerAdListener(this));
		}

		@Override
		public void onAdLoaded() {
			super.onAdLoaded();
			// The container was left GONE by showBanner while loading. Setting bannerShown lets
			// later showBanner calls show it at once without reloading.
			BannerAdManager.adContainer.setVisibility(View.VISIBLE);
			BannerAdManager.bannerShown = true;
		}
	}
