/*
 * Click listener that sends an order through a mail app. It builds a plain-text ACTION_SEND intent
 * with a string resource as the subject and the activity's userNameEditText contents as the body,
 * then shows a chooser.
 */
package com.telrano.core.Activities;

import android.content.Intent;
import android.view.View;

import com.telrano.core.StringIds;

final class OrderSubmitListener implements android.view.View.OnClickListener {

	final MatterOrderActivity activity;
	
	OrderSubmitListener(MatterOrderActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		intent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(StringIds.order_matter_title));
		// The text is read at click time, so whatever the user has typed by then is sent.
		intent.putExtra(Intent.EXTRA_TEXT, activity.userNameEditText.getText().toString());
		activity.startActivity(Intent.createChooser(intent, activity.getString(StringIds.choice_email_programm)));
	}

}
