/*
 * Handles the later button of the rating dialog by moving the stored ask date forward.
 */
package com.telrano.core.Activities;

import android.content.DialogInterface;
import android.content.SharedPreferences;

import common.time.SimpleDate;

final class RatingLaterClickListener implements DialogInterface.OnClickListener{
	final MattersActivity activity;
	final long dateToAsk;
	final SharedPreferences preferences;
	
	RatingLaterClickListener(MattersActivity activity, long dateToAsk, SharedPreferences preferences)
	{
		super();
		this.activity = activity;
		this.dateToAsk = dateToAsk;
		this.preferences = preferences;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) 
	{
		// The new date is the previous ask date plus 1 via SimpleDate.plus, not the current time
		// plus 1.
		long newDateToAsk = new SimpleDate(dateToAsk).plus(1).getMillis();
		preferences.edit().putLong("DateToAskRating", newDateToAsk).commit();
		dialog.dismiss();
	}
}
