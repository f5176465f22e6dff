package com.velsavio.ratfishing;

import android.app.Application;

/**
 * The application object; holds the OpenFeint leaderboard ids the game submits scores to.
 * Placeholder ids, non-null and distinct (OpenFeintHandler.sendLeaderboard matches an id
 * against each of them).
 */
public class SettingApplication extends Application {
	public static final String LEADERBOARD_EP_1 = "lb_episode_1";
	public static final String LEADERBOARD_EP_2 = "lb_episode_2";
	public static final String LEADERBOARD_EP_3 = "lb_episode_3";
	public static final String LEADERBOARD_EP_4 = "lb_episode_4";
	public static final String LEADERBOARD_TOTAL = "lb_total";
	public static final String LEADERBOARD_DIAMOND = "lb_diamond";
}
