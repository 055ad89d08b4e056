/*
 * Shows the options screen: a loop checkbox, a 0 to 10 volume bar, app-promotion rows, a privacy
 * link and a bottom banner. Settings are read from and written to MainActivity.optionsPrefs, and
 * volume changes go straight to MainActivity.playerAdapter's player, so MainActivity must have
 * been created first. The banner starts hidden and is revealed by OptionsBannerListener, which
 * falls back to a Facebook banner on failure.
 */
package com.ixletro;

import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.haloween.ssaadot.R;

public class OptionsPage extends Activity implements SeekBar.OnSeekBarChangeListener {

	CheckBox loopCheckBox;
	SeekBar volumeBar;
	private RelativeLayout rateAppLayout;
	private RelativeLayout shareAppLayout;
	LinearLayout adContainer;
	RelativeLayout recommendedAppLayout;
	private RelativeLayout moreAppsLayout;
	/**
	 * Both banner fields are package-visible so the listeners can set fbBannerAd and read
	 * adContainer.
	 */
	com.google.android.gms.ads.AdView bannerAd;
	com.facebook.ads.AdView fbBannerAd;
	private TextView privacyText;
	
	private void loadBannerAd() {

		// The container stays hidden until a banner reports it loaded, so a failed ad takes no
		// space.
		adContainer.setVisibility(View.GONE);

		// Create the banner.
		bannerAd = new com.google.android.gms.ads.AdView(this);
		bannerAd.setAdSize(com.google.android.gms.ads.AdSize.SMART_BANNER);

		// This is the Ad unit id for the banner Ad.
		bannerAd.setAdUnitId(this.getResources().getString(
				R.string.admob_banner_ads_id));

		// Create an ad request.
		AdRequest adRequest = new AdRequest.Builder().build();

		// Start loading the ad.
		bannerAd.loadAd(adRequest);

		// Add the banner to the container.
		adContainer.addView(bannerAd);
		
		bannerAd.setAdListener(new OptionsBannerListener(this));
		
		
		
	}
	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.option_page_layot);
		loopCheckBox = (CheckBox) findViewById(R.id.checkBox_play_loop);
		volumeBar = (SeekBar) findViewById(R.id.seekBar_volume_up_down);


		// The checkbox falls back to the IsInLoopMode resource when play_in_loop was never saved.
		loopCheckBox.setChecked(MainActivity.optionsPrefs.getBoolean("play_in_loop", OptionsPage.this.getResources().getBoolean(R.bool.IsInLoopMode)));

		recommendedAppLayout = (RelativeLayout) findViewById(R.id.relativeLayout_recommended_app);
		moreAppsLayout = (RelativeLayout) findViewById(R.id.relativeLayout_more_free_apps);
		rateAppLayout = (RelativeLayout)findViewById(R.id.relativeLayout_rate_app);
		shareAppLayout = (RelativeLayout) findViewById(R.id.relativeLayout_share_app);
		adContainer = (LinearLayout) findViewById(R.id.llbottom_for_ads);
		
		privacyText = (TextView) findViewById(R.id.tv_privacy);
		privacyText.setClickable(true);
		privacyText.setMovementMethod(LinkMovementMethod.getInstance());
		String text = getString(R.string.privacy_url);
		// The privacy string is parsed as HTML, and LinkMovementMethod makes its links tappable.
		privacyText.setText(Html.fromHtml(text));
		
		
		// A max of 10 matches app_volume, so progress maps to volume by dividing by 10: 7 gives
		// 0.7.
		volumeBar.setMax(10);
		volumeBar.setOnSeekBarChangeListener(this);
		
		// Set after the listener is attached, so when the stored value differs from the current
		// progress, onProgressChanged runs and saves the same value back and applies it to the
		// player.
		volumeBar.setProgress(MainActivity.optionsPrefs.getInt("app_volume", 4));
		
		loopCheckBox.setOnCheckedChangeListener(new LoopCheckedListener(this));

		recommendedAppLayout.setOnClickListener(new RecommendedAppClickListener(this));
		moreAppsLayout.setOnClickListener(new MoreAppsClickListener(this));
		
		rateAppLayout.setOnClickListener(new RateAppClickListener(this));
		shareAppLayout.setOnClickListener(new ShareClickListener(this));
		
		
		loadBannerAd();
	}

	@Override
	protected void onDestroy() {

		// Destroy the banner.
		if (bannerAd != null) {
			bannerAd.destroy();
		}

		super.onDestroy();
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress,
			boolean fromUser) {
		// Every change, from the user or from code, is saved with commit and applied to both
		// channels at once.
		MainActivity.optionsPrefs.edit().putInt("app_volume",seekBar.getProgress()).commit();
		MainActivity.playerAdapter.player.setVolume(seekBar.getProgress() / 10f, seekBar.getProgress() / 10f);
		


	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	
	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {

	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
		
		MainActivity.optionsPrefs.edit().putInt("app_volume",seekBar.getProgress()).commit();
		MainActivity.playerAdapter.player.setVolume(seekBar.getProgress() / 10f, seekBar.getProgress() / 10f);
	}

	

}
