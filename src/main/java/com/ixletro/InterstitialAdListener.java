/*
 * Listens to MainActivity's two AdMob interstitials. When one closes, it reloads each interstitial
 * that is configured and not already loaded, using MainActivity's shared request, then carries out
 * the action that was waiting behind the ad.
 */
package com.ixletro;

import com.google.android.gms.ads.AdListener;
import com.haloween.ssaadot.R;

class InterstitialAdListener extends AdListener {
		final MainActivity activity;
		
		InterstitialAdListener(MainActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onAdFailedToLoad(int errorCode) {
		}

		// reload both interstitials, then continue the pending navigation
		@Override
		public void onAdClosed() {
			// An id string longer than 10 characters counts as configured; a shorter one skips
			// that interstitial's reload.
			if (activity
					.getString(R.string.admob_interstitial_ads_id)
					.length() > 10) {
				if (!MainActivity.adMobInterstitial.isLoaded()) {
					MainActivity.adMobInterstitial
							.loadAd(MainActivity.adRequest);
				}
			}
			
			if (activity
					.getString(R.string.admob_interstitial_ads_another_id)
					.length() > 10) {
				if (!MainActivity.adMobAnotherInterstitial.isLoaded()) {
					MainActivity.adMobAnotherInterstitial
							.loadAd(MainActivity.adRequest);
				}
			}
			
			// Options take precedence over exit. The exit flag is cleared before finishing, so it
			// cannot fire again on a later close.
			if(activity.optionsRequested){
				activity.openOptions();
			}
			else if(activity.exitRequested){
				activity.exitRequested = false;
				activity.finish();
			}

		}
	}
