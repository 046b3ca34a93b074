/*
 * Puts the given text on the system clipboard as a plain-text clip when run. The stored activity
 * is used only to look up the clipboard service.
 */
package jp.zallera.library;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Build;

import com.zallera.crosswordkensyo.AppActivity;

final class CopyToClipboardRunnable implements Runnable {
	final AppActivity activity;
	final String text;

	CopyToClipboardRunnable(AppActivity a, String t) {
		activity = a;
		text = t;
	}

	@Override
	public void run() {
		ClipboardManager cm = (ClipboardManager) activity
				.getSystemService(Context.CLIPBOARD_SERVICE);
		// ClipData and setPrimaryClip exist only from API 11 onward, so on older devices run does
		// nothing and the clipboard keeps its previous content.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			ClipData clipData = ClipData.newPlainText("LABEL", text);
			cm.setPrimaryClip(clipData);
		}
	}
}
