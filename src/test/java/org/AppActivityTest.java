/*
 * Walks AppActivity through each lifecycle step with a player already signed in. It checks that
 * each step reaches the helpers: the IAP init answer after create, the Play Games connection after
 * start, its drop after stop, and the ad and billing logs in order.
 */
package org;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.google.android.gms.common.api.GoogleApiClient;
import com.torrario.bubblecat2.AppActivity;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

/** The start: run it alone (mvn -B test -Dtest=AppActivityTest) to see the game's log. */
public class AppActivityTest extends GameTest {

	@Test
	public void startsTheGameAndHandsOnItsLifecycle() {
		ShadowLog.stream = System.out;
		GoogleApiClient.setSignedInPlayer("player");

		controller = Robolectric.buildActivity(AppActivity.class).create();
		// The static mainAct points at the activity just created.
		assertSame(controller.get(), GameJavaHelper.mainAct);
		// Billing setup answers through a post on the main looper, so the init callback only
		// arrives once the looper is drained.
		idle();
		assertEquals(List.of("onIAPResoultCall(1,1,0)"), ShadowGameIAPHelper.calls);

		controller.start();
		idle();
		// connect only posts its answer, hence the idle before checking.
		assertTrue(GameJavaHelper.sPlayHelper.mGoogleApiClient.isConnected());

		controller.resume().pause().stop();
		// disconnect clears the flag at once, so no idle is needed here.
		assertFalse(GameJavaHelper.sPlayHelper.mGoogleApiClient.isConnected());

		controller.destroy();
		assertEquals(List.of("created", "onStart", "onResume", "onPause", "onStop", "onDestroy"), messages("AdPlugin"));
		// Billing logs only onDestroy among these steps.
		assertEquals(List.of("onDestroy"), messages("BillingPlugin"));
	}
}
