/*
 * Shadows MobclickAgent.onEvent to record each event id with its parameters. It then checks which
 * analytics event and keys each onStatisticsEvent eid maps to.
 */
package org;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Config(shadows = AnalyticsTest.ShadowMobclickAgent.class)
public class AnalyticsTest extends GameTest {

	/** Reads what MobclickAgent.onEvent received. */
	@Implements(MobclickAgent.class)
	public static class ShadowMobclickAgent {
		static final List<String> events = new ArrayList<>();

		@Implementation
		protected static void onEvent(Context context, String id, Map<String, String> map) {
			// Copying into a TreeMap sorts the keys, so the recorded text has a fixed order, such
			// as "buy_item{buy_number=10, name=e1}".
			events.add(id + new TreeMap<>(map));
		}
	}

	@Test
	public void statisticsEventsReachTheAnalytics() {
		start();
		// Six eids are sent with value eid*10, but only five events are expected. So eid 5 sends
		// nothing, and eid 3 puts its value under "__ct__".
		for (int eid = 0; eid <= 5; eid++) {
			GameJavaHelper.onStatisticsEvent(eid, "e" + eid, eid * 10);
		}
		assertEquals(List.of("unlock_level{level=0, name=e0}", "buy_item{buy_number=10, name=e1}", "use_prop{level=20, name=e2}",
				"gold_001{__ct__=30, name=e3}", "faild_level{level=40, name=e4}"), ShadowMobclickAgent.events);
	}
}
