package com.ixletro;

import android.view.View;

import com.facebook.ads.a_2;
import com.facebook.ads.b_2;

/**
 * Makes the options ad container visible once the fallback Facebook banner loads; errors leave it
 * hidden.
 */
class FbBannerListener implements com.facebook.ads.c {
	
	final OptionsBannerListener parentListener;
	FbBannerListener(OptionsBannerListener parentListener) {
		this.parentListener = parentListener;
	}

	@Override
	public void b(a_2 ad) {

		
	}

	// Facebook banner loaded
	@Override
	public void a(a_2 ad) {
		// Reaches the page through the parent listener, which holds the only reference to it.
		parentListener.page.adContainer.setVisibility(View.VISIBLE);
		
	}

	@Override
	public void a(a_2 ad, b_2 error) {
		
	}

}
