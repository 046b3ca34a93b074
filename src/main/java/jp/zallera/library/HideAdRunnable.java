/*
 * Sets the static AppActivity.adView to INVISIBLE, which hides the ad but keeps its layout space;
 * ShowAdRunnable turns it back on.
 */
package jp.zallera.library;

import android.view.View;

import com.zallera.crosswordkensyo.AppActivity;

final class HideAdRunnable implements Runnable {
	final AppActivity activity;

	HideAdRunnable(AppActivity a) {
		activity = a;
	}

	@Override
	public void run() {
		AppActivity.adView.setVisibility(View.INVISIBLE);
	}
}
