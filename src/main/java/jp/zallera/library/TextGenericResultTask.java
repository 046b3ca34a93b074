package jp.zallera.library;

/**
 * Calls native onSnsResultTxt instead of onSnsResult; the listener is only stored.
 */
class TextGenericResultTask implements Runnable {

    TextGenericResultTask(ShareChoiceListener listener) {
        this.listener = listener;
    }

    @Override
        public void run() {
            NativeSupport.onSnsResultTxt();
        }
    final ShareChoiceListener listener;

}
