/*
 * Stand-in for the Play Games leaderboards (not the real service): submitScore records and logs
 * the score; getAllLeaderboardsIntent names a leaderboards screen that nothing here serves.
 */
package com.google.android.gms.games;

import android.content.Intent;
import android.util.Log;

import com.google.android.gms.common.api.GoogleApiClient;

import java.util.HashMap;
import java.util.Map;

public final class Games {
	public static final class Leaderboards {
		/** The last score submitted to each leaderboard id. */
		public static final Map<String, Long> SCORES = new HashMap<>();

		public static void submitScore(GoogleApiClient apiClient, String leaderboardId, long score) {
			SCORES.put(leaderboardId, score);
			Log.i("Games", "submitScore " + leaderboardId + " : " + score);
		}

		public static Intent getAllLeaderboardsIntent(GoogleApiClient apiClient) {
			return new Intent("com.google.android.gms.games.SHOW_LEADERBOARDS");
		}
	}
}
