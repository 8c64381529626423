/*
 * Forwards every activity callback to one GameJavaHelper built in onCreate. Each override
 * dereferences mHelper, so none may run before onCreate. The back key goes to the helper first.
 */
package com.torrario.bubblecat2;

import android.content.Intent;
import android.os.Bundle;

import org.GameJavaHelper;
import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * The launcher activity: it builds the game's Java helper and hands it every lifecycle call.
 */
public class AppActivity extends Cocos2dxActivity {

	private GameJavaHelper mHelper;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mHelper = new GameJavaHelper(this);
	}

	@Override
	protected void onStart() {
		super.onStart();
		mHelper.onStart();
	}

	@Override
	protected void onResume() {
		super.onResume();
		mHelper.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
		mHelper.onPause();
	}

	@Override
	protected void onStop() {
		super.onStop();
		mHelper.onStop();
	}

	@Override
	protected void onDestroy() {
		// The helper is torn down before the activity's own teardown. This is the reverse of the
		// other callbacks, which run super first.
		mHelper.onDestroy();
		super.onDestroy();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		mHelper.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onBackPressed() {
		// A true return means the helper handled the key, such as by dismissing a quit view. Only
		// false lets the default back handling finish the activity.
		if (!mHelper.onBackPressed()) {
			super.onBackPressed();
		}
	}
}
