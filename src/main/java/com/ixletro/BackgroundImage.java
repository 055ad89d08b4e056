/*
 * Draws the splash drawable as a full-screen backdrop. The constructors that take attributes
 * decode the resource once and scale it to the system display's pixel width and height. onDraw
 * then paints that bitmap at the top-left corner with no Paint.
 */
package com.ixletro;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import com.haloween.ssaadot.R;

public class BackgroundImage extends View {

	private Bitmap backgroundBitmap;

	/**
	 * This constructor loads no bitmap, so onDraw draws only what the base View draws.
	 */
	public BackgroundImage(Context context) {
		super(context);
	}

	public BackgroundImage(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		backgroundBitmap = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(this.getResources(), R.drawable.splash), getScreenWidth(), getScreenHeight(), true);
	}


	public BackgroundImage(Context context, AttributeSet attrs) {
		super(context, attrs);
		backgroundBitmap = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(this.getResources(), R.drawable.splash), getScreenWidth(), getScreenHeight(), true);
	}

	@TargetApi(21)
	public BackgroundImage(Context context, AttributeSet attrs, int defStyle,
			int defStyleRes) {
		super(context, attrs, defStyle, defStyleRes);
		backgroundBitmap = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(this.getResources(), R.drawable.splash), getScreenWidth(), getScreenHeight(), true);
	}

	/**
	 * Reads the system-wide display metrics, not the view's own size, so the bitmap matches the
	 * whole screen even when the view is smaller.
	 */
	public static int getScreenHeight() {
	    return Resources.getSystem().getDisplayMetrics().heightPixels;
	}

	public static int getScreenWidth() {
	    return Resources.getSystem().getDisplayMetrics().widthPixels;
	}
	
	

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (backgroundBitmap != null) {
			canvas.drawBitmap(backgroundBitmap, 0, 0, null);
		}
	}
	
}
