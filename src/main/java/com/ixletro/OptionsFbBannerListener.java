/*
 * Reveals OptionsPage's ad container once the fallback Facebook banner loads, reaching the page
 * through the AdMob listener that created it; clicks and errors do nothing.
 */
package com.ixletro;

import android.view.View;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;

class OptionsFbBannerListener implements com.facebook.ads.AdListener {
	
	final OptionsBannerListener parentListener;
	OptionsFbBannerListener(OptionsBannerListener parentListener) {
		this.parentListener = parentListener;
	}

	@Override
	public void onAdClicked(Ad ad) {

		
	}

	// Facebook banner loaded
	@Override
	public void onAdLoaded(Ad ad) {
		parentListener.page.adContainer.setVisibility(View.VISIBLE);
		
	}

	@Override
	public void onError(Ad ad, AdError error) {
		
	}

}
