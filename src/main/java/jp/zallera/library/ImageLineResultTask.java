/*
 * Deferred native callback for the LINE choice: run makes the same argument-free onSnsResultTxt
 * call as the other two choices.
 */
package jp.zallera.library;

/**
 * Queued with mGLView.queueEvent after option 2 of the text-only share dialog launches; calls
 * native onSnsResultTxt.
 */
class ImageLineResultTask implements Runnable {

    ImageLineResultTask(ImageShareChoiceListener listener) {
        this.listener = listener;
    }

    @Override
        public void run() {
            NativeSupport.onSnsResultTxt();
        }
    final ImageShareChoiceListener listener;

}
