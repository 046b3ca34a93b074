/*
 * Handles a tap in a share dialog by sending owner's image and per-service text to Twitter,
 * Facebook or LINE. Indexes 0 and 1 copy owner.imagePath into public Pictures as screenshot.jpg
 * when storage is mounted and attach that copy, falling back to the original path if the copy
 * fails. Index 2 opens a LINE text URI. A result task is queued on the AppActivity's mGLView after
 * each launch, and any other index does nothing.
 */
package jp.zallera.library;

import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Environment;

import com.zallera.crosswordkensyo.AppActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Iterator;
import java.util.List;

class ImageShareChoiceListener implements DialogInterface.OnClickListener {
	final OpenShareTextOnlyJsonTask owner;

	ImageShareChoiceListener(OpenShareTextOnlyJsonTask p) {
		owner = p;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		Runnable r = null;
		// which is the index of the tapped item. Values 0 to 2 map to the services below; any
		// other value leaves r null, so nothing starts and nothing is queued.
		switch (which) {
		case 0: { // Twitter.
			Intent i = new Intent();
			i.setAction(Intent.ACTION_SEND);
			i.setType("image/png");
			i.putExtra(Intent.EXTRA_TEXT, owner.twitterText);
			// Starts as the original image and is replaced only after the public copy is fully
			// written.
			String screenShotPath = owner.imagePath;
			String ext = Environment.getExternalStorageState();
			if (ext.equals(Environment.MEDIA_MOUNTED)) {
				File path = Environment
						.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
				if (!path.exists()) {
					path.mkdir();
				}
				File pictureFile = new File(path, "screenshot.jpg");
				// The copy is read from owner.imagePath itself, so the attachment has the same
				// content either way; only its location differs.
				try (FileInputStream is = new FileInputStream(
							owner.imagePath);
						FileOutputStream os = new FileOutputStream(pictureFile)) {
					byte[] b = new byte[is.available()];
					is.read(b);
					os.write(b);
					screenShotPath = pictureFile.getPath();
				} catch (IOException e) {
					// fall back to the original image path
				}
			}
			i.putExtra(Intent.EXTRA_STREAM,
					Uri.parse("file://" + screenShotPath));
			owner.activity.startActivity(i);
			// The result task is created only after startActivity returns. If startActivity
			// throws, the exception leaves onClick and nothing is queued.
			r = new ImageTwitterResultTask(this);
		}
			break;

		case 1: { // Facebook.
			PackageManager pm = owner.activity.getPackageManager();
			Intent i = new Intent(Intent.ACTION_SEND);
			i.setType("image/png");
			// Lists activities that accept an image/png send and takes the first one from the
			// Facebook package as the explicit target.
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
			// This break leaves the switch with r still null, so without Facebook no intent starts
			// and no result task is queued.
			if (null == determinedName) {
				break;
			}
			ComponentName fbcn = new ComponentName(facebookPackage,
					determinedName);
			i.setComponent(fbcn).putExtra(Intent.EXTRA_TEXT, owner.facebookText);
			String screenShotPath = owner.imagePath;
			String ext = Environment.getExternalStorageState();
			if (ext.equals(Environment.MEDIA_MOUNTED)) {
				File path = Environment
						.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
				if (!path.exists()) {
					path.mkdir();
				}
				File pictureFile = new File(path, "screenshot.jpg");
				try (FileInputStream is = new FileInputStream(
							owner.imagePath);
						FileOutputStream os = new FileOutputStream(pictureFile)) {
					byte[] b = new byte[is.available()];
					is.read(b);
					os.write(b);
					screenShotPath = pictureFile.getPath();
				} catch (IOException e) {
					// fall back to the original image path
				}
			}
			i.setComponent(fbcn).putExtra(Intent.EXTRA_STREAM,
					Uri.parse("file://" + screenShotPath));
			owner.activity.startActivity(i);
			r = new ImageFacebookResultTask(this);
		}
			break;

		case 2: { // Line.
			try {
				String url = "line://msg/text/" + Uri.encode(owner.lineText);
				Intent intent = new Intent();
				intent.setAction(Intent.ACTION_VIEW);
				intent.setData(Uri.parse(url));
				owner.activity.startActivity(intent);
				((AppActivity) (owner.activity)).mGLView.queueEvent(new ImageLineResultTask(this));
			} catch (Exception e) {
				// LINE not available: ignore.
			}
		}
			break;

		default:
			break;
		}
		// Shared tail for indexes 0 and 1 that queues their result task on the GL view. The cast
		// needs owner.activity to be an AppActivity.
		if (null != r) {
			AppActivity a = (AppActivity) (owner.activity);
			a.mGLView.queueEvent(r);
		}
	}

}
