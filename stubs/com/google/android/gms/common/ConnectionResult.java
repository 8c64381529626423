package com.google.android.gms.common;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentSender;

/** Stand-in for Google Play services' result of a failed connection (a sign-in service, not rebuilt). */
public class ConnectionResult {

	public static final int SIGN_IN_REQUIRED = 4;
	public static final String SIGN_IN_ACTION = "com.google.android.gms.SIGN_IN";

	private final int mStatusCode;

	public ConnectionResult(int statusCode) {
		mStatusCode = statusCode;
	}

	public boolean hasResolution() {
		return mStatusCode == SIGN_IN_REQUIRED;
	}

	/** Starts the sign-in screen for result. */
	public void startResolutionForResult(Activity activity, int requestCode) throws IntentSender.SendIntentException {
		activity.startActivityForResult(new Intent(SIGN_IN_ACTION), requestCode);
	}
}
