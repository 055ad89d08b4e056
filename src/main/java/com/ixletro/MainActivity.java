/*
 * Runs the main ringtone list screen: it builds Song entries from audio files in an assets folder,
 * hands them to a SongListAdapter, and wires list, ringtone, options and seek-bar input. AdMob and
 * Facebook interstitials are chosen by the exitRequested and optionsRequested flags, and when an
 * ad closes or fails the activity finishes or opens OptionsPage. A click counter in
 * SharedPreferences paces the ads. Static fields let OptionsPage reach the player and settings, so
 * onCreate must run first. Storage and contacts permissions are asked for in a chain, one at a
 * time.
 */
package com.ixletro;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.facebook.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.haloween.ssaadot.R;

import java.io.IOException;
import java.util.ArrayList;

public class MainActivity extends Activity implements
        SeekBar.OnSeekBarChangeListener, com.facebook.ads.InterstitialAdListener {


    /**
     * Shared statically so OptionsPage can change the player's volume; it is replaced on each
     * onCreate.
     */
    static SongListAdapter playerAdapter;
    static AdRequest adRequest;
    /**
     * Holds play_in_loop and app_volume (0 to 10), read here and in OptionsPage.
     */
    public static SharedPreferences optionsPrefs;
    private com.google.android.gms.ads.AdView bannerAd;
    SeekBar playProgress;
    AudioManager audioManager;
    ListView songList;

    String[] audioFileNames;
    String selectedSongName;
    public static String adPrefsName = "prefrences_for_ads";
    public static String playLoopPrefsName = "prefrences_for_play_loop";
    /**
     * Stores no_of_clicked, the counter countClickAndShowAd uses to pace interstitials; onCreate
     * resets it to 1.
     */
    public static SharedPreferences clickCountPrefs;
    public static int clickInterval = 6;
    ImageView ringtoneButton;
    ImageView optionsButton;
    ArrayList songs = new ArrayList();
    LinearLayout bottomAdContainer;
    boolean backPressed = false;
    /**
     * These two flags pick the interstitial in showInterstitialAd, where exit is checked first,
     * and the follow-up action in handleAdClosed, where options is checked first.
     */
    boolean optionsRequested = false;
    boolean exitRequested = false;
    static com.google.android.gms.ads.InterstitialAd adMobInterstitial;
    static com.google.android.gms.ads.InterstitialAd adMobAnotherInterstitial;
    AdListener adListener = new InterstitialAdListener(MainActivity.this);
    /**
     * Both Facebook interstitials report to this activity, so onAdLoaded, onError and
     * onInterstitialDismissed serve both and tell them apart only through exitRequested.
     */
    private static com.facebook.ads.InterstitialAd fbInterstitial;
    public static com.facebook.ads.InterstitialAd fbAnotherInterstitial;

    TextView currentTimeText;
    /**
     * Creates every interstitial that showInterstitialAd and the Facebook callbacks use, so
     * onCreate calls it before any click listener is attached.
     */
    private void setUpAds(){

        BannerAdManager.initBanner(this);




        adMobInterstitial = new com.google.android.gms.ads.InterstitialAd(this);
        adMobInterstitial.setAdUnitId(MainActivity.this.getString(R.string.admob_interstitial_ads_id));

        // ad request for interstitial
        adRequest = new AdRequest.Builder().build();


        adMobAnotherInterstitial = new com.google.android.gms.ads.InterstitialAd(this);
        adMobAnotherInterstitial.setAdUnitId(MainActivity.this.getString(R.string.admob_interstitial_ads_another_id));

        adMobInterstitial.setAdListener(adListener);
        adMobAnotherInterstitial.setAdListener(adListener);


        fbInterstitial		= new com.facebook.ads.InterstitialAd(this, getResources().getString(R.string.admob_fb_interstitial_ads_id));
        fbAnotherInterstitial	= new com.facebook.ads.InterstitialAd(this, getResources().getString(R.string.admob_fb_interstitial_ads_another_id));


        AudioUtils.addTestDevices();
        fbInterstitial.setAdListener(MainActivity.this);
        fbAnotherInterstitial.setAdListener(MainActivity.this);

        // A load starts only when the configured unit id string is longer than 10 characters and
        // that ad is not already loaded.
        if (getString(R.string.admob_interstitial_ads_id).length() > 10) {
            if (!adMobInterstitial.isLoaded()) {
                adMobInterstitial.loadAd(adRequest);
            }
        }

        if (getString(R.string.admob_interstitial_ads_another_id).length() > 10) {
            if (!adMobAnotherInterstitial.isLoaded()) {
                adMobAnotherInterstitial.loadAd(adRequest);
            }
        }


        Settings.Secure.getString(getContentResolver(),
                Settings.Secure.ANDROID_ID);


    }

    /**
     * Shows the first Facebook interstitial if it is loaded, otherwise starts loading it; the load
     * callback onAdLoaded then shows it.
     */
    private void showFacebookInterstitial(){
        if (fbInterstitial.isAdLoaded()) {
            fbInterstitial.show();
        } else {

            try {
                fbInterstitial.loadAd();
            } catch (Exception e){
                e.printStackTrace();
            }
        }
    }
    /**
     * Used to trigger the functionality decided for ad dismissal
     */
    private void handleAdClosed(){
        // Options takes precedence when both flags are set; openOptions clears optionsRequested
        // itself.
        if(optionsRequested){
            openOptions();
        }
        else if(exitRequested){
            exitRequested = false;
            MainActivity.this.finish();
        }
    }


    /**
     * Call the Options Activity
     */
    final void openOptions(){

        // The flag is cleared only after the start request, so the next ad close does not reopen
        // the options screen.
        startActivity(new Intent(MainActivity.this, OptionsPage.class));
        optionsRequested = false;
    }

    /**
     * Asks for one permission at a time. The storage answer, granted or not, leads on to contacts,
     * and a contacts grant calls back here.
     */
    private void requestStoragePermissions(){
        // Below API 23 nothing is asked. Storage is checked first; contacts is requested here only
        // when storage is already held, otherwise onRequestPermissionsResult asks for it after the
        // storage answer.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(MainActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)!= PackageManager.PERMISSION_GRANTED) {
                // Permission is not granted, request it.
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        100);
            } else if (ContextCompat.checkSelfPermission(MainActivity.this, Manifest.permission.WRITE_CONTACTS)!= PackageManager.PERMISSION_GRANTED) {
                // Permission is not granted, request it.
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.WRITE_CONTACTS},
                        101);
            }
        }
    }

    /*load audio file names from assets folder*/
    public void loadAudioFiles(){
        AssetManager assetManager = getAssets();
        try{
            // On IOException audioFileNames keeps its prior value, null when called from onCreate,
            // and the click counter is reset to 1.
            audioFileNames = assetManager.list(getResources().getString(R.string.folder_name_inside_assets_for_audio_files));
        }catch (IOException exception){
            clickCountPrefs.edit().putInt("no_of_clicked", 1).commit();
            exception.printStackTrace();
        }

    }




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_main);

        clickCountPrefs = getSharedPreferences(adPrefsName, Context.MODE_PRIVATE);
        optionsPrefs = getSharedPreferences(playLoopPrefsName, Context.MODE_PRIVATE);
        clickCountPrefs.edit().putInt("no_of_clicked", 1).commit();

        songList = (ListView) findViewById(R.id.listView_songs);
        ringtoneButton = (ImageView) findViewById(R.id.imageView_ringtone);
        optionsButton = (ImageView) findViewById(R.id.imageView_options);
        bottomAdContainer = (LinearLayout) findViewById(R.id.llbottom_for_ads);
        playProgress = (SeekBar) findViewById(R.id.seekBar_play_progress);
        currentTimeText = (TextView) findViewById(R.id.textView_current_time);

        setUpAds();
        playerAdapter	= new SongListAdapter(this, MainActivity.this, currentTimeText, playProgress);
        loadAudioFiles();
        // One Song is made per entry of RingtoneIcons.iconIds, pairing the i-th asset name with
        // the i-th icon and the path folder + "/" + name, e.g. a.mp3 in folder f gives f/a.mp3.
        // With no asset files the adapter gets an empty list.
        if (audioFileNames != null && audioFileNames.length > 0) {
            for (int i = 0; i < RingtoneIcons.iconIds.length; i++) {
                Song song = new Song();
                song.setFileName(audioFileNames[i]);
                song.setFilePath(getResources().getString(R.string.folder_name_inside_assets_for_audio_files) + "/" + audioFileNames[i]);
                song.setIconRes(RingtoneIcons.iconIds[i]);
                songs.add(song);
            }
        }
        playerAdapter.setSongs(songs);
        songList.setAdapter(playerAdapter);

        songList.setOnItemClickListener(new MainItemClickListener(this));
        ringtoneButton.setOnClickListener(new RingtoneClickListener(this));
        optionsButton.setOnClickListener(new OptionsButtonClickListener(this));

        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);

        // SeekBar initialization
        playProgress.setMax(100);
        // Only onStopTrackingTouch acts on this bar, so seeking happens once when the user lets
        // go, not on every change.
        playProgress.setOnSeekBarChangeListener(this);

        new FontHelper().applyCustomFont(findViewById(R.id.rl_parent), this);

        // Started last, after the UI is built; the answers arrive in onRequestPermissionsResult.
        requestStoragePermissions();

    }


    @Override
    protected void onResume() {
        super.onResume();
        if(optionsPrefs.getBoolean("play_in_loop", MainActivity.this.getResources().getBoolean(R.bool.IsInLoopMode))){

        }
        // app_volume is on a 0 to 10 scale and is divided by 10: the default 4 gives 0.4 for both
        // left and right.
        playerAdapter.player.setVolume(optionsPrefs.getInt("app_volume", 4) / 10f, optionsPrefs.getInt("app_volume", 4) / 10f);
        BannerAdManager.getInstance().showBanner(this);


    }


    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        playerAdapter.clearLoopRequest();
    }

    /*
     * Resolve the activity result received from Contacts intent launched to pick a contact for
     * setting ringtone
     */
    @SuppressLint("NewApi")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Code 100 here is the contact picker from pickContactForRingtone; the storage permission
        // request that shares the number answers in onRequestPermissionsResult instead.
        switch (requestCode) {
            case 100:
                if(resultCode == RESULT_OK){

                    try {
                        // A null data Intent throws here; any failure, including from
                        // setContactRingtone, falls back to asking for permissions again.
                        Uri uri = data.getData();
                        playerAdapter.setContactRingtone(uri, selectedSongName);
                    }catch(Exception e){
                        requestStoragePermissions();

                    }

                }
                break;

            // Code 102 returns from a screen started with that code; the pending ringtone set is
            // retried only if system settings are now writable.
            case 102:
                if (Settings.System.canWrite(this)) {
                    playerAdapter.retryPendingSet();
                }
                break;

        }


    }

    /*
     * Backpressed will trigger ads and back action finally
     */
    @Override
    public void onBackPressed() {

        // Back does not finish directly: it flags an exit and shows an ad, and finish happens in
        // handleAdClosed or onError.
        backPressed = true;
        exitRequested = true;

        showInterstitialAd();

    }

    @Override
    protected void onDestroy() {
        if(bannerAd != null) {
            bannerAd.destroy();
        }

        if(fbInterstitial != null)
            fbInterstitial.destroy();
        if(fbAnotherInterstitial != null)
            fbAnotherInterstitial.destroy();

        if(bannerAd != null)
            bannerAd.destroy();
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 100: {
                if (ContextCompat.checkSelfPermission(MainActivity.this, Manifest.permission.WRITE_CONTACTS)!= PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this,
                            new String[]{Manifest.permission.WRITE_CONTACTS},
                            101);
                }
                break;
            }

            case 101: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // A contacts grant restarts the chain, which asks for storage again if it was
                    // refused.
                    requestStoragePermissions();
                }
                // falls through to 102
            }


            case 102: {
                if(grantResults.length > 0 && grantResults[0]== PackageManager.PERMISSION_GRANTED){

                }
                break;
            }

            default:
                break;
        }
    }

    /**
     * Function to show Interstitial ads as per logic
     */
    public void showInterstitialAd(){
        try{
            // Exit always uses the second Facebook interstitial. Otherwise the AdMob unit for the
            // current case is shown if loaded; if not, it starts loading for a later call and the
            // first Facebook interstitial is tried instead.
            if(exitRequested){
                if (fbAnotherInterstitial.isAdLoaded()) {
                    fbAnotherInterstitial.show();
                } else {
                    // When not loaded, only loading starts; onAdLoaded shows the ad once it arrives.
                    fbAnotherInterstitial.loadAd();
                }
            }
            else if(optionsRequested) {
                if (adMobAnotherInterstitial.isLoaded() == false) {
                    adMobAnotherInterstitial.loadAd(adRequest);
                    showFacebookInterstitial();
                } else {
                    adMobAnotherInterstitial.show();

                }

            } else {
                if(adMobInterstitial.isLoaded() == false){
                    adMobInterstitial.loadAd(adRequest);
                    showFacebookInterstitial();
                } else {
                    adMobInterstitial.show();

                }
            }

        } catch(Exception e){
            // Exceptions are only logged; the flags stay set, so a pending exit or options action
            // waits for a later ad callback.
            e.printStackTrace();
        }

    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress,
                                  boolean fromUser) {



    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {


    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

        // The bar's 0 to 100 value and the track duration go through timeFormatter.percentOf to
        // get the position passed to seekTo.
        int totalDur = playerAdapter.player.getDuration();
        int progressJump = playerAdapter.timeFormatter.percentOf(seekBar.getProgress(), totalDur);
        playerAdapter.player.seekTo(progressJump);
    }

    @Override
    public void onInterstitialDisplayed(com.facebook.ads.Ad ad) {

    }

    @Override
    public void onInterstitialDismissed(com.facebook.ads.Ad ad) {
        handleAdClosed();
    }

    @Override
    public void onAdLoaded(com.facebook.ads.Ad ad) {
        // exitRequested picks the ad to show, because both Facebook interstitials share this
        // callback.
        if(exitRequested)
            fbAnotherInterstitial.show();
        else
            fbInterstitial.show();

    }

    @Override
    public void onError(com.facebook.ads.Ad ad, AdError error) {
        // If an ad fails, the pending action still happens: exit finishes the activity at once,
        // and options opens OptionsPage through handleAdClosed.
        if(exitRequested) {
            exitRequested = false;
            MainActivity.this.finish();
        }
        else if(optionsRequested){
            handleAdClosed();
        }
    }

    @Override
    public void onAdClicked(com.facebook.ads.Ad ad) {

    }

    /**
     * Opens the contact picker to set the given song as a contact's ringtone.
     * @param path Path of file for which dialog will be opened
     */
    public void pickContactForRingtone(String path){
        // Opens the phone-contacts picker with result code 100; the name is stored after the call
        // but before the result, which arrives later in onActivityResult.
        Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI);
        startActivityForResult(intent, 100);
        selectedSongName = path;

    }

    /**
     * It will count number of clicks
     */
    public void countClickAndShowAd() {

        // Example with clickInterval 6: stored counts 1 to 5 are each incremented and saved, and
        // the call that reads 6 shows an ad and stores 1, so an ad is attempted on every sixth
        // call. The default 1 applies when no count is stored.
        int clickNumber = clickCountPrefs.getInt("no_of_clicked", 1);
        if(clickNumber % clickInterval == 0) {
            // show ads and reset the count

            showInterstitialAd();
            clickCountPrefs.edit().putInt("no_of_clicked", 1).commit();
            return;
        }

        clickCountPrefs.edit().putInt("no_of_clicked", clickNumber + 1).commit();
    }
}
