/*
 * Runnable that reports a finished Facebook share from the fixed-text dialog to native code via
 * NativeSupport.onSnsResult.
 */
package jp.zallera.library;

class FacebookShareResultTask implements Runnable {

    FacebookShareResultTask(ShareTargetClickListener listener) {
        this.listener = listener;
    }

    @Override
        public void run() {
            NativeSupport.onSnsResult();
        }
    final ShareTargetClickListener listener;

}
