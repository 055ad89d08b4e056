/*
 * Handles the AdMob banner on OptionsPage: on success it reveals the hidden ad container, and on
 * failure it swaps in a Facebook banner whose own listener reveals the container once it loads.
 */
package com.ixletro;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.haloween.ssaadot.R;

class OptionsBannerListener extends AdListener {

	final OptionsPage page ;
	OptionsBannerListener(OptionsPage optionsPage) {
		page = optionsPage;
	}

	// AdMob banner failed to load: fall back to a Facebook banner
	@Override
	public void onAdFailedToLoad(int errorCode) {
		page.fbBannerAd = new com.facebook.ads.AdView(page,
				page.getResources().getString(R.string.admob_fb_banner_ads_id),
				com.facebook.ads.AdSize.BANNER_HEIGHT_50);
		page.fbBannerAd.loadAd();

		page.fbBannerAd
				.setAdListener(new OptionsFbBannerListener(this));
		// Clearing the container removes the failed AdMob view first.
		page.adContainer.removeAllViews();
		page.adContainer.addView(page.fbBannerAd);

	}

	// AdMob banner loaded
	@Override
	public void onAdLoaded() {
		super.onAdLoaded();
		page.adContainer.setVisibility(View.VISIBLE);
	}
}
