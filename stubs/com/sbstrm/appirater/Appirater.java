/*
 * Stand-in for the Appirater library, which no registry serves: rateApp opens the store page of
 * the calling app's own package.
 */
package com.sbstrm.appirater;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class Appirater {
	public static void rateApp(Context context) {
		context.startActivity(new Intent(Intent.ACTION_VIEW,
				Uri.parse("market://details?id=" + context.getPackageName())));
	}
}
