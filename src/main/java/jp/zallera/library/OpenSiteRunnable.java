/*
 * When run, opens a web page from a constant URI through an ACTION_VIEW intent, leaving the choice
 * of handler to the system.
 */
package jp.zallera.library;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

final class OpenSiteRunnable implements Runnable {
    final Activity activity;
    OpenSiteRunnable(Activity a) {
        activity = a;
    }
    @Override
    public void run() {
    	Uri uri = Uri.parse( "http://promo.example/pr/" );
    	Intent i = new Intent( Intent.ACTION_VIEW, uri );
    	activity.startActivity(i);
    }
}
