/*
 * Deferred native callback for the Twitter choice made through ShareChoiceListener; each run makes
 * its own onSnsResultTxt call, with nothing preventing repeats.
 */
package jp.zallera.library;

/**
 * Calls native onSnsResultTxt instead of onSnsResult; the listener is only stored.
 */
class TextTwitterResultTask implements Runnable {

    TextTwitterResultTask(ShareChoiceListener listener) {
        this.listener = listener;
    }

    @Override
        public void run() {
            NativeSupport.onSnsResultTxt();
        }
    final ShareChoiceListener listener;

}
