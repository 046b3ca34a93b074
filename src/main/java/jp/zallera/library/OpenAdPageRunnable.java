/*
 * When run, opens an ad page through an ACTION_VIEW intent and leaves the choice of handler to the
 * system.
 */
package jp.zallera.library;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

final class OpenAdPageRunnable implements Runnable {
    final Activity activity;
    OpenAdPageRunnable(Activity a) {
        activity = a;
    }
    @Override
    public void run() {
    	// The URI is a constant, so every run opens the same page with the same query parameters.
    	Uri uri = Uri.parse( "http://www.ccform.biz/click/?clid=YOUR_CLID&cpid=YOUR_CPID&gpccid=YOUR_GPCCID&guid=on" );
    	Intent i = new Intent( Intent.ACTION_VIEW, uri );
    	activity.startActivity(i);
    }
}
