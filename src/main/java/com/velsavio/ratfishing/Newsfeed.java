package com.velsavio.ratfishing;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The news messages shown behind the main scene's News button, with how many are unread.
 * Built from the messages that NewsServer.fetch returns (GameActivity.onSetContentView).
 */
public class Newsfeed {

	/** One news message. */
	public static class Message {
		public final String title;
		public final String text;
		public boolean read;

		public Message(String title, String text, boolean read) {
			this.title = title;
			this.text = text;
			this.read = read;
		}
	}

	/** Number of unread messages (the News button's badge). Kept in step with the messages. */
	public int messagesNumUnread;

	private final List<Message> messages;

	public Newsfeed(List<Message> messages) {
		this.messages = new ArrayList<Message>(messages);
		countUnread();
	}

	public List<Message> getMessages() {
		return Collections.unmodifiableList(messages);
	}

	/** Marks every message read; messagesNumUnread becomes 0. */
	public void markAllRead() {
		for (Message m : messages) {
			m.read = true;
		}
		countUnread();
	}

	private void countUnread() {
		int n = 0;
		for (Message m : messages) {
			if (!m.read) {
				n++;
			}
		}
		messagesNumUnread = n;
	}
}
