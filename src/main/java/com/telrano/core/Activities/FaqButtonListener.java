/*
 * Opens the FAQ screen when the FAQ control in the MattersActivity tab bar is clicked, using the
 * activity as context.
 */
package com.telrano.core.Activities;

import android.content.Intent;
import android.view.View;

final class FaqButtonListener implements View.OnClickListener{
	
	final MattersActivity activity;
		
	FaqButtonListener(MattersActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.startActivity(new Intent(activity, FaqActivity.class));
	}
}
