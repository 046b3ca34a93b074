/*
 * Shares the internal share.png and a caption built into the code through an ACTION_SEND image/png
 * intent with no target component, so the system resolves which app receives it. When external
 * storage is mounted, the image is copied into public Pictures as screenshot.jpg and that copy is
 * attached. If storage is not mounted or the copy throws, the internal path is attached.
 */
package jp.zallera.library;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

final class GenericImageShare implements Runnable {
	final Activity activity;

	GenericImageShare(Activity a) {
		activity = a;
	}

	@Override
	public void run() {
		Intent i = new Intent();
		i.setAction(Intent.ACTION_SEND);
		i.setType("image/png");
		i.putExtra(Intent.EXTRA_TEXT,
				"おっさんきたでー #examplestudio #おっさん酒場 \n\n\n＿人人人人人人人人＿\n＞ わりとどうでもいい ＜\n￣Y^Y^Y^Y^Y^Y^Y￣\n"
						+ "http://promo.example/pr/ossan.php");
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
			try (FileInputStream is = new FileInputStream(
						activity.getFilesDir().getPath() + "/share.png");
					FileOutputStream os = new FileOutputStream(pictureFile)) {
				byte[] b = new byte[is.available()];
				is.read(b);
				os.write(b);
				// This is reached only after a full write, so an IOException keeps the internal
				// path as the attachment.
				screenShotPath = pictureFile.getPath();
			} catch (IOException e) {
				// fall back to the internal image path
			}
		}
		i.putExtra(Intent.EXTRA_STREAM, Uri.parse("file://" + screenShotPath));
		activity.startActivity(i);
	}
}
