/*
 * Base class for the Robolectric tests: before each test it zeroes ShadowNativeSupport's counters,
 * then creates, starts and resumes AppActivity and keeps it in activity. Subclasses call next() to
 * drain queued work and read the one activity that was started, and call installFacebook so that
 * shares aimed at the Facebook activity resolve.
 */
package jp.zallera.library;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import com.zallera.crosswordkensyo.AppActivity;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Launches AppActivity under Robolectric, as Android does, before each test. */
@RunWith(RobolectricTestRunner.class)
public abstract class RunningApp {
	/**
	 * The component that installFacebook registers; ShareTest compares the components of sent
	 * intents with it.
	 */
	static final ComponentName FACEBOOK =
			new ComponentName("com.facebook.katana", "com.facebook.katana.ShareActivity");

	AppActivity activity;

	@Before
	public void launch() {
		// The counters are static, so without this reset the counts from one test would carry into
		// the next.
		ShadowNativeSupport.reset();
		activity = Robolectric.buildActivity(AppActivity.class).setup().get();
	}

	/** Runs what is posted to the main looper, then returns the next activity started. */
	Intent next() {
		// Posted work and engine queue events both run on the main looper here, so one idle covers
		// both.
		shadowOf(Looper.getMainLooper()).idle();
		// Pops the queue of started activities: each call returns the next intent, or null when
		// none is left.
		return shadowOf(activity).getNextStartedActivity();
	}

	void installFacebook() throws Exception {
		// Matches ACTION_SEND with the DEFAULT category for both image/png and text/plain, so both
		// image and text shares can reach this activity.
		IntentFilter filter = new IntentFilter(Intent.ACTION_SEND);
		filter.addCategory(Intent.CATEGORY_DEFAULT);
		filter.addDataType("image/png");
		filter.addDataType("text/plain");
		// Adds the activity only when it is absent, so a second call in one test adds no duplicate
		// activity.
		shadowOf(activity.getPackageManager()).addActivityIfNotPresent(FACEBOOK);
		shadowOf(activity.getPackageManager()).addIntentFilterForActivity(FACEBOOK, filter);
	}
}
