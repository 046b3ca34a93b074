/*
 * When run, queues a ForegroundResumeRunnable on the activity's mGLView, so the foreground-return
 * call happens on that view's event queue and not on the caller's thread.
 */
package jp.zallera.library;

import com.zallera.crosswordkensyo.AppActivity;

final class ForegroundEventRunnable implements Runnable {
	final AppActivity activity;

	ForegroundEventRunnable(AppActivity a) {
		activity = a;
	}

	@Override
	public void run() {
		activity.mGLView.queueEvent(new ForegroundResumeRunnable(this));
	}
}
