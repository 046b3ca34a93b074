/*
 * Stand-in for the native game's JNI receivers, whose library no machine here has: Robolectric
 * routes NativeSupport's native methods here (robolectric.properties), and each call is counted.
 */
package jp.zallera.library;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(NativeSupport.class)
public class ShadowNativeSupport {
	/**
	 * Each counter only rises between resets, and the tests compare exact totals, so a callback
	 * fired twice shows as 2.
	 */
	public static int snsResults;
	public static int snsResultsTxt;
	public static int foregroundBacks;

	/**
	 * RunningApp calls this before it builds the activity; StartExample calls it after, so calls
	 * made while the activity starts are not counted there.
	 */
	public static void reset() {
		snsResults = 0;
		snsResultsTxt = 0;
		foregroundBacks = 0;
	}

	@Implementation
	protected static void onSnsResult() {
		snsResults++;
	}

	@Implementation
	protected static void onSnsResultTxt() {
		snsResultsTxt++;
	}

	@Implementation
	protected static void onEnterForegroundBack() {
		foregroundBacks++;
	}
}
