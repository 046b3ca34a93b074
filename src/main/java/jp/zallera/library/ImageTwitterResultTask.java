/*
 * Deferred native callback for the Twitter choice: run passes nothing from its listener and makes
 * a single onSnsResultTxt call.
 */
package jp.zallera.library;

/**
 * Queued with mGLView.queueEvent after option 0 of the text-only share dialog launches; calls
 * native onSnsResultTxt.
 */
class ImageTwitterResultTask implements Runnable {

    ImageTwitterResultTask(ImageShareChoiceListener listener) {
        this.listener = listener;
    }

    @Override
        public void run() {
            NativeSupport.onSnsResultTxt();
        }
    final ImageShareChoiceListener listener;

}
