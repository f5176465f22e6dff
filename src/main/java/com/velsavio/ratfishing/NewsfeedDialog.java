/*
 * Builds a News dialog that lists each message as its title and body, tags unread ones "(new) ",
 * then marks the whole Newsfeed read once the dialog starts.
 */
package com.velsavio.ratfishing;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * Dialog listing the news messages; opening it marks them all read.
 * Must be built and shown on the UI thread.
 */
public class NewsfeedDialog extends AlertDialog {

	private final Newsfeed mNewsfeed;

	public NewsfeedDialog(Context context, Newsfeed newsfeed) {
		super(context);
		mNewsfeed = newsfeed;
		setTitle("News");
		setMessage(buildText(newsfeed));
		setButton(DialogInterface.BUTTON_POSITIVE, "Close", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});
	}

	@Override
	protected void onStart() {
		super.onStart();
		// The text was fixed in the constructor, so the tags still show what was unread; a dialog
		// built afterwards shows none.
		mNewsfeed.markAllRead();
	}

	private static String buildText(Newsfeed newsfeed) {
		if (newsfeed.getMessages().isEmpty()) {
			return "No news.";
		}
		StringBuilder sb = new StringBuilder();
		for (Newsfeed.Message m : newsfeed.getMessages()) {
			// Puts a blank line between messages but none before the first.
			if (sb.length() > 0) {
				sb.append("\n\n");
			}
			if (!m.read) {
				sb.append("(new) ");
			}
			sb.append(m.title).append('\n').append(m.text);
		}
		return sb.toString();
	}
}
