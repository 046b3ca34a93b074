/*
 * Lays out the one screen: the engine's GL view fills a FrameLayout, and the banner strip is added
 * after it, so the strip draws on top along the bottom edge. The strip lives in a static field, so
 * code without a reference to the activity can change its visibility.
 */
package com.zallera.crosswordkensyo;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

/**
 * The app's start. Puts the engine view on screen with the banner placeholder that
 * NativeSupport.visibleBanner / hiddenBanner show and hide; no ad is loaded.
 */
public class AppActivity extends Cocos2dxActivity {
	/**
	 * Public so that code outside the activity can reach the view; the tests read its context,
	 * visibility and parent.
	 */
	public Cocos2dxGLSurfaceView mGLView;
	/**
	 * Static, so it holds the strip of the most recently created activity; the tests check that
	 * NativeSupport's banner calls change this view.
	 */
	public static View adView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Runs first so that the activity is registered for the static Cocos2dxActivity.getContext
		// before any view is built.
		super.onCreate(savedInstanceState);
		FrameLayout layout = new FrameLayout(this);
		mGLView = new Cocos2dxGLSurfaceView(this);
		layout.addView(mGLView, new FrameLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

		// Banner placeholder: one solid strip along the bottom, 50dp high.
		adView = new View(this);
		adView.setBackgroundColor(Color.rgb(0x33, 0x66, 0xcc));
		// Converts dp to pixels: at density 2.0 the strip is 100 px high, and the int cast drops
		// any fraction.
		int height = (int) (50 * getResources().getDisplayMetrics().density);
		layout.addView(adView, new FrameLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, height, Gravity.BOTTOM));
		// The strip was added after the GL view, so in this layout it draws over the GL view's
		// bottom 50dp.
		setContentView(layout);
	}
}
