/*
 * Robolectric tests of NativeSupport's bridge calls other than sharing, each run against an
 * AppActivity that RunningApp launched fresh. Work a call queues is checked through next(), which
 * drains the main looper before it takes the next started activity, and native callbacks are read
 * from ShadowNativeSupport's counters.
 */
package jp.zallera.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;

import com.zallera.crosswordkensyo.AppActivity;

import java.util.UUID;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;

public class NativeSupportTest extends RunningApp {

	@Test
	public void appStartsAsTheLauncherActivityWithEngineViewAndBanner() {
		Intent launch = activity.getPackageManager()
				.getLaunchIntentForPackage("com.zallera.crosswordkensyo");
		// getLaunchIntentForPackage resolves the manifest's launcher activity, so this fails if
		// the launcher entry moves to another class.
		assertEquals(AppActivity.class.getName(), launch.getComponent().getClassName());
		// getContext is static and set in onCreate, so it must name the activity RunningApp built
		// for this test and not an earlier one.
		assertSame(activity, Cocos2dxActivity.getContext());
		assertSame(activity, activity.mGLView.getContext());
		assertEquals(View.VISIBLE, activity.mGLView.getVisibility());
		assertEquals(View.VISIBLE, AppActivity.adView.getVisibility());
		// A shared parent means both views live in AppActivity's FrameLayout.
		assertSame(activity.mGLView.getParent(), AppActivity.adView.getParent());
	}

	@Test
	public void bannerIsShownAndHidden() {
		// Hiding uses INVISIBLE, not GONE, so the strip keeps its place in the layout.
		NativeSupport.hiddenBanner();
		assertEquals(View.INVISIBLE, AppActivity.adView.getVisibility());
		NativeSupport.visibleBanner();
		assertEquals(View.VISIBLE, AppActivity.adView.getVisibility());
	}

	@Test
	public void foregroundCallbackRunsOnceFromTheEngineQueue() {
		// The call only queues the callback, so the count stays 0 until next() idles the main
		// looper; it then becomes exactly 1, so one call must queue exactly one
		// onEnterForegroundBack.
		NativeSupport.onEnterForeground();
		assertEquals(0, ShadowNativeSupport.foregroundBacks);
		next();
		assertEquals(1, ShadowNativeSupport.foregroundBacks);
	}

	@Test
	public void copyClipboardSetsThePrimaryClip() {
		// Uses non-ASCII text to check that the clip keeps the characters unchanged.
		NativeSupport.copyClipboard("クロスワード");
		ClipboardManager cm = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
		assertEquals("クロスワード", cm.getPrimaryClip().getItemAt(0).getText().toString());
	}

	@Test
	public void deviceUuidIsKeptAndAnEmptyOneReplaced() {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);
		// An empty stored value must be treated like a missing one: getDeviceUUID has to write a
		// new UUID under app_udid_value.
		prefs.edit().putString("app_udid_value", "").commit();
		String uuid = NativeSupport.getDeviceUUID();
		// fromString throws IllegalArgumentException when the string is not in UUID form, which
		// fails the test.
		UUID.fromString(uuid);
		assertEquals(uuid, prefs.getString("app_udid_value", null));
		// The second call must return the stored value rather than generate a new one.
		assertEquals(uuid, NativeSupport.getDeviceUUID());
	}

	@Test
	public void versionsComeFromTheSystemAndTheManifest() {
		assertEquals(Build.VERSION.RELEASE, NativeSupport.getSystemVersion());
		// getAppVersion must return the package's version name, which the test expects to be 1.0.
		assertEquals("1.0", NativeSupport.getAppVersion());
	}

	@Test
	@Config(qualifiers = "w360dp-h640dp-mdpi")
	public void displayXIsTheDisplayHeight() {
		// At mdpi the 360x640dp display is 360 x 640 px, and getDisplayX must give 640, the
		// height, not the 360 px width.
		assertEquals(640, NativeSupport.getDisplayX());
	}

	@Test
	public void networkStatusIsMinusOneOnlyWhenConnected() {
		// Robolectric's default active network counts as connected and gives -1; a disconnected
		// network and no network at all both give 0.
		assertEquals(-1, NativeSupport.getNetworkStatus());
		ConnectivityManager cm =
				(ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
				NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, true,
				NetworkInfo.State.DISCONNECTED));
		assertEquals(0, NativeSupport.getNetworkStatus());
		shadowOf(cm).setActiveNetworkInfo(null);
		assertEquals(0, NativeSupport.getNetworkStatus());
	}

	@Test
	public void storedSettingsAreReadWithDefaultsForMissingKeys() {
		PreferenceManager.getDefaultSharedPreferences(activity).edit()
				.putBoolean("sound", true).putString("name", "kuma").commit();
		// Booleans come back as the ints 1 or 0; a missing key reads as false, hence 0, and a
		// missing string reads as an empty string.
		assertEquals(1, NativeSupport.getSPBoolean("sound"));
		assertEquals("kuma", NativeSupport.getSPString("name"));
		assertEquals(0, NativeSupport.getSPBoolean("missing"));
		assertEquals("", NativeSupport.getSPString("missing"));
	}

	@Test
	public void pagesOpenWithActionView() {
		NativeSupport.openZallera();
		// openZallera and openBrowser with no argument must open the same page.
		assertView("http://promo.example/pr/", next());
		NativeSupport.openBrowser();
		assertView("http://promo.example/pr/", next());
		NativeSupport.openKumaOsusume();
		assertView("http://www.ccform.biz/click/?clid=YOUR_CLID&cpid=YOUR_CPID&gpccid=YOUR_GPCCID&guid=on", next());
		NativeSupport.openKanbanTwitter();
		assertView("https://twitter.com/example_account", next());
		// The overload with an address passes it through unchanged, query string included.
		NativeSupport.openBrowser("https://example.org/a?b=c");
		assertView("https://example.org/a?b=c", next());
	}

	@Test
	public void reviewOpensTheAppsOwnStorePage() {
		NativeSupport.openReview();
		// Both calls must open the same store page, built from the app's own package id.
		assertView("market://details?id=com.zallera.crosswordkensyo", next());
		NativeSupport.openAppirater();
		assertView("market://details?id=com.zallera.crosswordkensyo", next());
	}

	@Test
	public void bonusTweetSendsPlainText() {
		NativeSupport.openTwitter_bonus("ボーナス");
		Intent sent = next();
		// The started intent is the ACTION_SEND itself, not a chooser wrapping it.
		assertEquals(Intent.ACTION_SEND, sent.getAction());
		assertEquals("text/plain", sent.getType());
		assertEquals("ボーナス", sent.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void notificationAdAndAnalyticsCallsStartNothing() {
		// Each of these must return without starting an activity, showing a dialog or calling
		// either share callback.
		NativeSupport.setLocalNotification(3);
		NativeSupport.cancelLocalNotification();
		NativeSupport.openAd1();
		NativeSupport.openTasuke();
		NativeSupport.openAdAmoad();
		NativeSupport.openBanner();
		NativeSupport.initGameFeat();
		NativeSupport.sendAnalyticsScreen("title");
		NativeSupport.hitAnalyticsEvent(1);
		// next() idles the looper first, so work these calls posted for later would still show up
		// here.
		assertNull(next());
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		// The sum is 0 only if neither counter moved.
		assertEquals(0, ShadowNativeSupport.snsResults + ShadowNativeSupport.snsResultsTxt);
	}

	@Test
	public void debugLogIsWrittenUnderKoko() {
		NativeSupport.debug_log_out();
		// Takes the first entry under the KOKO tag, so an earlier entry with that tag would be the
		// one checked.
		ShadowLog.LogItem item = ShadowLog.getLogsForTag("KOKO").get(0);
		assertEquals(Log.ERROR, item.type);
		assertEquals("KITERUYO!!", item.msg);
	}

	/**
	 * Compares only the action and the data string; extras, flags and the target component are not
	 * checked.
	 */
	private static void assertView(String uri, Intent intent) {
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals(uri, intent.getDataString());
	}
}
