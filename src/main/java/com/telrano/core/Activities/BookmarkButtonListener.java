/*
 * Opens the bookmark list screen when the bookmark control in the MattersActivity tab bar is
 * clicked, using the activity as context.
 */
package com.telrano.core.Activities;

import android.content.Intent;
import android.view.View;

final class BookmarkButtonListener implements View.OnClickListener {
	
	final MattersActivity activity;
	
	BookmarkButtonListener(MattersActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		this.activity.startActivity(new Intent(activity, BookmarkActivity.class));
	}
}
