package jp.zallera.library;

/**
 * Queued with mGLView.queueEvent after option 0 launches; calls native onSnsResult.
 */
class GenericShareResultTask implements Runnable {

    GenericShareResultTask(ShareOptionClickListener listener) {
        this.listener = listener;
    }

    @Override
        public void run() {
            NativeSupport.onSnsResult();
        }
    final ShareOptionClickListener listener;

}
