/*
 * Opens the four-item share picker on the given activity and sends each tap to an
 * ImageShareChoiceListener built around this task, which reads the texts and the image path from
 * these fields. ShareTest expects the Twitter and Facebook items to send image/png with the given
 * text and image, LINE to open a LINE message URI carrying its text, and the last item to start
 * nothing.
 */
package jp.zallera.library;

import android.app.Activity;
import android.app.AlertDialog;

/**
 * Holds the per-target texts plus the image path for ImageShareChoiceListener. Fields are final
 * and set once.
 */
final class OpenShareTextOnlyJsonTask implements Runnable {
    /**
     * Builds and shows a dialog, so it must run on the activity's UI thread.
     */
    public void run() {

        // Indices 0-3 here are the case numbers ImageShareChoiceListener handles.
        final CharSequence[] items = {"Twitter", "Facebook", "LINE", "キャンセル"};
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setItems(items, new ImageShareChoiceListener(this));
        builder.create().show();

    }

    /**
     * All four texts are Strings, so swapping two at a call site still compiles; the order is
     * facebookText, imagePath, lineText, twitterText.
     */
    OpenShareTextOnlyJsonTask(android.app.Activity a, String facebookText, String imagePath, String lineText, String twitterText) {
        super();
        this.activity = a;
        this.facebookText = facebookText;
        this.imagePath = imagePath;
        this.lineText = lineText;
        this.twitterText = twitterText;
    }

    final Activity activity;
    final String facebookText;
    final String imagePath;
    final String lineText;
    final String twitterText;
}
