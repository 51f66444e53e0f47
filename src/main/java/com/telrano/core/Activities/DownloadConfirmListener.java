/*
 * Runs when OK is pressed in the storage choice dialog. It reads the user's choice from the
 * selectedIndex array it shares with SingleChoiceListener, where 0 is the SD card item and 1 is
 * internal memory. It then starts the download task in the activity's progress dialog.
 */
package com.telrano.core.Activities;

import android.content.DialogInterface;
import android.os.Environment;
import android.widget.Toast;

import com.telrano.core.AskToDownloadDialog;
import com.telrano.core.StringIds;
import com.telrano.core.model.Module;

final class DownloadConfirmListener implements DialogInterface.OnClickListener {
	
	final MattersActivity activity;
	final Module matter;
	final int[] selectedIndex;
	
	DownloadConfirmListener(MattersActivity activity, Module matter, int[] selectedIndex) {
		super();
		this.activity = activity;
		this.matter = matter;
		this.selectedIndex = selectedIndex;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {	
		// Choosing the SD card requires mounted external storage; otherwise a toast is shown and
		// no download starts.
		if(selectedIndex[0] == 0 && !Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			Toast.makeText(activity, StringIds.sd_error, Toast.LENGTH_LONG).show();				
			return;
		}
		
		boolean isSd = selectedIndex[0] == 0;
		AskToDownloadDialog task = new AskToDownloadDialog(activity, matter, isSd);
		
    	// progressDialog was created with the activity as its ResultCallback.
    	activity.progressDialog.start(task);
	}
	
}
