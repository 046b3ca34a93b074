/*
 * Handles a pick in the dialog built by ShareDialogWithDataTask, reading that task's texts, image
 * path and activity when the click happens. Index 0 sends image and text through an untargeted
 * ACTION_SEND, 1 aims the same kind of intent at the Facebook app's share activity, and 2 opens a
 * LINE message URI; any other index does nothing. Both image routes first try to copy the image
 * into the public Pictures directory. After a successful launch, a result task is queued on the
 * AppActivity's mGLView so native code learns of the share.
 */
package jp.zallera.library;

import android.content.Intent;
import android.net.Uri;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

class ShareOptionClickListener implements android.content.DialogInterface.OnClickListener {

    ShareOptionClickListener(ShareDialogWithDataTask task) {
        super();
        this.task = task;
    }

    public void onClick(android.content.DialogInterface dialogInterface,
            int i)
    {
        switch(i) {
        case 0:
            {
                // No component or chooser is set, so the system resolves any app that accepts
                // image/png ACTION_SEND.
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_SEND);
                intent.setType("image/png");
                intent.putExtra(Intent.EXTRA_TEXT, task.text);
                String imagePath = task.imagePath;
                // Copying is tried only with mounted external storage; otherwise the original path
                // is shared as given.
                if (android.os.Environment.getExternalStorageState().equals(android.os.Environment.MEDIA_MOUNTED)) {
                    File path = android.os.Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_PICTURES);
                    if (!path.exists()) {
                        // If mkdir fails, opening outFile throws, and the catch keeps the original
                        // path.
                        path.mkdir();
                    }
                    // Every share writes the same name, replacing any earlier screenshot.jpg.
                    File outFile = new File(path,"screenshot.jpg");
                    try (FileInputStream fis = new FileInputStream(task.imagePath);
                            FileOutputStream fos = new FileOutputStream(outFile)) {
                        // The file is copied with a single read into a buffer sized by
                        // available(); a 40000-byte image gives a 40000-byte buffer written back
                        // in one write.
                        byte[] buf = new byte[fis.available()];
                        fis.read(buf);
                        fos.write(buf);
                        // Reached only when open, read and write succeed.
                        imagePath = outFile.getPath();
                    }  catch (IOException e) {}

                }
                intent.putExtra(android.content.Intent.EXTRA_STREAM, Uri.parse("file://"+imagePath));
                // If startActivity throws, the following queueEvent is skipped; otherwise
                // TwitterImageResultTask is queued right after launch, not when the target app
                // finishes.
                task.activity.startActivity(intent);
                ((com.zallera.crosswordkensyo.AppActivity)task.activity).mGLView.queueEvent(new TwitterImageResultTask(this));
            }
            break;
        case 1:
            {
                android.content.pm.PackageManager manager = task.activity.getPackageManager();
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("image/png");
                // Lists activities in the default category that handle image/png ACTION_SEND; the
                // loop keeps the first whose package is com.facebook.katana.
                List<android.content.pm.ResolveInfo> infos = manager.queryIntentActivities(shareIntent, android.content.pm.PackageManager.MATCH_DEFAULT_ONLY);
                String activityName = null;
                for (android.content.pm.ResolveInfo info : infos) {
                    android.content.pm.ActivityInfo activityInfo = info.activityInfo;
                    if (activityInfo.packageName.equals("com.facebook.katana")) {
                        activityName = activityInfo.name;
                        break;
                    }
                };
                // Without that app the click returns early: no intent starts and no result task is
                // queued, so native code gets no onSnsResult for this attempt.
                if (activityName == null) {
                    return;
                }
                android.content.ComponentName cn = new android.content.ComponentName("com.facebook.katana", activityName);
                // Naming the component sends the intent straight to that activity without a
                // chooser; the later setComponent sets the same name again.
                shareIntent.setComponent(cn).putExtra(Intent.EXTRA_TEXT, task.facebookText);
                String imagePath = task.imagePath;
                if (android.os.Environment.getExternalStorageState().equals(android.os.Environment.MEDIA_MOUNTED)) {
                    File path = android.os.Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_PICTURES);
                    if (!path.exists()) {
                        path.mkdir();
                    }
                    File outFile = new File(path,"screenshot.jpg");
                    // Same copy into Pictures as index 0, with the same fallback to task.imagePath
                    // on any IOException.
                    try (FileInputStream fis = new FileInputStream(task.imagePath);
                            FileOutputStream fos = new FileOutputStream(outFile)) {
                        byte[] buf = new byte[fis.available()];
                        fis.read(buf);
                        fos.write(buf);
                        imagePath = outFile.getPath();
                    }  catch (IOException e) {}

                }
                shareIntent.setComponent(cn).putExtra(Intent.EXTRA_STREAM, Uri.parse("file://"+imagePath));
                // FacebookImageResultTask is queued only if this call returns without throwing.
                task.activity.startActivity(shareIntent);
                ((com.zallera.crosswordkensyo.AppActivity)task.activity).mGLView.queueEvent(new FacebookImageResultTask(this));
            }
            break;
        case 2:
            // Any exception from building or launching, such as no app handling line: URIs, is
            // swallowed, and LineImageResultTask is then not queued.
            try {
                // lineText is percent-encoded, so '#', '?', '%' or '/' in it stay in the message.
                String url = "line://msg/text/" + Uri.encode(task.lineText);
                // For lineText "a b#c" the path ends in a%20b%23c.
                Uri mUri = Uri.parse(url);
                Intent it = new Intent();
                it.setAction(Intent.ACTION_VIEW);
                it.setData(mUri);
                task.activity.startActivity(it);
                ((com.zallera.crosswordkensyo.AppActivity)task.activity).mGLView.queueEvent(new LineImageResultTask(this));
            } catch (Exception e) {
            }
            break;
        }
    }
    /**
     * The owning dialog task; its fields are read at click time, not copied.
     */
    final ShareDialogWithDataTask task;
}
