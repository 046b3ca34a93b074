/*
 * Handles a tap in the dialog built by ShareDialogRunnable by sending a text message built into
 * the code, with no image, to Twitter, Facebook or LINE. Indexes 0 to 2 match the dialog's
 * Twitter, Facebook and LINE items, and index 3, Cancel, falls to default and does nothing. For
 * Twitter and Facebook, a result task is queued on the AppActivity's mGLView after launch; the
 * LINE branch queues its own.
 */
package jp.zallera.library;

import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.zallera.crosswordkensyo.AppActivity;

import java.util.Iterator;
import java.util.List;

class ShareChoiceListener implements DialogInterface.OnClickListener {
	final ShareDialogRunnable owner;

	ShareChoiceListener(ShareDialogRunnable u) {
		owner = u;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		Runnable r = null;
		switch (which) {
		case 0: // Twitter
		{
			Intent i = new Intent();
			i.setAction(Intent.ACTION_SEND);
			// This is an implicit text/plain send, so the system, not this code, decides which app
			// receives it.
			i.setType("text/plain");
			i.putExtra(Intent.EXTRA_TEXT,
					"みんな！オラに力を分けてくれ！\n" + "#examplestudio #おっさん酒場 \n\n\n＿人人人人人人人人＿\n＞ わりとどうでもいい！ ＜\n￣Y^Y^Y^Y^Y^Y^Y￣\n"
							+ "http://promo.example/pr/ossan.php");
			owner.activity.startActivity(i);
			r = new TextTwitterResultTask(this);
		}
			break;

		case 1: { // facebook.
			PackageManager pm = owner.activity.getPackageManager();
			Intent i = new Intent(Intent.ACTION_SEND);
			i.setType("text/plain");
			List<ResolveInfo> list = pm.queryIntentActivities(i,
					PackageManager.MATCH_DEFAULT_ONLY);
			String facebookPackage = "com.facebook.katana";
			String determinedName = null;
			for (Iterator<ResolveInfo> iter = list.iterator(); iter.hasNext();) {
				ResolveInfo info = iter.next();
				ActivityInfo activityInfo = info.activityInfo;
				if (activityInfo.packageName.equals(facebookPackage)) {
					determinedName = activityInfo.name;
					break;
				}
			}
			// Without a Facebook activity for text/plain sends, this break leaves r null, so
			// nothing starts and nothing is queued.
			if (null == determinedName) {
				break;
			}
			i.setComponent(new ComponentName(facebookPackage, determinedName))
					.putExtra(Intent.EXTRA_TEXT,
							"みんな！オラに力を分けてくれ！\n"
									+ "#examplestudio #おっさん酒場 \n\n\n＿人人人人人人人人＿\n＞ わりとどうでもいい！ ＜\n￣Y^Y^Y^Y^Y^Y^Y￣\n"
									+ "http://www.studio.example/app/ossan/");
			owner.activity.startActivity(i);
			r = new TextFacebookResultTask(this);
		}
			break;

		case 2: { // Line.
			try {
				String url = "line://msg/text/" + "みんな！オラに力を分けてくれ！\u3000"
						+ "http://promo.example/pr/ossan.php";
				Intent intent = new Intent();
				intent.setAction(Intent.ACTION_VIEW);
				intent.setData(Uri.parse(url));
				owner.activity.startActivity(intent);
				((AppActivity) (owner.activity)).mGLView.queueEvent(new TextLineResultTask(this));
			} catch (Exception e) {
				// LINE not available: ignore.
			}
		}
			break;

		default:
			break;
		}
		// Queues the Twitter or Facebook result task. The cast needs owner.activity to be an
		// AppActivity.
		if (null != r) {
			AppActivity a = (AppActivity) (owner.activity);
			a.mGLView.queueEvent(r);
		}
	}

}
