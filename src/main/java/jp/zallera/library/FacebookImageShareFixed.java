/*
 * Sends the app's internal share.png, with a caption built into the code, to the Facebook app.
 * Unlike FacebookImageShare, it takes no caption or path from the caller. It finds the Facebook
 * activity that accepts image/png sends and stops if there is none. When external storage is
 * mounted, it copies share.png into public Pictures as screenshot.jpg and attaches the copy;
 * otherwise it attaches the internal file.
 */
package jp.zallera.library;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Iterator;
import java.util.List;

final class FacebookImageShareFixed implements Runnable {
	final Activity activity;

	FacebookImageShareFixed(Activity a) {
		activity = a;
	}

	@Override
	public void run() {
		PackageManager pm = activity.getPackageManager();
		Intent i = new Intent(Intent.ACTION_SEND);
		i.setType("image/png");
		// Lists only activities that accept an image/png send; the first one from the Facebook
		// package is used as the target.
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
		// Returns without starting anything when Facebook is missing or cannot accept the send.
		if (null == determinedName) {
			return;
		}
		ComponentName fbcn = new ComponentName(facebookPackage, determinedName);
		// The caption is a constant, so every share carries the same text and link.
		i.setComponent(fbcn).putExtra(Intent.EXTRA_TEXT,
				"おっさんきたでー #examplestudio #おっさん酒場 \n\n\n＿人人人人人人人人＿\n＞ わりとどうでもいい ＜\n￣Y^Y^Y^Y^Y^Y^Y￣\n"
						+ "http://promo.example/pr/ossan.php");
		// The default attachment is the internal file, which is kept when storage is unmounted or
		// the copy fails.
		String screenShotPath = activity.getFilesDir().getPath()
				+ "/share.png";
		String ext = Environment.getExternalStorageState();
		if (ext.equals(Environment.MEDIA_MOUNTED)) {
			File path = Environment
					.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
			if (!path.exists()) {
				path.mkdir();
			}
			File pictureFile = new File(path, "screenshot.jpg");
			// FileOutputStream truncates any existing screenshot.jpg. screenShotPath switches to
			// the public copy only after the whole write completes.
			try (FileInputStream is = new FileInputStream(
						activity.getFilesDir().getPath() + "/share.png");
					FileOutputStream os = new FileOutputStream(pictureFile)) {
				byte[] b = new byte[is.available()];
				is.read(b);
				os.write(b);
				screenShotPath = pictureFile.getPath();
			} catch (IOException e) {
				// fall back to the internal image path
			}
		}
		i.putExtra(Intent.EXTRA_STREAM, Uri.parse("file://" + screenShotPath));
		activity.startActivity(i);
	}
}
