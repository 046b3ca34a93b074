/*
 * Static entry points that begin by casting Cocos2dxActivity.getContext() to Activity or
 * AppActivity, except debug_log_out, getSystemVersion and the native declarations. Query methods
 * such as getDeviceUUID, getAppVersion, getNetworkStatus and the preference readers answer at once
 * on the calling thread. Action methods, such as the clipboard, share-dialog and browser ones,
 * build a Runnable and post it with runOnUiThread, so they return before the work happens. Share
 * results travel back the other way: result tasks queued by the dialog listeners call the native
 * onSnsResult or onSnsResultTxt declared here.
 */
package jp.zallera.library;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.Display;
import android.view.WindowManager;

import com.zallera.crosswordkensyo.AppActivity;

import java.util.UUID;

import org.cocos2dx.lib.Cocos2dxActivity;

public class NativeSupport
{
    /* debug */
    public static void debug_log_out() {
        // Writes one fixed message at error level under a fixed tag.
        String TAG = "KOKO";
        Log.e( TAG, "KITERUYO!!" );
    }
    public static void cancelLocalNotification() {
        // The cast throws ClassCastException if the current context is not an AppActivity.
        // runOnUiThread runs the task immediately when already on the UI thread and otherwise
        // queues it.
        final AppActivity act = (AppActivity)Cocos2dxActivity.getContext();
        act.runOnUiThread(new EmptyAction());
    }

    public static void setLocalNotification(int days) {
        final AppActivity act = (AppActivity)Cocos2dxActivity.getContext();
        act.runOnUiThread(new CancelNotificationRunnable());
    }

    public static void copyClipboard(String text)
    {
        final AppActivity act = (AppActivity)Cocos2dxActivity.getContext();
        // The text goes to CopyToClipboardRunnable along with the activity; the clipboard changes
        // later on the UI thread, after this method has returned.
        act.runOnUiThread(new CopyToClipboardRunnable(act, text));
    }

    public static void onEnterForeground()
    {
        final AppActivity activity = (AppActivity)Cocos2dxActivity.getContext();
        activity.runOnUiThread(new ForegroundEventRunnable(activity));
    }

    /**
     * Declared here and implemented in the loaded native library; calling it before that library
     * is loaded throws UnsatisfiedLinkError.
     */
    public static native void onEnterForegroundBack();

    private static WindowManager mWm;

    @SuppressLint("NewApi")
    public static int getDisplayX() {
        Display display =
        ((Activity)Cocos2dxActivity.getContext()).getWindowManager().getDefaultDisplay();
        int height = 0;
        // Returns the default display's height in pixels. API 13 (HONEYCOMB_MR2) and below read
        // the older getHeight; newer levels fill a Point through getSize and take its y.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.HONEYCOMB_MR2) {
            height = display.getHeight();
        }
        else {
            Point size = new Point();
            display.getSize(size);
            height = size.y;
        }
        return height;
    }

    public static String getDeviceUUID()
    {
        Activity activity = (Activity)Cocos2dxActivity.getContext();
        SharedPreferences setting = PreferenceManager.getDefaultSharedPreferences(activity);
        // The id is kept in default shared preferences under app_udid_value, and an absent or
        // empty stored value counts as not yet created.
        String deviceUuid = setting.getString("app_udid_value", "");

        if (deviceUuid.compareTo("") == 0) {
            deviceUuid = UUID.randomUUID().toString();
            SharedPreferences.Editor editor = setting.edit();
            editor.putString("app_udid_value", deviceUuid);
            // commit writes synchronously, so the new id is stored before it is returned and later
            // calls read back the same value instead of generating another.
            editor.commit();
        }

        return deviceUuid;
    }

    public static String getSystemVersion()
    {
        return Build.VERSION.RELEASE;
    }

    public static String getAppVersion()
    {
		// Stays empty if the package lookup below throws.
		String versionName = "";
		Activity activity = (Activity)Cocos2dxActivity.getContext();
		PackageManager pm = activity.getPackageManager();
		
		try {
			// Flags 0 requests only the basic PackageInfo for this app's own package.
			PackageInfo packageInfo = pm.getPackageInfo( activity.getPackageName(), 0 );
			versionName = packageInfo.versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
        return versionName;
    }

    public static int getNetworkStatus() {
        AppActivity currentActivity = (AppActivity)Cocos2dxActivity.getContext();
        ConnectivityManager connectivityManager = (ConnectivityManager)currentActivity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo gives null when there is no default network.
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();

        // Returns -1 only when an active network exists and reports isConnected; both no network
        // and a network that is not yet connected give 0.
        if (activeNetworkInfo == null) {
            // ネットワークに接続されていない
            return 0;
        } else {
            if (activeNetworkInfo.isConnected()) {
                // ネットワークに接続できる
                return -1;
            }
            return 0;
        }
    }

    public static int getSPBoolean(String name) {
        final AppActivity activity = (AppActivity) Cocos2dxActivity.getContext();
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);
        // A missing key reads as false, so the result is 1 only for a stored true. A key holding a
        // non-boolean value makes getBoolean throw ClassCastException.
        boolean val = prefs.getBoolean( name, false);
        if (val) return 1;
        else return 0;
    }

    public static String getSPString(String name) {
        final AppActivity activity = (AppActivity) Cocos2dxActivity.getContext();
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);
        // A missing key yields the empty string, never null.
        return prefs.getString( name, "");
    }

    public static void openFacebook() {
        final Activity activity = (Activity)Cocos2dxActivity.getContext();
        activity.runOnUiThread(new FacebookImageShareFixed(activity));
    }

    public static void openTwitter() {
        final Activity activity = (Activity)Cocos2dxActivity.getContext();
        activity.runOnUiThread(new GenericImageShare(activity));
    }


    public static void openTwitter_bonus(final String text)
    {
        final Activity activity = (Activity)Cocos2dxActivity.getContext();
        // The text is captured in OpenTwitterBonusTask and read when that task runs on the UI
        // thread.
        activity.runOnUiThread(new OpenTwitterBonusTask(text, activity));
    }

    public static void openAd1() {
        final Activity activity = (Activity)Cocos2dxActivity.getContext();
        activity.runOnUiThread(new EmptyRunnable());
    }

    public static void openAppirater() {
        final Activity activity = (Activity)Cocos2dxActivity.getContext();
        // Same RateAppRunnable as openReview; here the cast to AppActivity happens on the calling
        // thread before posting.
        activity.runOnUiThread(new RateAppRunnable((AppActivity) activity));
    }

    /**
     * Called back by the result tasks after a share is launched: onSnsResult by the image-share
     * result tasks, onSnsResultTxt by TextLineResultTask.
     */
    public static native void onSnsResult();
    public static native void onSnsResultTxt();

    public static void sendAnalyticsScreen(String s)
    {
        final AppActivity act = (AppActivity) Cocos2dxActivity.getContext();
        act.runOnUiThread(new EmptyTask());
    }

    public static void hitAnalyticsEvent(int s)
    {
        final AppActivity act = (AppActivity) Cocos2dxActivity.getContext();
        act.runOnUiThread(new EmptyTask());
    }

    public static void initGameFeat()
    {
        final Activity activity = (Activity) Cocos2dxActivity.getContext();
        activity.runOnUiThread(new EmptyRunnable());
    }

    public static void visibleBanner()
    {
        final AppActivity act = (AppActivity) Cocos2dxActivity.getContext();
        // Both banner methods post a task holding the AppActivity, so visibility changes on the UI
        // thread after these calls return.
        act.runOnUiThread(new ShowAdRunnable(act));
    }
    public static void hiddenBanner()
    {
        final AppActivity act = (AppActivity) Cocos2dxActivity.getContext();
        act.runOnUiThread(new HideAdRunnable(act));
    }
    public static void openKumaOsusume()
    {
        final Activity act = (Activity) Cocos2dxActivity.getContext();
        act.runOnUiThread(new OpenAdPageRunnable(act));
    }
    public static void openTasuke()
    {
        final Activity act = (Activity) Cocos2dxActivity.getContext();
        act.runOnUiThread(new EmptyRunnable());
    }
    public static void openAdAmoad()
    {
        final AppActivity act = (AppActivity) Cocos2dxActivity.getContext();
        act.runOnUiThread(new EmptyRunnable());
    }
    public static void openBanner()
    {
        final Activity act = (Activity) Cocos2dxActivity.getContext();
        act.runOnUiThread(new EmptyRunnable());
    }

    public static void openZallera()
    {
        final Activity act = (Activity) Cocos2dxActivity.getContext();
        // openZallera and the no-argument openBrowser post the same OpenSiteRunnable.
        act.runOnUiThread(new OpenSiteRunnable(act));
    }

    public static void openKanbanTwitter()
    {
        final Activity act = (Activity) Cocos2dxActivity.getContext();
        act.runOnUiThread(new OpenKanbanTwitterTask(act));
    }
    
    public static void openReview()
    {
        final AppActivity act = (AppActivity) Cocos2dxActivity.getContext();
        act.runOnUiThread(new RateAppRunnable(act));
    }

    public static void openBrowser()
    {
        final Activity act = (Activity) Cocos2dxActivity.getContext();
        act.runOnUiThread(new OpenSiteRunnable(act));
    }

    private static Boolean boInter = false;
    private static com.google.android.gms.ads.InterstitialAd inter;

    /**
     * This overload hands the url to OpenUrlTask, which views it with ACTION_VIEW on the UI
     * thread; if no app can open it, startActivity throws there, not in this method.
     */
    public static void openBrowser(String url)
    {
        final Activity act = (Activity) Cocos2dxActivity.getContext();
        act.runOnUiThread(new OpenUrlTask(url, act));
    }

    public static void openTwitter_json(final String imagePath, final String text)
    {
        final Activity activity = (Activity)Cocos2dxActivity.getContext();
        // OpenTwitterJsonTask takes text before imagePath, the reverse of this method's
        // parameters.
        activity.runOnUiThread(new OpenTwitterJsonTask(text, imagePath, activity));
    }

    public static void openFacebook_json(final String imagePath, final String text){
        final Activity activity = (Activity)Cocos2dxActivity.getContext();
        // FacebookImageShare receives the text before imagePath, the reverse of this method's
        // order.
        activity.runOnUiThread(new FacebookImageShare(activity, text, imagePath));
    }

    /**
     * imagePath is the path of the image file to share.
     */
    public static void openShare(final String imagePath){
        final Activity activity = (Activity)Cocos2dxActivity.getContext();
        // The dialog's choices go to ShareTargetClickListener, which pairs this image with fixed
        // message text.
        activity.runOnUiThread(new ShareDialogTask(activity, imagePath));
    }

    /**
     * The image path comes first here, but after the text in ShareDialogWithDataTask's
     * constructor.
     */
    public static void openShare_json(final String imagePath, final String text, final String facebookText, final String lineText){
        final Activity activity = (Activity)Cocos2dxActivity.getContext();
        // ShareOptionClickListener later sends text with the generic share, facebookText with the
        // Facebook one and lineText with the LINE one.
        activity.runOnUiThread(new ShareDialogWithDataTask(activity, text, imagePath, facebookText, lineText));
    }

    public static void openShare_onlytxt(){
        final Activity activity = (Activity)Cocos2dxActivity.getContext();
        activity.runOnUiThread(new ShareDialogRunnable(activity));
    }

    public static void openShare_onlytxt_json(String imagePath, String facebookText, String lineText, String twitterText) {
        final Activity activity = (Activity) Cocos2dxActivity.getContext();
        // Arguments are reordered for the task: facebookText, then imagePath, lineText and
        // twitterText.
        activity.runOnUiThread(new OpenShareTextOnlyJsonTask(activity, facebookText, imagePath, lineText, twitterText));
    }

}
