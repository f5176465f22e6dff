// Stand-in for OpenFeint's Score (no network; records submissions in memory); see README "Stand-ins".
package com.openfeint.api.resource;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A score for a leaderboard. submitTo() records (leaderboard id, value) in a process-wide list and
 * answers at once on the caller's thread; a higher value than any before on that board is a new high.
 */
public class Score {

	/** Answer to submitTo(). */
	public abstract static class SubmitToCB {
		public abstract void onSuccess(boolean newHighScore);
	}

	/** One recorded submission; leaderboardId is null when submitted to no leaderboard. */
	public static final class Submission {
		public final String leaderboardId;
		public final long value;

		Submission(String leaderboardId, long value) {
			this.leaderboardId = leaderboardId;
			this.value = value;
		}

		@Override
		public String toString() {
			return leaderboardId + "=" + value;
		}
	}

	private static final List<Submission> sSubmissions = new ArrayList<Submission>();
	private static final Map<String, Long> sBest = new HashMap<String, Long>();

	public final long score;
	public final String displayText;

	public Score(long value, String displayText) {
		this.score = value;
		this.displayText = displayText;
	}

	/** Submits this score; leaderboard may be null. */
	public void submitTo(Leaderboard leaderboard, SubmitToCB cb) {
		String id = leaderboard != null ? leaderboard.resourceID : null;
		boolean newHigh;
		synchronized (sSubmissions) {
			sSubmissions.add(new Submission(id, score));
			Long best = sBest.get(id);
			newHigh = best == null || score > best;
			if (newHigh) {
				sBest.put(id, score);
			}
		}
		if (cb != null) {
			cb.onSuccess(newHigh);
		}
	}

	/** Submissions so far, oldest first. */
	public static List<Submission> getSubmissions() {
		synchronized (sSubmissions) {
			return new ArrayList<Submission>(sSubmissions);
		}
	}

	/** Forgets every submission. */
	public static void resetSubmissions() {
		synchronized (sSubmissions) {
			sSubmissions.clear();
			sBest.clear();
		}
	}
}
