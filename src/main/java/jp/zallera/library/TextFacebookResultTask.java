/*
 * Deferred native callback for the Facebook choice made through ShareChoiceListener; each run is
 * exactly one onSnsResultTxt call.
 */
package jp.zallera.library;

/**
 * Calls native onSnsResultTxt instead of onSnsResult; the listener is only stored.
 */
class TextFacebookResultTask implements Runnable {

    TextFacebookResultTask(ShareChoiceListener listener) {
        this.listener = listener;
    }

    @Override
        public void run() {
            NativeSupport.onSnsResultTxt();
        }
    final ShareChoiceListener listener;

}
