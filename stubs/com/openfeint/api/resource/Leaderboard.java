// Stand-in for OpenFeint's Leaderboard (only its id); see README "Stand-ins".
package com.openfeint.api.resource;

/** An OpenFeint leaderboard, named by its id. */
public class Leaderboard {
	public final String resourceID;

	public Leaderboard(String id) {
		resourceID = id;
	}
}
