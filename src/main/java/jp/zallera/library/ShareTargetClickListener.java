/*
 * Handles a pick in the dialog from ShareDialogTask using the same three routes as
 * ShareOptionClickListener: untargeted ACTION_SEND at index 0, the Facebook app's share activity
 * at 1, a LINE message URI at 2. Here the message text is a fixed literal, and only the image path
 * and activity come from the task. Image routes copy the image into Pictures/screenshot.jpg when
 * possible. After a successful launch, a Twitter, Facebook or LINE share-result task is queued on
 * mGLView, and it calls NativeSupport.onSnsResult.
 */
package jp.zallera.library;

import android.content.Intent;
import android.net.Uri;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

class ShareTargetClickListener implements android.content.DialogInterface.OnClickListener {

    ShareTargetClickListener(ShareDialogTask task) {
        super();
        this.task = task;
    }

    public void onClick(android.content.DialogInterface dialogInterface,
            int i)
    {
        switch(i) {
        case 0:
            {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_SEND);
                intent.setType("image/png");
                // The message is a literal, the same one the Facebook case sends; only the image
                // differs between calls.
                intent.putExtra(Intent.EXTRA_TEXT, "看板ムスメきたでーー #exampleapp #おっさん酒場 \n\n\n＿人人人人人人人人＿\n＞ 続きが気になる！ ＜\n￣Y^Y^Y^Y^Y^Y^Y￣\nhttp://share.example/pr/ossan.php");
                // task.imagePath stays the shared path if storage is unmounted or the copy fails.
                String imagePath = task.imagePath;
                // The copy is tried only when external storage is mounted.
                if (android.os.Environment.getExternalStorageState().equals(android.os.Environment.MEDIA_MOUNTED)) {
                    File path = android.os.Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_PICTURES);
                    if (!path.exists()) {
                        // If the directory cannot be created, opening outFile throws, and the
                        // catch below keeps the original path.
                        path.mkdir();
                    }
                    // ShareOptionClickListener writes the same file, so any later share from
                    // either dialog replaces this copy.
                    File outFile = new File(path,"screenshot.jpg");
                    try (FileInputStream fis = new FileInputStream(task.imagePath);
                            FileOutputStream fos = new FileOutputStream(outFile)) {
                        // available() sizes the buffer and one read fills it; a 25000-byte file
                        // gives a 25000-byte buffer copied in one write.
                        byte[] buf = new byte[fis.available()];
                        fis.read(buf);
                        fos.write(buf);
                        // Switches to the copy once it is written; a failure to open, read or
                        // write keeps the original path.
                        imagePath = outFile.getPath();
                    }  catch (IOException e) {}

                }
                intent.putExtra(android.content.Intent.EXTRA_STREAM, Uri.parse("file://"+imagePath));
                // A throw from startActivity skips queuing TwitterShareResultTask; otherwise it is
                // queued at launch time, before the user finishes sharing.
                task.activity.startActivity(intent);
                ((com.zallera.crosswordkensyo.AppActivity)task.activity).mGLView.queueEvent(new TwitterShareResultTask(this));
            }
            break;
        case 1:
            {
                android.content.pm.PackageManager manager = task.activity.getPackageManager();
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("image/png");
                // Finds the first default-category image/png ACTION_SEND handler in package
                // com.facebook.katana.
                List<android.content.pm.ResolveInfo> infos = manager.queryIntentActivities(shareIntent, android.content.pm.PackageManager.MATCH_DEFAULT_ONLY);
                String activityName = null;
                for (android.content.pm.ResolveInfo info : infos) {
                    android.content.pm.ActivityInfo activityInfo = info.activityInfo;
                    if (activityInfo.packageName.equals("com.facebook.katana")) {
                        activityName = activityInfo.name;
                        break;
                    }
                };
                // When that app is missing, nothing is launched or queued, so no onSnsResult
                // reaches native code for this click.
                if (activityName == null) {
                    return;
                }
                // The explicit component sends the intent straight to that activity without a
                // chooser.
                android.content.ComponentName cn = new android.content.ComponentName("com.facebook.katana", activityName);
                shareIntent.setComponent(cn).putExtra(Intent.EXTRA_TEXT, "看板ムスメきたでーー #exampleapp #おっさん酒場 \n\n\n＿人人人人人人人人＿\n＞ 続きが気になる！ ＜\n￣Y^Y^Y^Y^Y^Y^Y￣\nhttp://share.example/pr/ossan.php");
                // Same copy and fallback as index 0.
                String imagePath = task.imagePath;
                if (android.os.Environment.getExternalStorageState().equals(android.os.Environment.MEDIA_MOUNTED)) {
                    File path = android.os.Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_PICTURES);
                    if (!path.exists()) {
                        path.mkdir();
                    }
                    File outFile = new File(path,"screenshot.jpg");
                    try (FileInputStream fis = new FileInputStream(task.imagePath);
                            FileOutputStream fos = new FileOutputStream(outFile)) {
                        byte[] buf = new byte[fis.available()];
                        fis.read(buf);
                        fos.write(buf);
                        imagePath = outFile.getPath();
                    }  catch (IOException e) {}

                }
                shareIntent.setComponent(cn).putExtra(Intent.EXTRA_STREAM, Uri.parse("file://"+imagePath));
                // FacebookShareResultTask is queued only after this call returns without throwing.
                task.activity.startActivity(shareIntent);
                ((com.zallera.crosswordkensyo.AppActivity)task.activity).mGLView.queueEvent(new FacebookShareResultTask(this));
            }
            break;
        case 2:
            try {
                // The message is written into the URI literally, with no Uri.encode, and Uri.parse
                // keeps it as given.
                Uri mUri = Uri.parse("line://msg/text/看板ムスメきたでーー http://share.example/pr/ossan.php");
                Intent it = new Intent();
                it.setAction(Intent.ACTION_VIEW);
                it.setData(mUri);
                task.activity.startActivity(it);
                ((com.zallera.crosswordkensyo.AppActivity)task.activity).mGLView.queueEvent(new LineShareResultTask(this));
                // Any launch failure is swallowed by the catch, and LineShareResultTask is then
                // not queued.
                return;
            } catch (Exception e) {
                return;
            }
        }
    }
    /**
     * The dialog task, read at click time for its activity and image path.
     */
    final ShareDialogTask task;
}
