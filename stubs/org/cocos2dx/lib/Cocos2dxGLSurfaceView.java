/*
 * Stand-in for the Cocos2d-x engine's GL view: a plain view whose queued events run later on the
 * main thread, in place of the GL thread. No renderer, no native library.
 */
package org.cocos2dx.lib;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class Cocos2dxGLSurfaceView extends View {
	private final Handler mHandler = new Handler(Looper.getMainLooper());

	public Cocos2dxGLSurfaceView(Context context) {
		super(context);
	}

	public void queueEvent(Runnable r) {
		mHandler.post(r);
	}
}
