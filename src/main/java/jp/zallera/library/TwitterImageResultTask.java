/*
 * Deferred native callback: run makes one onSnsResult call, the image-share result, unlike the
 * Text and Image result tasks, which call onSnsResultTxt.
 */
package jp.zallera.library;

/**
 * Queued with mGLView.queueEvent after option 0 launches; calls native onSnsResult.
 */
class TwitterImageResultTask implements Runnable {

    TwitterImageResultTask(ShareOptionClickListener listener) {
        this.listener = listener;
    }

    @Override
        public void run() {
            NativeSupport.onSnsResult();
        }
    final ShareOptionClickListener listener;

}
