/*
 * Handles the Allow button of the write-settings dialog built by
 * SongListAdapter.checkWriteSettings. It sends the user to grant WRITE_SETTINGS, tagging the
 * request with code 102, and then closes the dialog.
 */
package com.ixletro;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.view.View;

class AllowSettingsClickListener implements View.OnClickListener {
    final SongListAdapter adapter;
    final Dialog dialog;
    AllowSettingsClickListener(SongListAdapter adapter, Dialog dialog) {
        this.adapter = adapter;
        this.dialog = dialog;
    }
    @Override
    public void onClick(View view) {
        // From API 23 this access is granted on the system's write-settings screen and not through
        // a runtime prompt. The package: uri opens this app's own page there, and adapter.context
        // must be a MainActivity for the cast to work.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            @SuppressLint("InlinedApi")
            Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
            intent.setData(Uri.parse("package:" + adapter.context.getPackageName()));
            ((MainActivity) adapter.context).startActivityForResult(intent, 102);
        } else {
            // Below API 23 the request goes through ActivityCompat with the same request code 102.
            ActivityCompat.requestPermissions((MainActivity) adapter.context, new String[]{Manifest.permission.WRITE_SETTINGS}, 102);
        }
        dialog.dismiss();
    }
}
