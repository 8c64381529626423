/*
 * Drives GameJavaHelper.onPlayEvent through sign-in, score submission and the leaderboard screen.
 * It also checks that nothing starts while signed out and that no sign-in screen appears for a
 * player already signed in.
 */
package org;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.torrario.bubblecat2.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

public class LeaderboardTest extends GameTest {

	private static boolean connected() {
		// This reads the client held by the helper's GamePlayHelper, whose flag changes only when
		// a posted answer runs or on disconnect.
		return GameJavaHelper.sPlayHelper.mGoogleApiClient.isConnected();
	}

	@Test
	public void signInSubmitAndShowTheLeaderboard() {
		start();
		ShadowActivity shadow = shadowOf(activity);
		// No player is signed in, so connect fails with a resolution. Because the sign-in was
		// asked for, the failure starts the sign-in screen for result.
		GameJavaHelper.onPlayEvent(1, "signIn", 0);
		idle();
		Intent signIn = shadow.peekNextStartedActivityForResult().intent;
		assertEquals(ConnectionResult.SIGN_IN_ACTION, signIn.getAction());
		GoogleApiClient.setSignedInPlayer("player");
		// RESULT_OK for the sign-in request makes GamePlayHelper connect again. This time a player
		// is set, so the idle delivers onConnected.
		shadow.receiveResult(signIn, Activity.RESULT_OK, null);
		idle();
		assertTrue(connected());

		GameJavaHelper.onPlayEvent(2, "score", 1200);
		// The leaderboard keeps the highest score per id: 1200 then 900 leaves 1200, which the
		// screen's intent carries.
		GameJavaHelper.onPlayEvent(2, "score", 900);
		GameJavaHelper.onPlayEvent(3, "leaderboard", 0);
		Intent leaderboard = shadow.getNextStartedActivityForResult().intent;
		assertEquals(activity.getString(R.string.leaderboard_high_score), leaderboard.getStringExtra("leaderboardId"));
		assertEquals(1200, leaderboard.getLongExtra("score", 0));

		controller.pause().stop();
		// onStop disconnects immediately, so the client reports not connected without an idle.
		assertFalse(connected());
	}

	@Test
	public void signInBranches() {
		start();
		ShadowActivity shadow = shadowOf(activity);
		// the connection at start asks nothing of the player, and while signed out 2 and 3 start nothing
		GameJavaHelper.onPlayEvent(2, "score", 50);
		GameJavaHelper.onPlayEvent(3, "leaderboard", 0);
		assertNull(shadow.getNextStartedActivityForResult());
		// a player already signed in is connected with no sign-in screen
		GoogleApiClient.setSignedInPlayer("player");
		GameJavaHelper.onPlayEvent(1, "signIn", 0);
		idle();
		assertTrue(connected());
		assertNull(shadow.getNextStartedActivityForResult());
	}
}
