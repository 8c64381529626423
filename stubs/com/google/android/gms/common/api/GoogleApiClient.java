package com.google.android.gms.common.api;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.ConnectionResult;

/**
 * Stand-in for Google Play services' client, a sign-in service that is not rebuilt here. Connecting
 * answers later on the main looper: connected when a player is signed in on this device, else failed
 * with a sign-in resolution.
 */
public class GoogleApiClient {

	public interface ConnectionCallbacks {
		void onConnected(Bundle connectionHint);
	}

	public interface OnConnectionFailedListener {
		void onConnectionFailed(ConnectionResult result);
	}

	private static String sPlayer;

	/** Only a test calls this, as a player finishing the sign-in screen would; null signs out. */
	public static void setSignedInPlayer(String player) {
		sPlayer = player;
	}

	private final Handler mHandler = new Handler(Looper.getMainLooper());
	private final ConnectionCallbacks mCallbacks;
	private final OnConnectionFailedListener mFailedListener;
	private boolean mConnecting;
	private boolean mConnected;

	private GoogleApiClient(ConnectionCallbacks callbacks, OnConnectionFailedListener failedListener) {
		mCallbacks = callbacks;
		mFailedListener = failedListener;
	}

	public void connect() {
		if (mConnected || mConnecting) {
			return;
		}
		mConnecting = true;
		mHandler.post(() -> {
			if (!mConnecting) {
				return;
			}
			mConnecting = false;
			if (sPlayer == null) {
				mFailedListener.onConnectionFailed(new ConnectionResult(ConnectionResult.SIGN_IN_REQUIRED));
			} else {
				mConnected = true;
				mCallbacks.onConnected(null);
			}
		});
	}

	public void disconnect() {
		mConnecting = false;
		mConnected = false;
	}

	public boolean isConnected() {
		return mConnected;
	}

	public static final class Builder {

		private ConnectionCallbacks mCallbacks;
		private OnConnectionFailedListener mFailedListener;

		public Builder(Context context) {
		}

		public Builder addConnectionCallbacks(ConnectionCallbacks callbacks) {
			mCallbacks = callbacks;
			return this;
		}

		public Builder addOnConnectionFailedListener(OnConnectionFailedListener listener) {
			mFailedListener = listener;
			return this;
		}

		public Builder addApi(Object api) {
			return this;
		}

		public GoogleApiClient build() {
			return new GoogleApiClient(mCallbacks, mFailedListener);
		}
	}
}
