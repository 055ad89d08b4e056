/*
 * Keeps one AdMob banner view for the whole process in static fields and moves it into the bottom
 * ad container of whichever activity calls showBanner. initBanner creates the banner and starts
 * loading it once. showBanner detaches it from any earlier parent, attaches a fresh
 * BannerAdListener, and keeps the container hidden until some load has succeeded. Most state is
 * static and shared with the two listener classes; fbBannerAd, the fallback banner, lives on the
 * single instance.
 */
package com.ixletro;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.haloween.ssaadot.R;

public class BannerAdManager{
	static Activity activity;
	static com.google.android.gms.ads.AdView bannerAd;
	com.facebook.ads.AdView fbBannerAd;
	private boolean hidden = false;
	static LinearLayout adContainer;
	/**
	 * Set to true by BannerAdListener after an AdMob load succeeds and never reset here.
	 */
	public static boolean bannerShown = false;
	private static BannerAdManager instance;
	private static AdRequest adRequest;
	
	private BannerAdManager(){}
	
	/**
	 * Lazily creates the single instance on first call and returns the same one afterwards.
	 */
	public static BannerAdManager getInstance(){
		if(instance == null){
			instance = new BannerAdManager();
		}
		return instance;
	}
	
	/**
	 * Every call refreshes adContainer for the given activity. The banner view, its unit id and
	 * the shared request are built and loaded only while bannerAd is still null.
	 */
	public static void initBanner(Activity activity){
		adContainer =  (LinearLayout) activity.findViewById(R.id.llbottom_for_ads);
		if (bannerAd == null) {
			bannerAd = new com.google.android.gms.ads.AdView(activity);
			bannerAd.setAdSize(com.google.android.gms.ads.AdSize.SMART_BANNER);
			bannerAd.setAdUnitId(activity.getResources().getString(R.string.admob_banner_ads_id));
			adRequest = new AdRequest.Builder().build();
			bannerAd.loadAd(adRequest);
			setBannerAd(bannerAd);
		}
	}
	
	private static void setBannerAd(com.google.android.gms.ads.AdView adBanner){
		bannerAd = adBanner;
	}
	
	private static Activity getActivity(){
		return activity;
	}
	
	private static com.google.android.gms.ads.AdView getBannerAd(){
		return bannerAd;
	}
	
	public void showBanner(Activity act){
		activity = act;
		
		adContainer =  (LinearLayout) act.findViewById(R.id.llbottom_for_ads);

		// Any exception from lookup or attaching is printed, and the banner stays unshown for this
		// screen.
		try {
			if(bannerAd == null){
				initBanner(act);
			}
			if(getActivity() != null){
				// Removes the banner from the container that holds it, which may be an earlier
				// activity's, so that addView below does not fail.
				if (getBannerAd().getParent() != null) {
					((ViewGroup) getBannerAd().getParent()).removeView(getBannerAd());
				}
			}

			// A new listener per call ties the fallback banner to the activity now showing the
			// container.
			bannerAd.setAdListener(new BannerAdListener(this, act));
			adContainer.addView(getBannerAd());

			// Until a load has succeeded, the container stays GONE and another load is requested
			// with the request built in initBanner.
			if (bannerShown) {
				adContainer.setVisibility(View.VISIBLE);
			} else {
				adContainer.setVisibility(View.GONE);
				bannerAd.loadAd(adRequest);				
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}
}
