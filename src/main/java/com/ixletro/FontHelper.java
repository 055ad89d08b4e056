package com.ixletro;

import android.content.Context;
import android.view.View;

import com.haloween.ssaadot.R;

/**
 * Helper class to interact with FontUtils for custom font
 */
public class FontHelper {
	/**
	 * Function which applies custom fonts
	 */
	public void applyCustomFont(View parentView, Context context) {
		// The font name comes from a string resource and is looked up under the assets fonts
		// folder.
		FontUtils.applyFont(context, parentView, "fonts/" + context.getString(R.string.main_screen_custom_text_font_name));

	}
}
