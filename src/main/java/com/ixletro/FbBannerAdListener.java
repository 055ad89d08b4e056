/*
 * Listens to the fallback com.facebook.ads banner that BannerAdListener puts in the ad container.
 * It shows the container once that banner loads, and logs a fixed message under the tag Tag for
 * errors and clicks.
 */
package com.ixletro;

import android.view.View;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;

class FbBannerAdListener implements com.facebook.ads.AdListener {
		
		final BannerAdListener admobListener;
		
		FbBannerAdListener(BannerAdListener admobListener) {
			this.admobListener = admobListener;
		}

		@Override
		public void onAdLoaded(Ad ad) {
			// bannerShown is not set here, so the next showBanner still hides the container and
			// retries AdMob.
			BannerAdManager.adContainer.setVisibility(View.VISIBLE);
		}

		@Override
		public void onError(Ad ad, AdError error) {
			AudioUtils.logError("Tag", "On error");
		}

		@Override
		public void onAdClicked(Ad ad) {
			AudioUtils.logError("Tag", "On error");
		}
	}
