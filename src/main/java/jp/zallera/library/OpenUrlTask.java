/*
 * Runnable that parses its stored URL and starts an ACTION_VIEW intent from the stored activity.
 */
package jp.zallera.library;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

final class OpenUrlTask implements Runnable {

    OpenUrlTask(String url, Activity a) {
        this.url = url;
        this.activity = a;
    }

    @Override
        public void run() {
            // Uri.parse does not validate, so malformed text reaches startActivity unchanged.
            Uri mUri = Uri.parse(url);
            Intent it = new Intent(Intent.ACTION_VIEW,mUri);
            activity.startActivity(it);
    }
    final String url;
    final Activity activity;
}
