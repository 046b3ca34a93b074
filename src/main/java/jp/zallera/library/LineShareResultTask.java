/*
 * Runnable that reports a finished LINE share from the fixed-text dialog to native code via
 * onSnsResult.
 */
package jp.zallera.library;

class LineShareResultTask implements Runnable {

    LineShareResultTask(ShareTargetClickListener listener) {
        this.listener = listener;
    }

    @Override
        public void run() {
            NativeSupport.onSnsResult();
        }
    final ShareTargetClickListener listener;

}
