package com.torrario.ad;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

/**
 * Stand-in for the maker's ad library, which no registry serves. No ad network is reached: the
 * interstitials only log that no ad is shown. Share, rate and the quit view work as on a device.
 */
public class AdPlugin {

	private static final String TAG = "AdPlugin";

	private final Activity mAct;
	private AlertDialog mQuitView;

	public AdPlugin(Activity act) {
		mAct = act;
		Log.i(TAG, "created");
	}

	public void showSplashInterstitial() {
		showInterstitial("splash");
	}

	public void showInterstitial(String placement) {
		Log.i(TAG, "no ad network here: no ad shown for " + placement);
	}

	public void share(String text) {
		Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text);
		mAct.startActivity(Intent.createChooser(send, null));
	}

	public void rate() {
		mAct.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + mAct.getPackageName())));
	}

	/** Shows the quit view when it is hidden and hides it when it shows. */
	public void switchQuitViewInUIThread() {
		mAct.runOnUiThread(() -> {
			if (!onBackPressed()) {
				if (mQuitView == null) {
					mQuitView = new AlertDialog.Builder(mAct)
							.setMessage("Quit the game?")
							.setPositiveButton(android.R.string.ok, (dialog, which) -> mAct.finish())
							.setNegativeButton(android.R.string.cancel, null)
							.create();
				}
				mQuitView.show();
			}
		});
	}

	/** Hides a shown quit view and returns true; returns false when none shows. */
	public boolean onBackPressed() {
		if (mQuitView == null || !mQuitView.isShowing()) {
			return false;
		}
		mQuitView.dismiss();
		return true;
	}

	public void onStart() {
		Log.i(TAG, "onStart");
	}

	public void onResume() {
		Log.i(TAG, "onResume");
	}

	public void onPause() {
		Log.i(TAG, "onPause");
	}

	public void onStop() {
		Log.i(TAG, "onStop");
	}

	public void onDestroy() {
		Log.i(TAG, "onDestroy");
	}
}
