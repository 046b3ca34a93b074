/*
 * Shows a list dialog of Twitter, Facebook, LINE and Cancel. ShareChoiceListener receives each tap
 * and switches on the item's position.
 */
package jp.zallera.library;

import android.app.Activity;
import android.app.AlertDialog;

final class ShareDialogRunnable implements Runnable {
	final Activity activity;

	ShareDialogRunnable(Activity act) {
		activity = act;
	}

	@Override
	public void run() {
		// Positions 0 to 3 are the which values the listener maps to services, so reordering this
		// array changes which service each tap opens.
		final CharSequence[] items = { "Twitter", "Facebook", "LINE",
				"キャンセル" };
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setItems(items, new ShareChoiceListener(this));
		AlertDialog alert = builder.create();
		alert.show();
	}

}
