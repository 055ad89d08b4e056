/*
 * Robolectric tests of ad fallbacks, the interstitial click count, leaving by the back button and
 * the start-up permission requests, each starting from the main screen that MainScreenTest builds.
 * Ad loads fail here without a network, so each test checks what the screens do after a failure:
 * the banner container holds the Facebook view, the back press still finishes, and the saved click
 * count restarts. BannerAdManager.bannerShown is static and outlives each activity, so the test
 * that sets it resets it in a finally block.
 */
package com.ixletro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.LinearLayout;

import com.haloween.ssaadot.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

public class AdsAndPermissionsTest extends MainScreenTest {

	/** The bottom container stays hidden and holds the Facebook banner that replaced the failed AdMob one. */
	private void assertFacebookBannerFallBack(Activity activity) {
		LinearLayout ads = (LinearLayout) activity.findViewById(R.id.llbottom_for_ads);
		assertEquals(View.GONE, ads.getVisibility());
		// A single child means the failed AdMob banner was not left beside the Facebook one.
		assertEquals(1, ads.getChildCount());
		assertTrue(ads.getChildAt(0) instanceof com.facebook.ads.AdView);
	}

	@Test
	public void failedAdMobBannersGiveWayToFacebookBannersOnMainAndOptionsScreens() {
		assertFacebookBannerFallBack(main);

		main.findViewById(R.id.imageView_options).performClick();
		idle(0);
		OptionsPage page = Robolectric.buildActivity(OptionsPage.class,
				shadowOf(main).getNextStartedActivity()).setup().get();
		// Running queued main-thread work delivers the page's failed load answers, so the fallback
		// banner is in place before the check.
		idle(0);
		assertFacebookBannerFallBack(page);
	}

	@Test
	public void everySixthCountedClickAsksForAnInterstitialAndRestartsTheCount() {
		// Although 4 is stored, the rebuilt screen reads 1. From 1, five taps raise the count to
		// 6, and the next tap brings it back to 1 instead of 7.
		main.getSharedPreferences(MainActivity.adPrefsName, Context.MODE_PRIVATE).edit()
				.putInt("no_of_clicked", 4).commit();
		main = Robolectric.buildActivity(MainActivity.class).setup().get();
		assertEquals(1, MainActivity.clickCountPrefs.getInt("no_of_clicked", 0));

		for (int click = 1; click <= 5; click++) {
			// Alternating rows 1 and 0 makes each tap start a different clip from the one before.
			tap(click % 2, R.id.textView_song_name);
		}
		assertEquals(6, MainActivity.clickCountPrefs.getInt("no_of_clicked", 0));
		tap(0, R.id.textView_song_name);
		assertEquals(1, MainActivity.clickCountPrefs.getInt("no_of_clicked", 0));
		// The failed interstitial neither finishes the screen nor starts another activity.
		assertTrue(!main.isFinishing() && shadowOf(main).getNextStartedActivity() == null);
	}

	@Test
	public void backPressLeavesOnceTheExitInterstitialFails() {
		main.onBackPressed();
		// This runs queued main-thread work, such as the failed exit ad's answer, before the
		// finish is checked.
		idle(0);
		assertTrue(main.isFinishing());
	}

	@Test
	public void aLoadedBannerMovesToTheNextMainScreen() {
		// The ad network has filled the banner once, so the screens that open next show it at once.
		BannerAdManager.bannerShown = true;
		try {
			// A screen is built once before the checked one, so the checked screen finds the
			// banner already held in BannerAdManager.bannerAd.
			Robolectric.buildActivity(MainActivity.class).setup();
			MainActivity next = Robolectric.buildActivity(MainActivity.class).setup().get();
			LinearLayout ads = (LinearLayout) next.findViewById(R.id.llbottom_for_ads);
			assertEquals(View.VISIBLE, ads.getVisibility());
			assertSame(BannerAdManager.bannerAd, ads.getChildAt(0));
		} finally {
			// Without this reset, later tests in the same process would start with the banner
			// marked as shown.
			BannerAdManager.bannerShown = false;
		}
	}

	/** The phone answers the last permission request as its dialog does; a cancelled one gives empty arrays. */
	private void answer(Activity activity, String[] permissions, int[] results) {
		// Completes the recorded permission activity with names and results in the form the
		// request dialog returns, which triggers the screen's permission callback.
		shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
				new Intent().putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, permissions)
						.putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results));
	}

	@Test
	public void startAsksForStorageThenContactsPermissionWhateverTheAnswers() {
		// Denying both permissions makes a fresh screen ask again, whereas the setup in
		// MainScreenTest grants them.
		shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(
				Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.WRITE_CONTACTS);
		MainActivity fresh = Robolectric.buildActivity(MainActivity.class).setup().get();
		ShadowActivity.PermissionsRequest request = shadowOf(fresh).getLastRequestedPermission();
		assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, request.requestedPermissions[0]);
		assertEquals(100, request.requestCode);

		answer(fresh, request.requestedPermissions, new int[] { PackageManager.PERMISSION_DENIED });
		request = shadowOf(fresh).getLastRequestedPermission();
		assertEquals(Manifest.permission.WRITE_CONTACTS, request.requestedPermissions[0]);
		// Request code 100 is for storage and 101 for contacts; the contacts request follows the
		// storage answer even when that answer is a denial.
		assertEquals(101, request.requestCode);

		// An empty answer, as from a cancelled dialog, must not start a third request, so the last
		// request stays the contacts one.
		answer(fresh, new String[0], new int[0]);
		assertSame(request, shadowOf(fresh).getLastRequestedPermission());
		// The screen from the shared setup already had both permissions and asked for none.
		assertNull(shadowOf(main).getLastRequestedPermission());
	}
}
