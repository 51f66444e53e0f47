/*
 * Dialog button handler for the matters screen that only closes the dialog.
 */
package com.telrano.core.Activities;

import android.content.DialogInterface;

final class MattersDismissListener implements android.content.DialogInterface.OnClickListener {

    final MattersActivity activity;

    MattersDismissListener(MattersActivity matteractivity) {
        activity = matteractivity;
    }

    public final void onClick(DialogInterface dialoginterface, int i) {
        dialoginterface.dismiss();
    }
}
