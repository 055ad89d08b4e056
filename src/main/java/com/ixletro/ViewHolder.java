/*
 * Caches a song row's views so recycled rows in SongListAdapter.getView skip findViewById.
 */
package com.ixletro;

import android.widget.ImageView;
import android.widget.TextView;

class ViewHolder {
	ImageView setAsImage, playPauseImage;
	TextView nameText, timeText;
}
