/*
 * Handles the Deny button of the write-settings dialog by closing it, so no system sound is set
 * for the pending request.
 */
package com.ixletro;

import android.app.Dialog;
import android.view.View;

class DenyClickListener implements View.OnClickListener {
    final SongListAdapter adapter;
    final Dialog dialog;
    DenyClickListener(SongListAdapter adapter, Dialog dialog) {
        this.adapter = adapter;
        this.dialog = dialog;
    }
    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
