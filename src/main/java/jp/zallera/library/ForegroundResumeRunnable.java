/*
 * Event queued by ForegroundEventRunnable on mGLView; its run calls
 * NativeSupport.onEnterForegroundBack.
 */
package jp.zallera.library;

class ForegroundResumeRunnable implements Runnable {
	final ForegroundEventRunnable owner;

	ForegroundResumeRunnable(ForegroundEventRunnable r) {
		owner = r;
	}

	@Override
	public void run() {
		NativeSupport.onEnterForegroundBack();
	}
}
