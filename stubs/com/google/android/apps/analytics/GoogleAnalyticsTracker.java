// Stand-in for Google Analytics' GoogleAnalyticsTracker (no network; records events in memory); see README "Stand-ins".
package com.google.android.apps.analytics;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/** Analytics tracker. Every method is thread-safe and touches no UI. */
public class GoogleAnalyticsTracker {

	/** One tracked event. */
	public static final class Event {
		public final String category;
		public final String action;
		public final String label;
		public final int value;

		Event(String category, String action, String label, int value) {
			this.category = category;
			this.action = action;
			this.label = label;
			this.value = value;
		}

		@Override
		public String toString() {
			return category + "/" + action + "/" + label + "/" + value;
		}
	}

	private static final GoogleAnalyticsTracker INSTANCE = new GoogleAnalyticsTracker();

	private final List<Event> mEvents = new ArrayList<Event>();

	private GoogleAnalyticsTracker() {
	}

	public static GoogleAnalyticsTracker getInstance() {
		return INSTANCE;
	}

	public synchronized void startNewSession(String accountId, Context context) {
	}

	public synchronized void trackEvent(String category, String action, String label, int value) {
		mEvents.add(new Event(category, action, label, value));
	}

	/** Sends the tracked events (here: nothing to send). */
	public synchronized boolean dispatch() {
		return true;
	}

	/** Events tracked so far, oldest first. */
	public synchronized List<Event> getEvents() {
		return new ArrayList<Event>(mEvents);
	}

	/** Forgets every event. */
	public synchronized void reset() {
		mEvents.clear();
	}
}
