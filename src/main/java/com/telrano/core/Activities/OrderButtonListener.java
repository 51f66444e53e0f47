/*
 * Opens the order form screen when the order button in MattersActivity is clicked, using the
 * activity as context for the intent.
 */
package com.telrano.core.Activities;

import android.content.Intent;
import android.view.View;

final class OrderButtonListener implements android.view.View.OnClickListener {

	final MattersActivity activity;
	
	OrderButtonListener(MattersActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		this.activity.startActivity(new Intent(this.activity, MatterOrderActivity.class));
	}

}
