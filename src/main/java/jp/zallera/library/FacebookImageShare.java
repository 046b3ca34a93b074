/*
 * Sends a caller-supplied caption and an image straight to the Facebook app through an explicit
 * ACTION_SEND intent. run first finds the Facebook activity that accepts image/png sends, and
 * stops if there is none. When external storage is mounted, it copies the app-internal
 * share_sc.png into public Pictures as screenshot.jpg and attaches that copy. If storage is not
 * mounted or the copy throws, it attaches imagePath instead.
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

final class FacebookImageShare implements Runnable {
	final Activity activity;
	final String text;
	final String imagePath;

	FacebookImageShare(Activity a, String t, String i) {
		activity = a;
		text = t;
		imagePath = i;
	}

	@Override
	public void run() {
		PackageManager pm = activity.getPackageManager();
		Intent i = new Intent(Intent.ACTION_SEND);
		i.setType("image/png");
		// Only activities that match an image/png send are listed, and the first one from the
		// Facebook package becomes the explicit target.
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
		// If no such activity exists, nothing is launched, and the text and image are dropped
		// silently.
		if (null == determinedName) {
			return;
		}
		ComponentName fbcn = new ComponentName(facebookPackage, determinedName);
		i.setComponent(fbcn).putExtra(Intent.EXTRA_TEXT, text);
		String screenShotPath = imagePath;
		// Public storage is used only in the mounted state; in any other state screenShotPath
		// stays at imagePath.
		String ext = Environment.getExternalStorageState();
		if (ext.equals(Environment.MEDIA_MOUNTED)) {
			File path = Environment
					.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
			if (!path.exists()) {
				path.mkdir();
			}
			File pictureFile = new File(path, "screenshot.jpg");
			if (pictureFile.exists()) {
				pictureFile.delete(); // 明示的に削除する.
			}
			try (FileInputStream is = new FileInputStream(activity.getFilesDir()
						.getPath() + "/share_sc.png");
					FileOutputStream os = new FileOutputStream(pictureFile)) {
				// The file is read in one call sized by available() and then written out.
				// screenShotPath moves to the public copy only after the write returns, so an
				// IOException leaves the earlier path in place.
				byte[] b = new byte[is.available()];
				is.read(b);
				os.write(b);
				screenShotPath = pictureFile.getPath();
			} catch (IOException e) {
				// fall back to the original image path
			}
		}
		i.putExtra(Intent.EXTRA_STREAM, Uri.parse("file://" + screenShotPath));
		activity.startActivity(i);
	}

}
