/*
 * Plain-text share: run builds an ACTION_SEND with the text as EXTRA_TEXT and starts it directly
 * from the stored activity, without wrapping it in a chooser.
 */
package jp.zallera.library;

import android.app.Activity;
import android.content.Intent;

/**
 * Sends the text to whichever app takes text/plain ACTION_SEND; no native result.
 */
final class OpenTwitterBonusTask implements Runnable {

    OpenTwitterBonusTask(String text, Activity a) {
        this.text = text;
        this.activity = a;
    }

    @Override
        public void run() {
            Intent it = new Intent(Intent.ACTION_SEND);
            it.setType("text/plain");
            it.putExtra(Intent.EXTRA_TEXT, text);
            // If no app handles text/plain, this throws ActivityNotFoundException to run's caller.
            activity.startActivity(it);
    }
    final String text;
    final Activity activity;
}
