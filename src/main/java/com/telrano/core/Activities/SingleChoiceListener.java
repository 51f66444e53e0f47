/*
 * Records the item the user picks in the storage dialog into a one-element array, which
 * DownloadConfirmListener reads when OK is pressed.
 */
package com.telrano.core.Activities;

import android.content.DialogInterface;

final class SingleChoiceListener implements DialogInterface.OnClickListener {
	
	final MattersActivity activity;
	final int[] selectedIndex;
	
	SingleChoiceListener(MattersActivity activity, int[] selectedIndex) {
		super();
		this.activity = activity;
		this.selectedIndex = selectedIndex;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		selectedIndex[0] = which;
	}

}
