/*
 * Backs the song list and owns the one MediaPlayer that plays bundled audio assets. It highlights
 * the row at playingIndex and wires each row's name, icon and Set as button to listeners that call
 * back into it. playSong records the track for PlaybackCompletionListener and starts the
 * ProgressUpdater loop on uiHandler. Setting a sound copies the asset to external storage, then
 * writes a contact's CUSTOM_RINGTONE or registers it in MediaStore as a system default. The
 * default step needs write-settings access, and the request is remembered so retryPendingSet can
 * repeat it.
 */
package com.ixletro;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.haloween.ssaadot.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public class SongListAdapter extends BaseAdapter {
	/**
	 * Used for resources, assets and the content resolver. AllowSettingsClickListener casts it to
	 * MainActivity.
	 */
	Context context;
	/**
	 * Created once in the constructor and reused for every track.
	 */
	MediaPlayer player;
	TextView timeText;
	AudioUtils timeFormatter;
	SeekBar seekBar;

	private LayoutInflater inflater = null;

	/**
	 * The listeners cast it to MainActivity to count clicks and pick a contact.
	 */
	Activity activity;
	/**
	 * Raw list of Song objects set by setSongs. getCount and getView read it, so it must be set
	 * before the list is bound.
	 */
	List songs;
	/**
	 * Rebuilt by each save as the external storage root plus folder_name_for_songs.
	 */
	String folderPath;
	/**
	 * 2222 serves as the no-row value for playingIndex. progress is the last percent written by
	 * ProgressUpdater, and currentIndex is the index passed to the last playSong.
	 */
	int playingIndex = 2222, progress, currentIndex;
	int lastPosition = 0;
	/**
	 * Bound to the looper of the thread that builds the adapter; ProgressUpdater runs and re-posts
	 * on it.
	 */
	Handler uiHandler = new Handler();
	/**
	 * Arguments of the most recent setAsSystemSound call, kept so retryPendingSet can repeat it.
	 */
	private String pendingRingtoneType, pendingDisplayName, pendingFilePath;
	/**
	 * Asset path of the last playSong call, replayed on completion when looping.
	 */
	String currentSong;
	/**
	 * One-shot loop flag, set from the Set as dialog and cleared by row taps.
	 */
	boolean loopRequested = false;

	public SongListAdapter(Context context, Activity activity, TextView text,
			SeekBar seekBarRef) {
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.context = context;
		player = new MediaPlayer();
		this.activity = activity;
		this.timeText = text;
		this.seekBar = seekBarRef;

		// progressRunnable is a field initializer, so it already exists when this constructor body
		// runs.
		player.setOnCompletionListener(new PlaybackCompletionListener(this, context));
		timeFormatter = new AudioUtils();
	}

	public void clearLoopRequest() {
		loopRequested = false;
	}

	public void playSong(int index, String path) {

		if (player != null) {
			// Recorded before loading, so a failed load still leaves these as the track to replay.
			currentSong = path;
			currentIndex = index;
			// reset returns the player to idle, which is the state setDataSource needs, even while
			// another track plays.
			player.reset();
			AssetFileDescriptor afd;
			try {
				// The asset is opened as a descriptor range inside the package and prepared
				// synchronously. An IOException is printed, and polling is still scheduled below.
				afd = context.getAssets().openFd(path);
				player.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
				// The player keeps its own reference, so the descriptor can be closed once
				// setDataSource returns.
				afd.close();
				player.prepare();
				player.start();
			} catch (IOException e) {
				e.printStackTrace();
			}
			scheduleProgress();
		}
	}

	/**
	 * Copies the named asset into contact_ringtone under the app folder and stores that file's
	 * absolute path as the given contact's custom ringtone.
	 */
	public void setContactRingtone(Uri phoneContactsListUri, String path) {

		Uri ringtoneUri = null;
		String[] columns = { ContactsContract.Contacts._ID,
				ContactsContract.Contacts.LOOKUP_KEY };
		Cursor cursor = context.getContentResolver().query(
				phoneContactsListUri, columns, null, null, null);
		// Only the first row of the query is used.
		cursor.moveToFirst();
		try {
			// The lookup uri built from _ID and LOOKUP_KEY is the row updated below. Returning
			// inside try still runs finally, so the cursor is closed.
			ringtoneUri = ContactsContract.Contacts.getLookupUri(
					cursor.getLong(0), cursor.getString(1));
			if (ringtoneUri == null) {
				return;
			}
		} catch (Exception e) {

		} finally {
			cursor.close();
		}

		folderPath = Environment.getExternalStorageDirectory() + "/"
				+ context.getResources().getString(R.string.folder_name_for_songs);
		File folder = new File(folderPath);
		// mkdirs also creates missing parents and just returns false when the folder exists, so
		// repeat calls do not fail.
		try{ folder.mkdirs();}catch(Exception e){e.printStackTrace();}

		String savePath = folderPath + "/contact_ringtone";
		File saveFolder = new File(savePath);
		try{ saveFolder.mkdirs();}catch(Exception e){e.printStackTrace();}

		// The copy keeps the asset's own name, so setting the same sound again overwrites the
		// earlier file.
		File saveFile = new File(savePath, path);
		AssetManager assetManager = context.getAssets();
		InputStream in = null;

		// Reads from the assets subfolder named by folder_name_inside_assets_for_audio_files,
		// joined to the file name with a slash.
		try {
			in = assetManager.open(context.getResources().getString(R.string.folder_name_inside_assets_for_audio_files)+"/" + path);
		} catch (Exception e1) {
		}

		try {
			// Copies in 1024-byte chunks until read returns -1. A 2500-byte file takes writes of
			// 1024, 1024 and 452.
			byte[] buffer = new byte[1024];
			FileOutputStream fos = new FileOutputStream(saveFile);
			int read = in.read(buffer);
			while (read != -1) {
				fos.write(buffer, 0, read);
				read = in.read(buffer);
			}
			fos.close();
			in.close();

		} catch (IOException e) {
		}

		// CUSTOM_RINGTONE is given the saved file's absolute path here.
		ContentValues values = new ContentValues();
		values.put(ContactsContract.Contacts.CUSTOM_RINGTONE,
				saveFile.getAbsolutePath());
		context.getContentResolver().update(ringtoneUri, values, null, null);
		Toast.makeText(context, "Set as contact ringtone", Toast.LENGTH_SHORT)
				.show();
	}

	/**
	 * ringtoneType is a Set as dialog label that also names the subfolder, so an alarm lands in
	 * the app folder's Alarm subfolder under the asset's name.
	 */
	public void saveAndSetAs(String ringtoneType, String path) {

		folderPath = Environment.getExternalStorageDirectory() + "/"
				+ context.getResources().getString(R.string.folder_name_for_songs);
		File folder = new File(folderPath);
		try{ folder.mkdirs();}catch(Exception e){e.printStackTrace();}

		String savePath = folderPath +"/"+ ringtoneType;
		File saveFolder = new File(savePath);
		try{ saveFolder.mkdirs();}catch(Exception e){e.printStackTrace();}

		File saveFile = new File(savePath, path);
		AssetManager assetManager = context.getAssets();
		InputStream in = null;

		try {
			in = assetManager.open(context.getResources().getString(R.string.folder_name_inside_assets_for_audio_files) + "/" + path);
		} catch (Exception e1) {
		}

		try {
			byte[] buffer = new byte[1024];
			FileOutputStream fos = new FileOutputStream(saveFile);
			int read = in.read(buffer);
			while (read != -1) {
				fos.write(buffer, 0, read);
				read = in.read(buffer);
			}
			fos.close();
			in.close();

		} catch (IOException e) {
		}

		// Ringtone, Alarm and Notification go on to setAsSystemSound with the asset name as title.
		// Any other label stops after the copy; contact ringtones take the setContactRingtone
		// path.
		if (ringtoneType.equals("Ringtone")) {
			setAsSystemSound(saveFile.getAbsolutePath(), "Ringtone", path);

		} else if (ringtoneType.equals("Alarm")) {

			setAsSystemSound(saveFile.getAbsolutePath(), "Alarm", path);

		} else if (ringtoneType.equals("Notification")) {

			setAsSystemSound(saveFile.getAbsolutePath(), "Notification", path);

		} else if (ringtoneType.equals("Contact_ringtone")) {

		}
	}

	@SuppressLint("NewApi")
	public void setAsSystemSound(String absolutePath, String ringtoneType,
			String displayName) {
		
		// Stored before the permission check, so a call stopped by checkWriteSettings can later be
		// repeated unchanged by retryPendingSet.
		pendingFilePath = absolutePath;
		pendingRingtoneType = ringtoneType;
		pendingDisplayName = displayName;
		
		// Without write access a dialog is shown and nothing is registered on this call.
		if(!checkWriteSettings()){
			return;
		}		
		//create database record for the media file
		File soundFile = new File(absolutePath);

		// The row is flagged as ringtone, notification and alarm together and not as music, with
		// the app name as artist and a fixed audio/mpeg type.
		ContentValues values = new ContentValues();
		values.put(MediaStore.MediaColumns.DATA, soundFile.getAbsolutePath());
		values.put(MediaStore.MediaColumns.TITLE, displayName);
		values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/mpeg");
		values.put(MediaStore.MediaColumns.SIZE, soundFile.length());
		values.put(MediaStore.Audio.Media.ARTIST, context.getString(R.string.app_name));
		values.put(MediaStore.Audio.Media.IS_RINGTONE, true);
		values.put(MediaStore.Audio.Media.IS_NOTIFICATION, true);
		values.put(MediaStore.Audio.Media.IS_ALARM, true);
		values.put(MediaStore.Audio.Media.IS_MUSIC, false);

		// Chooses the MediaStore audio table that matches where the file path lives.
		Uri uri = MediaStore.Audio.Media.getContentUriForPath(soundFile
				.getAbsolutePath());
		// Deleting rows with the same DATA path first keeps repeated sets of one file from adding
		// duplicate entries.
		context.getContentResolver().delete(
				uri,
				MediaStore.MediaColumns.DATA + "=?",
				new String[] { soundFile.getAbsolutePath() });
		Uri newUri = context.getContentResolver().insert(uri, values);
		// A failed insert gives no uri, which would set the default to silence.
		if (newUri == null) {
			return;
		}

		try {
			// Any other type string is inserted into MediaStore but not set as a default, and the
			// toast still shows. A failure to set the default skips the toast.
			if (ringtoneType.equals("Ringtone")) {
				RingtoneManager.setActualDefaultRingtoneUri(context,
						RingtoneManager.TYPE_RINGTONE, newUri);
			} else if (ringtoneType.equals("Alarm")) {
				RingtoneManager
						.setActualDefaultRingtoneUri(context,
								RingtoneManager.TYPE_ALARM, newUri);
			} else if (ringtoneType.equals("Notification")) {
				RingtoneManager.setActualDefaultRingtoneUri(context,
						RingtoneManager.TYPE_NOTIFICATION, newUri);
				}
			Toast.makeText(context, "Set as " + ringtoneType, Toast.LENGTH_SHORT)
					.show();

		} catch (Throwable t) {
		}
	}

	/**
	 * Only replaces the reference; it does not call notifyDataSetChanged.
	 */
	public void setSongs(List songs) {
		this.songs = songs;
	}

	/**
	 * The first ProgressUpdater run comes 100 ms later, and each run posts the next one.
	 */
	public void scheduleProgress() {
		uiHandler.postDelayed(progressRunnable, 100L);
	}

	/**
	 * The order of these labels fixes the item numbers SetAsDialogListener switches on, so moving
	 * or adding an entry means updating that listener too.
	 */
	public void showSetAsDialog(int index, String path) {
		final CharSequence[] items = { "Ringtone", "Notification",
				"Contact Ringtone", "Alarm", "Play on loop", "Cancel" };

		AlertDialog.Builder builder = new AlertDialog.Builder(context);

		builder.setTitle("Set as");
		builder.setItems(items, new SetAsDialogListener(this, builder, path,
				index, items));
		AlertDialog setAsDialog = builder.create();
		setAsDialog.show();
	}

	/**
	 * removeCallbacks drops the pending post of the shared runnable, which ends the polling chain.
	 * The list is redrawn so the current row shows its paused icon.
	 */
	public void stopProgress() {
		uiHandler.removeCallbacks(progressRunnable);
		notifyDataSetChanged();
	}

	/**
	 * Checked by SetAsClickListener before any copy to external storage.
	 */
	public boolean isStorageMounted() {
		return Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED);
	}

	@Override
	public int getCount() {
		return songs.size();
	}

	/**
	 * Returns the position, not a Song; the listeners read adapter.songs directly.
	 */
	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	public boolean checkWriteSettings(){
		// Below API 23 this returns true without any check.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			if (!Settings.System.canWrite(context)) {
	            Dialog dialog = new Dialog(context);
	            // The dialog cannot be dismissed with back or an outside touch, so it closes only
	            // through its Allow or Deny listener.
	            dialog.setCancelable(false);
	            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
	            dialog.setContentView(R.layout.dialog_system_settings);
	            TextView txtTitle = (TextView) dialog.findViewById(R.id.txt_title);
	            TextView txtAllow = (TextView) dialog.findViewById(R.id.txt_allow);
	            TextView txtDeny = (TextView) dialog.findViewById(R.id.txt_deny);
	            txtAllow.setOnClickListener(new AllowSettingsClickListener(this, dialog));

	            txtDeny.setOnClickListener(new DenyClickListener(this, dialog));
	            dialog.show();
	            // false tells setAsSystemSound to stop; the stored pending values wait for
	            // retryPendingSet.
	            return false;
	        }
			return true;
		}else
			return true;

	}
	/**
	 * Repeats setAsSystemSound with the arguments of its most recent call, for use after write
	 * access may have been granted.
	 */
	public void retryPendingSet(){
		setAsSystemSound(pendingFilePath, pendingRingtoneType, pendingDisplayName);
	}
	@Override
	public View getView(final int position, View view, ViewGroup parent) {
		final ViewHolder holder;

		// Only freshly inflated rows get the custom font and a new holder; recycled rows reuse the
		// holder kept in the view's tag.
		if (view == null) {
			view = inflater.inflate(R.layout.listview_item_layout, null);
			new FontHelper().applyCustomFont(view.findViewById(R.id.rl_parent_of_list_item), context);
			holder = new ViewHolder();
			holder.playPauseImage = (ImageView) view
					.findViewById(R.id.imageView_play_pause);
			holder.setAsImage = (ImageView) view
					.findViewById(R.id.imageView_set_as);
			holder.nameText = (TextView) view
					.findViewById(R.id.textView_song_name);
			holder.timeText = (TextView) view.findViewById(R.id.textView_time);
			holder.nameText.setTag(position);
			view.setTag(holder);
		} else
			holder = (ViewHolder) view.getTag();

		// The current row shows its icon with an overlay while playing and a single-layer icon
		// while paused. Every other row shows the plain icon.
		if (position == playingIndex) {
			if (player.isPlaying()) {
				Drawable[] layers = new Drawable[2];
				layers[0] = context.getResources().getDrawable(
						((Song) songs.get(position)).getIconRes());
				layers[1] = context.getResources().getDrawable(
						R.drawable.overlay_image);
				LayerDrawable layerDrawable = new LayerDrawable(layers);
				holder.playPauseImage.setImageDrawable(layerDrawable);
			} else {
				Drawable[] layers = new Drawable[1];
				layers[0] = context.getResources().getDrawable(
						((Song) songs.get(position)).getIconRes());
				LayerDrawable layerDrawable = new LayerDrawable(layers);
				holder.playPauseImage.setImageDrawable(layerDrawable);
			}
		} else {
			holder.playPauseImage.setImageDrawable(context.getResources()
					.getDrawable(((Song) songs.get(position)).getIconRes()));
		}

		// Listeners are rebuilt on every bind, because a recycled view may now show a different
		// position.
		holder.nameText.setOnClickListener(new ItemClickListener(this,
				position, holder));

		holder.playPauseImage.setOnClickListener(new ItemPlayClickListener(this,
				position, holder));

		holder.setAsImage.setOnClickListener(new SetAsClickListener(this,
				position));

		// The displayed name is the text between the first dash and .mp3. For 01-Bells.mp3, start
		// is 2 and end is 8, giving Bells. With no dash, start is -1 and the text from the
		// beginning is kept.
		int start = ((Song) songs.get(position)).getFileName().indexOf("-");
		int end = ((Song) songs.get(position)).getFileName().indexOf(".mp3");
		holder.nameText.setText(((Song) songs.get(position)).getFileName()
				.substring(start + 1, end));

		return view;
	}

	/**
	 * One shared instance, so removeCallbacks in stopProgress matches what scheduleProgress and
	 * the runnable itself posted.
	 */
	private Runnable progressRunnable = new ProgressUpdater(this);
}
