/*
 * Robolectric tests of the Set-as dialog on a list row. With storage mounted and permissions
 * granted by MainScreenTest, choosing ringtone, notification or alarm copies the clip into a
 * folder for that type on external storage, inserts it through the content resolver and writes the
 * system default; the shadow resolver records those statements for the checks. Other tests cover
 * denied write-settings access, the contact picker, the cancel item and a missing SD card.
 */
package com.ixletro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Process;
import android.provider.ContactsContract;
import android.provider.Settings;

import com.haloween.ssaadot.R;

import org.junit.Test;
import org.robolectric.fakes.BaseCursor;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

public class SetAsTest extends MainScreenTest {

	private File copyOf(String type, String fileName) {
		// Each copy keeps the asset's file name inside a folder named after the set-as type.
		return new File(Environment.getExternalStorageDirectory(), "HalloweenSounds/" + type + "/" + fileName);
	}

	private void allowWriteSettings(int mode) {
		// The app-op mode decides whether this app may write system settings.
		shadowOf((AppOpsManager) main.getSystemService(Context.APP_OPS_SERVICE)).setMode(
				AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), main.getPackageName(), mode);
	}

	private ShadowContentResolver resolver() {
		return shadowOf(main.getContentResolver());
	}

	@Test
	public void setAsRingtoneNotificationAndAlarmCopiesRegistersAndSetsTheDefault() {
		// Each case gives the dialog item, the folder and toast word, and the settings key; item
		// 2, the contact ringtone, is tested on its own.
		String[][] cases = { { "0", "Ringtone", Settings.System.RINGTONE },
				{ "1", "Notification", Settings.System.NOTIFICATION_SOUND },
				{ "3", "Alarm", Settings.System.ALARM_ALERT } };
		for (String[] c : cases) {
			chooseSetAs(1, Integer.parseInt(c[0]));
			File copy = copyOf(c[1], "02-Sine 330 Hz.mp3");
			// A non-empty file shows that the clip's bytes were copied, not just that a file was
			// created.
			assertTrue(copy.length() > 0);
			// Only the newest insert matters, because earlier cases in the loop leave theirs in
			// the resolver.
			ShadowContentResolver.InsertStatement row = resolver().getInsertStatements()
					.get(resolver().getInsertStatements().size() - 1);
			assertEquals(copy.getAbsolutePath(), row.getContentValues().getAsString("_data"));
			assertEquals("Halloween Sounds", row.getContentValues().getAsString("artist"));
			String setting = Settings.System.getString(main.getContentResolver(), c[2]);
			// The default holds the inserted row's URI plus an id segment, so it must start with
			// that URI and a slash.
			assertTrue(setting, setting.startsWith(row.getUri() + "/"));
			assertEquals("Set as " + c[1], ShadowToast.getTextOfLatestToast());
		}
	}

	@Test
	public void withoutWriteSettingsAccessAllowOpensTheSystemPageAndReturningRepeatsTheSet() {
		// MODE_ERRORED denies the write, so choosing ringtone shows the allow dialog and sets
		// nothing.
		allowWriteSettings(AppOpsManager.MODE_ERRORED);
		chooseSetAs(2, 0);
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		assertNull(Settings.System.getString(main.getContentResolver(), Settings.System.RINGTONE));

		dialog.findViewById(R.id.txt_deny).performClick();
		assertFalse(dialog.isShowing());
		// Deny only closes the dialog and opens no page.
		assertNull(shadowOf(main).getNextStartedActivity());

		chooseSetAs(2, 0);
		dialog = ShadowDialog.getLatestDialog();
		dialog.findViewById(R.id.txt_allow).performClick();
		assertFalse(dialog.isShowing());
		ShadowActivity.IntentForResult settingsPage = shadowOf(main).getNextStartedActivityForResult();
		assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, settingsPage.intent.getAction());
		assertEquals("package:com.haloween.ssaadot", settingsPage.intent.getDataString());
		// Allow opens the write-settings page for this package with request code 102.
		assertEquals(102, settingsPage.requestCode);

		allowWriteSettings(AppOpsManager.MODE_ALLOWED);
		// Even a cancelled result repeats the set on return, and the set succeeds because access
		// is now allowed.
		shadowOf(main).receiveResult(settingsPage.intent, Activity.RESULT_CANCELED, null);
		assertTrue(Settings.System.getString(main.getContentResolver(), Settings.System.RINGTONE) != null);
		assertEquals("Set as Ringtone", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void setAsContactRingtoneSetsThePickedContactsCustomRingtone() {
		chooseSetAs(6, 2);
		ShadowActivity.IntentForResult picker = shadowOf(main).getNextStartedActivityForResult();
		assertEquals(Intent.ACTION_PICK, picker.intent.getAction());
		// Item 2 opens the contact picker with request code 100.
		assertEquals(100, picker.requestCode);

		Uri picked = Uri.withAppendedPath(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, "7");
		// The cursor answers the query on the picked URI with id 7 and lookup key lookup-7, from
		// which the screen builds the contact's lookup URI.
		resolver().setCursor(picked, new BaseCursor() {
			@Override
			public boolean moveToFirst() {
				return true;
			}

			@Override
			public long getLong(int column) {
				return 7;
			}

			@Override
			public String getString(int column) {
				return "lookup-7";
			}

			@Override
			public void close() {
			}
		});
		shadowOf(main).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(picked));

		ShadowContentResolver.UpdateStatement update = resolver().getUpdateStatements().get(0);
		assertEquals(ContactsContract.Contacts.getLookupUri(7, "lookup-7"), update.getUri());
		File copy = copyOf("contact_ringtone", "07-Square 220 Hz.mp3");
		// The contact keeps a file path in CUSTOM_RINGTONE, pointing at the copy in the
		// contact_ringtone folder.
		assertEquals(copy.getAbsolutePath(), update.getContentValues().getAsString(ContactsContract.Contacts.CUSTOM_RINGTONE));
		assertTrue(copy.length() > 0);
		assertEquals("Set as contact ringtone", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void withoutSdCardOrOnCancelNothingIsSet() {
		// Item 5 cancels, so no activity starts and no toast shows.
		chooseSetAs(0, 5);
		assertNull(shadowOf(main).getNextStartedActivity());
		assertEquals(0, ShadowToast.shownToastCount());

		// Clearing the earlier dialog lets the null below show that a tap without an SD card stops
		// at the toast, before any dialog is built.
		ShadowAlertDialog.reset();
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
		tap(0, R.id.imageView_set_as);
		assertEquals("Please check your sdcard", ShadowToast.getTextOfLatestToast());
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}
}
