/*
 * Deferred native callback for ShareTargetClickListener's first item; run makes one onSnsResult
 * call and reads nothing from the listener it holds.
 */
package jp.zallera.library;

/**
 * Queued with mGLView.queueEvent after dialog item 0 launches; calls native onSnsResult.
 */
class TwitterShareResultTask implements Runnable {

    TwitterShareResultTask(ShareTargetClickListener listener) {
        this.listener = listener;
    }

    @Override
        public void run() {
            NativeSupport.onSnsResult();
        }
    final ShareTargetClickListener listener;

}
