// Stand-in for the game's news server behind the main menu's News button (a host that can't be had; no network); see README "Stand-ins".
package com.velsavio.newsserver;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Holds the posted news messages and serves them, oldest first, with whether the asking device has
 * read each one. Empty until something is posted. Every method is thread-safe.
 */
public final class NewsServer {

	/** One served message: as posted, with the asking device's read state at fetch time. */
	public static final class Message {
		public final String title;
		public final String text;
		public final boolean read;

		Message(String title, String text, boolean read) {
			this.title = title;
			this.text = text;
			this.read = read;
		}
	}

	private static final List<String[]> sPosted = new ArrayList<String[]>();
	private static final List<Set<String>> sReadBy = new ArrayList<Set<String>>();

	private NewsServer() {
	}

	/** Publishes a message. */
	public static synchronized void post(String title, String text) {
		sPosted.add(new String[] { title, text });
		sReadBy.add(new HashSet<String>());
	}

	/** Every posted message, oldest first, with the device's read state. */
	public static synchronized List<Message> fetch(String deviceId) {
		List<Message> messages = new ArrayList<Message>();
		for (int i = 0; i < sPosted.size(); i++) {
			messages.add(new Message(sPosted.get(i)[0], sPosted.get(i)[1], sReadBy.get(i).contains(deviceId)));
		}
		return messages;
	}

	/** Records that the device has read every message posted so far. */
	public static synchronized void markAllRead(String deviceId) {
		for (Set<String> readers : sReadBy) {
			readers.add(deviceId);
		}
	}

	/** Forgets every message. */
	public static synchronized void reset() {
		sPosted.clear();
		sReadBy.clear();
	}
}
