/*
 * Decides what a tap on a module icon does: start a purchase for a module that is not yet owned,
 * ask where to download an owned module that is not on the device, or open it. The storage dialog
 * connects SingleChoiceListener and DownloadConfirmListener through one shared selection array.
 */
package com.telrano.core.Activities;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;

import com.telrano.core.App;
import com.telrano.core.IntentExtras;
import com.telrano.core.StringIds;
import com.telrano.core.model.Module;

final class MatterItemClickListener implements AdapterView.OnItemClickListener {
	final MattersActivity activity;
	
	MatterItemClickListener(MattersActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Module matter = (Module) parent.getAdapter().getItem(position);
		
		// A module that is neither available nor cancelled must be bought first; without billing
		// support, dialog 0 is shown instead. The code 333 matches the activity's
		// downloadRequestCode.
		if(!matter.isAvailable() && !matter.isCancelled()) {
			String matterId = matter.moduleId;
			if(activity.billingSupported) {
				activity.billingHelper.launchPurchaseFlow(activity, matterId, 333, activity.purchaseCallback);
			} else {
				activity.showDialog(0);
			}
			return;
		}
		
		// The id is stored before the download so that MattersActivity.onResult can find the
		// module once the task ends.
		IntentExtras.setCurrentModuleId(activity, matter.moduleId);
		if(!matter.isDownloaded()) {
			com.flurry.android.FlurryAgent.logEvent("AskToDownload for " + matter.moduleId);
			// Not downloaded yet: ask where to store it
			final int[] selectedIndex = new int[] {0};
			AlertDialog.Builder builder = new AlertDialog.Builder(activity);

			CharSequence[] items = new CharSequence[]{activity.getString(StringIds.load_to_sd), activity.getString(StringIds.load_to_memory)};
			
			builder.setSingleChoiceItems(items, 0, new SingleChoiceListener(activity, selectedIndex));
			
			builder.setTitle(matter.label + " (" + matter.getSizeText() + ")");
			
			builder.setPositiveButton(activity.getResources().getString(StringIds.ok), new DownloadConfirmListener(activity, matter, selectedIndex));
			builder.setNegativeButton(activity.getResources().getString(StringIds.cancel), new MattersDismissListener(activity));
			
			AlertDialog ad = builder.create();
			// Touching outside the dialog does not close it, so the user must press OK or Cancel.
			ad.setCanceledOnTouchOutside(false);
			ad.show();
		} else {
			App.getInstance().openModule(matter, activity);
		}
	}
}
