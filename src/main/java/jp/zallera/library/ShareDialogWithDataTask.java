/*
 * Shows the same four-item share picker as ShareDialogTask, but carries caller-supplied texts so
 * ShareOptionClickListener can use separate messages per target.
 */
package jp.zallera.library;

import android.app.Activity;
import android.app.AlertDialog;

final class ShareDialogWithDataTask implements Runnable {
    public void run() {

        // Item positions fix the indexes ShareOptionClickListener switches on; reordering them
        // changes which share route runs.
        final CharSequence[] items = {"Twitter", "Facebook", "LINE", "キャンセル"};
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setItems(items, new ShareOptionClickListener(this));
        builder.create().show();

    }

    /**
     * Parameter order is text, then imagePath, the reverse of NativeSupport.openShare_json's.
     */
    ShareDialogWithDataTask(android.app.Activity a, String text, String imagePath, String facebookText, String lineText) {
        super();
        this.text = text;
        this.activity = a;
        this.imagePath = imagePath;
        this.facebookText = facebookText;
        this.lineText = lineText;
    }

    final Activity activity;
    /**
     * Message for the generic share at index 0; facebookText and lineText serve indexes 1 and 2.
     */
    final String text;
    final String imagePath;
    final String facebookText;
    final String lineText;
}
