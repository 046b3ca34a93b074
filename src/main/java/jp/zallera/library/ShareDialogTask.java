package jp.zallera.library;

import android.app.AlertDialog;

/**
 * Shows the Twitter/Facebook/LINE/cancel picker; imagePath must be the path of an image file.
 */
final class ShareDialogTask implements Runnable {
    public void run() {

        // The array position is the index onClick receives: 0 Twitter, 1 Facebook, 2 LINE, and 3
        // the cancel entry, which no case handles, so the list dialog just closes.
        final CharSequence[] items = {"Twitter", "Facebook", "LINE", "キャンセル"};
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setItems(items, new ShareTargetClickListener(this));
        builder.create().show();

    }

    ShareDialogTask(android.app.Activity a, String imagePath) {
        super();
        this.imagePath = imagePath;
        this.activity = a;
    }

    final String imagePath;
    final android.app.Activity activity;
}
