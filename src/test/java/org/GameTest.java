/*
 * Base for the Robolectric tests. It resets shared static state before each test, starts
 * AppActivity fully, and offers helpers to drain main-looper work and read log messages by tag.
 */
package org;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.android.gms.common.api.GoogleApiClient;
import com.torrario.billing.BillingPlugin;
import com.torrario.bubblecat2.AppActivity;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/** Starts AppActivity as Android does; the tests then call GameJavaHelper as the native code would. */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTest {

	protected ActivityController<AppActivity> controller;
	protected AppActivity activity;

	@Before
	public void resetStandIns() {
		// These holders are static, so a previous test's calls, listing, paid flag or signed-in
		// player would otherwise carry into the next test.
		ShadowGameIAPHelper.calls.clear();
		BillingPlugin.clearListing();
		BillingPlugin.setPaid(false);
		GoogleApiClient.setSignedInPlayer(null);
	}

	protected void start() {
		// setup() runs create, start and resume in order, so onStart's Play Games connect is
		// already requested here.
		controller = Robolectric.buildActivity(AppActivity.class).setup();
		activity = controller.get();
		// Runs the answers posted during startup, such as billing setup and the connection result.
		idle();
	}

	protected static void idle() {
		// Runs every task queued on the main looper, including tasks that the run tasks post in
		// turn.
		shadowOf(Looper.getMainLooper()).idle();
	}

	protected static List<String> messages(String tag) {
		// Messages come back in logging order for that tag only.
		return ShadowLog.getLogsForTag(tag).stream().map(log -> log.msg).collect(Collectors.toList());
	}
}
