/*
 * Runnable that reports a finished Facebook image share to native code by calling
 * NativeSupport.onSnsResult.
 */
package jp.zallera.library;

class FacebookImageResultTask implements Runnable {

    FacebookImageResultTask(ShareOptionClickListener listener) {
        this.listener = listener;
    }

    @Override
        public void run() {
            NativeSupport.onSnsResult();
        }
    final ShareOptionClickListener listener;

}
