/*
 * Runnable that opens one fixed Twitter profile address with ACTION_VIEW from the stored activity.
 */
package jp.zallera.library;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

final class OpenKanbanTwitterTask implements Runnable {

    OpenKanbanTwitterTask(Activity a) {
        this.activity = a;
    }

    @Override
        public void run() {
            String url = "https://twitter.com/example_account";
            Uri mUri = Uri.parse(url);
            Intent it = new Intent(Intent.ACTION_VIEW,mUri);
            // If no installed app can view the URI, startActivity throws ActivityNotFoundException
            // out of run.
            activity.startActivity(it);
    }
    final Activity activity;
}
