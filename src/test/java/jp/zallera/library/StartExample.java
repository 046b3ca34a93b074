/*
 * Calls the bridge's start-up entry points on a freshly built AppActivity in the order the game
 * uses them. It drains the main looper so the queued foreground callback runs, then prints the
 * results.
 */
package jp.zallera.library;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.zallera.crosswordkensyo.AppActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: launches AppActivity as Android does, then calls NativeSupport as the native game
 * does and prints what came back. Not a test; run it with -Dtest=StartExample.
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample {
	@Test
	public void start() {
		Robolectric.buildActivity(AppActivity.class).setup();
		// Reset after setup, so the printed count covers only the calls below and not any made
		// while the activity started.
		ShadowNativeSupport.reset();

		NativeSupport.onEnterForeground();
		NativeSupport.visibleBanner();
		String version = NativeSupport.getAppVersion();
		String uuid = NativeSupport.getDeviceUUID();
		// Must come after onEnterForeground and before the prints; without it the printed count
		// would be 0.
		shadowOf(Looper.getMainLooper()).idle(); // the engine's event queue runs

		System.out.println("app version: " + version);
		System.out.println("device UUID: " + uuid);
		System.out.println("banner: "
				+ (AppActivity.adView.getVisibility() == View.VISIBLE ? "VISIBLE" : "INVISIBLE"));
		System.out.println("onEnterForegroundBack reached the native side: "
				+ ShadowNativeSupport.foregroundBacks + " time(s)");
	}
}
