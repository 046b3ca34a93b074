/*
 * Runnable whose run does nothing, for places that need a Runnable but no work.
 */
package jp.zallera.library;

final class EmptyRunnable implements Runnable {
	@Override
	public void run() {
		// NOP.
	}
}
