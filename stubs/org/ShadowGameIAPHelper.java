package org;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the game's native code, which has no library here: a Robolectric shadow that answers
 * GameIAPHelper's two native callbacks. It logs each call and keeps the calls in order, so that a
 * test or run can read what the game received.
 */
@Implements(className = "org.GameIAPHelper")
public class ShadowGameIAPHelper {

	/** Each call received, in order, such as "onIAPResoultCall(1,1,6)". */
	public static final List<String> calls = new ArrayList<>();

	@Implementation
	protected static void onIAPResoultCall(int eid, int result, int userData) {
		received("onIAPResoultCall(" + eid + "," + result + "," + userData + ")");
	}

	@Implementation
	protected static void onIAPProdectsCall(int eid, String product, int userData) {
		received("onIAPProdectsCall(" + eid + "," + product + "," + userData + ")");
	}

	private static void received(String call) {
		Log.i("NativeSide", call);
		calls.add(call);
	}
}
