/*
 * Runnable with no state of its own; when run, it calls NativeSupport.cancelLocalNotification.
 */
package jp.zallera.library;

final class CancelNotificationRunnable implements Runnable {

	@Override
	public void run() {
		// ローカル通知をキャンセルする.
		NativeSupport.cancelLocalNotification();
	}

}
