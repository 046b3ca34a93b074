/*
 * Deferred native callback for the text-only picker's Facebook choice: each run makes one
 * onSnsResultTxt call and takes no data from the listener.
 */
package jp.zallera.library;

/**
 * Queued with mGLView.queueEvent after option 1 of the text-only share dialog launches; calls
 * native onSnsResultTxt.
 */
class ImageFacebookResultTask implements Runnable {

    ImageFacebookResultTask(ImageShareChoiceListener listener) {
        this.listener = listener;
    }

    @Override
        public void run() {
            NativeSupport.onSnsResultTxt();
        }
    final ImageShareChoiceListener listener;

}
