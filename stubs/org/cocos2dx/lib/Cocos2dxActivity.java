// Stand-in for the Cocos2d-x engine's activity, which no registry serves.
package org.cocos2dx.lib;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

public class Cocos2dxActivity extends Activity {
	private static Context sContext;
	protected ResizeLayout mFrameLayout;

	public static Context getContext() {
		return sContext;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		sContext = this;
		// Left empty, while the engine's layout also holds its GL surface view.
		mFrameLayout = new ResizeLayout(this);
		setContentView(mFrameLayout);
	}

	// No GL thread here: it runs on the UI thread.
	public void runOnGLThread(Runnable runnable) {
		runOnUiThread(runnable);
	}
}
