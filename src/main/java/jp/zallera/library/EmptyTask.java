/*
 * Runnable whose run does nothing, for places that need a Runnable but no work.
 */
package jp.zallera.library;

final class EmptyTask implements Runnable {
	@Override
	public void run() {
		// NOP.
	}
}
