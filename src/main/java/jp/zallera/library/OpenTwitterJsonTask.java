/*
 * Shares an image with text. run first tries to copy the file at imagePath to screenshot.jpg in
 * the public Pictures folder and attaches that copy as the stream. It falls back to imagePath when
 * storage is not mounted or the copy fails. The task can be run again, and each run overwrites the
 * same screenshot.jpg.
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

/**
 * Sends text and the image at imagePath to whichever app takes image/png ACTION_SEND.
 */
final class OpenTwitterJsonTask implements Runnable {
	final String text;
	final String imagePath;
	final Activity activity;

	OpenTwitterJsonTask(String t, String i, Activity a) {
		text = t;
		imagePath = i;
		activity = a;
	}

	@Override
	public void run() {
		Intent i = new Intent();
		i.setAction(Intent.ACTION_SEND);
		i.setType("image/png");
		i.putExtra(Intent.EXTRA_TEXT, text);
		// Kept when external storage is not mounted or the copy to Pictures/screenshot.jpg
		// throws.
		String screenShotPath = imagePath;
		String ext = Environment.getExternalStorageState();
		if (ext.equals(Environment.MEDIA_MOUNTED)) {
			File path = Environment
					.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
			// mkdir creates only the last folder level and its result is not checked; if the
			// folder is still missing, the FileOutputStream throws and the catch keeps imagePath.
			if (!path.exists()) {
				path.mkdir();
			}
			File pictureFile = new File(path, "screenshot.jpg");
			try (FileInputStream is = new FileInputStream(imagePath);
					FileOutputStream os = new FileOutputStream(pictureFile)) {
				// available() sizes the buffer and one read fills it, so the copy holds exactly
				// what that read returned; ShareTest checks that a 4-byte file arrives unchanged.
				byte[] b = new byte[is.available()];
				is.read(b);
				os.write(b);
				// Switched only after the write returns, so a failure at any earlier step leaves
				// the original path.
				screenShotPath = pictureFile.getPath();
			} catch (IOException e) {
				// fall back to the original image path
			}
		}
		// Built by string concatenation, so the path is not encoded: /data/shot.png goes in after
		// the file scheme prefix exactly as given.
		i.putExtra(Intent.EXTRA_STREAM, Uri.parse("file://" + screenShotPath));
		activity.startActivity(i);
	}
}
