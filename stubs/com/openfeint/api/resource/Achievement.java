// Stand-in for OpenFeint's Achievement (no network; records unlocks in memory); see README "Stand-ins".
package com.openfeint.api.resource;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * An OpenFeint achievement. unlock() is cheap (the game calls it on every physics step): it records
 * the id in a process-wide set and answers at once on the caller's thread.
 */
public class Achievement {

	/** Answer to unlock(): newUnlock is true only the first time the achievement is unlocked. */
	public abstract static class UnlockCB {
		public abstract void onSuccess(boolean newUnlock);
	}

	private static final Set<String> sUnlocked = ConcurrentHashMap.newKeySet();

	public final String resourceID;

	public Achievement(String id) {
		resourceID = id;
	}

	public void unlock(UnlockCB cb) {
		boolean newUnlock = resourceID != null && sUnlocked.add(resourceID);
		if (cb != null) {
			cb.onSuccess(newUnlock);
		}
	}

	/** Ids unlocked so far. */
	public static Set<String> getUnlockedIds() {
		return new HashSet<String>(sUnlocked);
	}

	public static boolean isUnlocked(String id) {
		return sUnlocked.contains(id);
	}

	/** Forgets every unlock. */
	public static void resetUnlocked() {
		sUnlocked.clear();
	}
}
