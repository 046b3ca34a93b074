/*
 * Robolectric tests of NativeSupport's share calls: direct image shares, the Facebook shares and
 * the three four-item pickers. Every test starts with external storage unmounted, so shares keep
 * the path they were given. pick() opens a picker, checks its labels, clicks one item and returns
 * the intent that was started. The counters then show which native callback fired: onSnsResult for
 * the image pickers and onSnsResultTxt for the text-only ones, with none for the cancel item.
 */
package jp.zallera.library;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import java.io.File;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;

public class ShareTest extends RunningApp {
	/**
	 * The file need not exist: with storage unmounted no copy is tried, so the path reaches the
	 * intent unchanged.
	 */
	static final String IMAGE = "/data/shot.png";

	@Before
	public void storageNotMounted() {
		// Unmounted is the default for every test, so paths stay as given; only the copy test
		// mounts storage.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
	}

	@Test
	public void imageShareCopiesSharePngToPicturesWhenMounted() throws Exception {
		// Four bytes only; the copy is compared byte for byte, not decoded as an image.
		byte[] png = {(byte) 0x89, 'P', 'N', 'G'};
		// openTwitter takes no path, so the test writes share.png in the files folder, which the
		// Facebook test shows is where that path points.
		Files.write(new File(activity.getFilesDir(), "share.png").toPath(), png);
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		NativeSupport.openTwitter();
		Intent sent = next();
		assertSend("image/png", sent);
		// Only the end of the text is checked, against the promo page address; the start of the
		// text is left free.
		assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).endsWith("http://promo.example/pr/ossan.php"));
		File copy = new File(Environment.getExternalStoragePublicDirectory(
				Environment.DIRECTORY_PICTURES), "screenshot.jpg");
		// The stream points at the copy in Pictures, not at share.png, because storage is mounted.
		assertEquals(Uri.parse("file://" + copy.getPath()), sent.getParcelableExtra(Intent.EXTRA_STREAM));
		assertArrayEquals(png, Files.readAllBytes(copy.toPath()));
	}

	@Test
	public void facebookImageShareGoesToTheFacebookApp() throws Exception {
		installFacebook();
		NativeSupport.openFacebook();
		Intent sent = next();
		assertSend("image/png", sent);
		// The Facebook share is sent to that activity explicitly, so installFacebook must run
		// before the call.
		assertEquals(FACEBOOK, sent.getComponent());
		// Storage is not mounted, so the stream is share.png itself in the files folder.
		assertStream(activity.getFilesDir().getPath() + "/share.png", sent);
	}

	@Test
	public void facebookAbsentStartsNothingAndReportsNothing() {
		// Without the Facebook activity installed, neither openFacebook nor picker item 1 starts
		// anything or reports onSnsResult.
		NativeSupport.openFacebook();
		assertNull(next());
		// pick still opens the picker and checks it; only the launch after item 1 is missing.
		assertNull(pick(() -> NativeSupport.openShare(IMAGE), 1));
		assertEquals(0, ShadowNativeSupport.snsResults);
	}

	@Test
	public void sharesWithDataKeepTheOriginalPathWhenNotMounted() throws Exception {
		// Arguments are the path, then the text.
		NativeSupport.openTwitter_json(IMAGE, "tweet-text");
		Intent sent = next();
		assertSend("image/png", sent);
		assertEquals("tweet-text", sent.getStringExtra(Intent.EXTRA_TEXT));
		assertStream(IMAGE, sent);

		installFacebook();
		// Facebook takes the same argument order, and both the text and the path pass through
		// unchanged.
		NativeSupport.openFacebook_json(IMAGE, "facebook-text");
		sent = next();
		assertEquals(FACEBOOK, sent.getComponent());
		assertEquals("facebook-text", sent.getStringExtra(Intent.EXTRA_TEXT));
		assertStream(IMAGE, sent);
	}

	@Test
	public void sharePickerSharesThenReportsSnsResult() throws Exception {
		installFacebook();
		Runnable open = () -> NativeSupport.openShare(IMAGE);
		// Item 0 is Twitter: image/png, with the share page address at the end of the text.
		Intent sent = pick(open, 0);
		assertSend("image/png", sent);
		assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).endsWith("http://share.example/pr/ossan.php"));
		assertStream(IMAGE, sent);
		assertEquals(FACEBOOK, pick(open, 1).getComponent());
		// Item 2 opens a LINE message URI instead of an ACTION_SEND; only its prefix is checked
		// because the text follows it.
		assertTrue(pick(open, 2).getDataString().startsWith("line://msg/text/"));
		// Cancel starts nothing and adds no callback, so the three other picks give a count of 3.
		assertNull(pick(open, 3));
		assertEquals(3, ShadowNativeSupport.snsResults);
		assertEquals(0, ShadowNativeSupport.snsResultsTxt);
	}

	@Test
	public void sharePickerWithDataUsesTheGivenTexts() throws Exception {
		installFacebook();
		// Arguments are the path, then the tweet, Facebook and LINE texts.
		Runnable open = () -> NativeSupport.openShare_json(IMAGE, "tweet-text", "facebook-text", "line-text");
		Intent sent = pick(open, 0);
		assertEquals("tweet-text", sent.getStringExtra(Intent.EXTRA_TEXT));
		assertStream(IMAGE, sent);
		sent = pick(open, 1);
		assertEquals(FACEBOOK, sent.getComponent());
		assertEquals("facebook-text", sent.getStringExtra(Intent.EXTRA_TEXT));
		// The LINE text is appended unchanged after the LINE message prefix.
		assertEquals("line://msg/text/line-text", pick(open, 2).getDataString());
		assertNull(pick(open, 3));
		assertEquals(3, ShadowNativeSupport.snsResults);
	}

	@Test
	public void textSharePickerSharesTextThenReportsSnsResultTxt() throws Exception {
		installFacebook();
		Runnable open = () -> NativeSupport.openShare_onlytxt();
		// In this picker, Twitter and Facebook send text/plain.
		assertSend("text/plain", pick(open, 0));
		Intent sent = pick(open, 1);
		assertSend("text/plain", sent);
		assertEquals(FACEBOOK, sent.getComponent());
		assertTrue(pick(open, 2).getDataString().startsWith("line://msg/text/"));
		assertNull(pick(open, 3));
		// Each of the three launching picks adds one onSnsResultTxt, and the cancel item adds
		// none.
		assertEquals(3, ShadowNativeSupport.snsResultsTxt);
		assertEquals(0, ShadowNativeSupport.snsResults);
	}

	@Test
	public void textSharePickerWithDataUsesTheGivenTextsAndImage() throws Exception {
		installFacebook();
		// This call orders the texts Facebook, LINE, tweet, unlike openShare_json's tweet,
		// Facebook, LINE; a swapped order still compiles.
		Runnable open = () -> NativeSupport.openShare_onlytxt_json(IMAGE, "facebook-text", "line-text", "tweet-text");
		Intent sent = pick(open, 0);
		// Despite the text-only name, the Twitter and Facebook items send image/png with the given
		// image, yet they report onSnsResultTxt.
		assertSend("image/png", sent);
		assertEquals("tweet-text", sent.getStringExtra(Intent.EXTRA_TEXT));
		assertStream(IMAGE, sent);
		sent = pick(open, 1);
		assertEquals(FACEBOOK, sent.getComponent());
		assertEquals("facebook-text", sent.getStringExtra(Intent.EXTRA_TEXT));
		assertStream(IMAGE, sent);
		assertEquals("line://msg/text/line-text", pick(open, 2).getDataString());
		assertNull(pick(open, 3));
		assertEquals(3, ShadowNativeSupport.snsResultsTxt);
		assertEquals(0, ShadowNativeSupport.snsResults);
	}

	/** Opens a share picker, checks its items, picks one; returns the activity it started. */
	private Intent pick(Runnable open, int which) {
		open.run();
		// Takes the latest dialog, so each call checks the picker it just opened and not an older
		// one.
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertArrayEquals(new CharSequence[] {"Twitter", "Facebook", "LINE", "キャンセル"},
				shadowOf(dialog).getItems());
		// clickOnItem fires the dialog's item listener with the index, as a tap would; next() then
		// drains whatever the listener queued.
		shadowOf(dialog).clickOnItem(which);
		return next();
	}

	private static void assertSend(String type, Intent intent) {
		assertEquals(Intent.ACTION_SEND, intent.getAction());
		assertEquals(type, intent.getType());
	}

	private static void assertStream(String path, Intent intent) {
		// Compares Uri objects built the same way, so the path must match exactly.
		assertEquals(Uri.parse("file://" + path), intent.getParcelableExtra(Intent.EXTRA_STREAM));
	}
}
