/*
 * Runnable that reports a finished LINE share to native code by calling NativeSupport.onSnsResult.
 */
package jp.zallera.library;

class LineImageResultTask implements Runnable {

    LineImageResultTask(ShareOptionClickListener listener) {
        this.listener = listener;
    }

    @Override
        public void run() {
            NativeSupport.onSnsResult();
        }
    final ShareOptionClickListener listener;

}
