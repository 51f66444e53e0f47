/*
 * Click listener that starts the BulkOrders screen, using the MattersActivity it was given both as
 * the intent's context and as the caller of startActivity.
 */
package com.telrano.core.Activities;

import android.content.Intent;
import android.view.View;

final class BulkOrderButtonListener implements android.view.View.OnClickListener {

	final MattersActivity activity;
	
	BulkOrderButtonListener(MattersActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		this.activity.startActivity(new Intent(this.activity, BulkOrders.class));
	}

}
