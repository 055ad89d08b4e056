package com.ixletro;

import android.view.View;

import com.facebook.ads.a_2;
import com.facebook.ads.b_2;

/**
 * Listener for the Facebook banner that takes the place of a failed AdMob banner.
 */
class FbBannerAdListener implements com.facebook.ads.c {
		
		final BannerAdListener admobListener;
		
		FbBannerAdListener(BannerAdListener admobListener) {
			this.admobListener = admobListener;
		}

		@Override
		public void a(a_2 ad) {
			// Shows the container once the Facebook banner loads.
			BannerAdManager.adContainer.setVisibility(View.VISIBLE);
		}

		@Override
		public void a(a_2 ad, b_2 error) {
			AudioUtils.logError("Tag", "On error");
		}

		@Override
		public void b(a_2 ad) {
			AudioUtils.logError("Tag", "On error");
		}
	}
