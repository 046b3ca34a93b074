/*
 * When run, passes the stored activity to Appirater.rateApp; no other state is involved.
 */
package jp.zallera.library;

import com.zallera.crosswordkensyo.AppActivity;
import com.sbstrm.appirater.Appirater;

final class RateAppRunnable implements Runnable {
	final AppActivity activity;

	RateAppRunnable(AppActivity a) {
		activity = a;
	}

	@Override
	public void run() {
		Appirater.rateApp(activity);
	}
}
