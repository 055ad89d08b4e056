/*
 * Lists the icon for each ringtone row; MainActivity builds one song per entry, pairing index i
 * with the i-th audio asset, and every entry is the same drawable.
 */
package com.ixletro;

import com.haloween.ssaadot.R;

/**
 * Class to hold available icon for ringtones
 */
public class RingtoneIcons {


	public static int[] iconIds = { R.drawable.ring, R.drawable.ring,
			R.drawable.ring, R.drawable.ring, R.drawable.ring,
			R.drawable.ring, R.drawable.ring, R.drawable.ring,
			R.drawable.ring, R.drawable.ring, R.drawable.ring,
			R.drawable.ring, R.drawable.ring, R.drawable.ring,
			R.drawable.ring, R.drawable.ring, R.drawable.ring,
			R.drawable.ring, R.drawable.ring, R.drawable.ring,
			R.drawable.ring, };

}
