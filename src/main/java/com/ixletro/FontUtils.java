/*
 * Walks a view tree depth-first and sets a typeface loaded from the given asset file on every
 * TextView it reaches, recursing through each ViewGroup child.
 */
package com.ixletro;

import android.content.Context;
import android.graphics.Typeface;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class FontUtils {

    private static final String TAG = FontUtils.class.getSimpleName();

    public static void applyFont(final Context context, final View root, final String fontFileName) {
        // Failures are caught per call, so a view that cannot take the font is logged with the
        // file name and view, and its parent's loop moves on to the next child.
        try {
            if (root instanceof ViewGroup) {
                ViewGroup viewGroup = (ViewGroup) root;
                int childCount = viewGroup.getChildCount();
                // A new Typeface is loaded from assets for each TextView reached.
                for (int i = 0; i < childCount; i++)
                    applyFont(context, viewGroup.getChildAt(i), fontFileName);
            } else if (root instanceof TextView)
                ((TextView) root).setTypeface(Typeface.createFromAsset(context.getAssets(), fontFileName));
        } catch (Exception e) {
            Log.e(TAG, String.format("Error occured when trying to apply %s font for %s view", fontFileName, root));
            e.printStackTrace();
        }
    }    
}
