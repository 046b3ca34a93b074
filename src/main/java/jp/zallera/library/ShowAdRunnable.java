/*
 * Sets the static AppActivity.adView back to VISIBLE, undoing HideAdRunnable; the view comes from
 * the static field, not from the stored activity.
 */
package jp.zallera.library;

import android.view.View;

import com.zallera.crosswordkensyo.AppActivity;

final class ShowAdRunnable implements Runnable {
	final AppActivity activity;

	ShowAdRunnable(AppActivity a) {
		activity = a;
	}

	@Override
	public void run() {
		AppActivity.adView.setVisibility(View.VISIBLE);
	}
}
