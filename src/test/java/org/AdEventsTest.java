/*
 * Sends integer ad codes to GameJavaHelper.onAdEvent and checks what each produces. Some codes
 * only log an ad placement, code 5 toggles the quit dialog, and codes 10 to 14 start share, rate
 * and link activities.
 */
package org;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import com.torrario.bubblecat2.R;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

public class AdEventsTest extends GameTest {

	@Test
	public void placementsOnlyLog() {
		start();
		// Code 5 and codes from 10 up are left out here, since they show a dialog or start an
		// activity. Of these nine codes, only four log a placement, and none starts anything.
		for (int code : new int[] {0, 1, 2, 3, 4, 6, 7, 8, 9}) {
			GameJavaHelper.onAdEvent(code);
		}
		// AdPlugin logs "no ad network here: no ad shown for <placement>", so the word after the
		// last space is the placement name. The expected list also fixes the order in which the
		// codes map to placements.
		assertEquals(List.of("splash", "pause", "levelPass", "levelFail"), messages("AdPlugin").stream()
				.filter(msg -> msg.contains(" for ")).map(msg -> msg.substring(msg.lastIndexOf(' ') + 1)).collect(Collectors.toList()));
		assertNull(shadowOf(activity).getNextStartedActivity());
		assertNull(ShadowDialog.getLatestDialog());
	}

	@Test
	public void quitViewAndBackKey() {
		start();
		GameJavaHelper.onAdEvent(5);
		Dialog quitView = ShadowDialog.getLatestDialog();
		assertTrue(quitView.isShowing());
		// The same code both shows and hides the view, because switchQuitViewInUIThread dismisses
		// a showing dialog first.
		GameJavaHelper.onAdEvent(5);
		assertFalse(quitView.isShowing());

		GameJavaHelper.onAdEvent(5);
		// The first back press only dismisses the quit view, so the activity stays open. The
		// second finds no dialog showing, falls through to the default, and finishes the activity.
		activity.onBackPressed();
		assertFalse(quitView.isShowing());
		assertFalse(activity.isFinishing());
		activity.onBackPressed();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void shareRateAndSocialLinks() {
		start();
		ShadowActivity shadow = shadowOf(activity);
		GameJavaHelper.onAdEvent(10);
		Intent chooser = shadow.getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// The share text is wrapped in an ACTION_SEND inside a chooser, and the text is the app's
		// name.
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals(activity.getString(R.string.app_name), send.getStringExtra(Intent.EXTRA_TEXT));

		GameJavaHelper.onAdEvent(11);
		assertEquals("market://details?id=com.torrario.bubblecat2", shadow.getNextStartedActivity().getDataString());

		// Codes 12, 13 and 14 map in that order to these three link resources, each opened with
		// ACTION_VIEW.
		int[] links = {R.string.facebook, R.string.twitter, R.string.googlePlus};
		for (int i = 0; i < links.length; i++) {
			GameJavaHelper.onAdEvent(12 + i);
			Intent view = shadow.getNextStartedActivity();
			assertEquals(Intent.ACTION_VIEW, view.getAction());
			assertEquals(activity.getString(links[i]), view.getDataString());
		}

		// With checkActivities on, Robolectric throws when no activity resolves an intent. The
		// link code must therefore absorb that failure, leaving nothing started and the activity
		// still open.
		shadowOf(activity.getApplication()).checkActivities(true);
		GameJavaHelper.onAdEvent(12);
		assertNull(shadow.getNextStartedActivity());
		assertFalse(activity.isFinishing());
	}
}
