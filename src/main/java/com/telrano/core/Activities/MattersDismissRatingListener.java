/*
 * Dialog button handler that records that the user was asked for a rating, then closes the dialog.
 */
package com.telrano.core.Activities;

import android.content.DialogInterface;
import android.content.SharedPreferences;

final class MattersDismissRatingListener implements android.content.DialogInterface.OnClickListener {

    final MattersActivity activity;
    final SharedPreferences preferences;

    MattersDismissRatingListener(MattersActivity matteractivity, SharedPreferences sharedpreferences) {
        activity = matteractivity;
        preferences = sharedpreferences;
    }

    public final void onClick(DialogInterface dialoginterface, int i) {
        // commit writes the flag synchronously, so it is stored before the dialog closes.
        preferences.edit().putBoolean("IsUserAskedForRating", true).commit();
        dialoginterface.dismiss();
    }
}
