package com.google.android.gms.games;

import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for Google Play Games (a sign-in service, not rebuilt): its leaderboards keep each best score. */
public final class Games {

	public static final Object API = "Games.API";

	public static final class Leaderboards {

		public static final String VIEW_ACTION = "com.google.android.gms.games.VIEW_LEADERBOARD";
		private static final Map<String, Long> sBest = new HashMap<>();

		public static void submitScore(GoogleApiClient client, String leaderboardId, long score) {
			sBest.merge(leaderboardId, score, Math::max);
		}

		/** The leaderboard's screen, carrying its id and the best score kept. */
		public static Intent getLeaderboardIntent(GoogleApiClient client, String leaderboardId) {
			return new Intent(VIEW_ACTION).putExtra("leaderboardId", leaderboardId).putExtra("score", sBest.get(leaderboardId));
		}
	}
}
