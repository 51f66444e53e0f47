/*
 * Rate button handler. It records that the user was asked for a rating, then opens the app's store
 * page through a market URI.
 */
package com.telrano.core.Activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

final class MattersRateListener implements android.content.DialogInterface.OnClickListener {

    final MattersActivity activity;
    final SharedPreferences preferences;

    MattersRateListener(MattersActivity matteractivity, SharedPreferences sharedpreferences) {
        activity = matteractivity;
        preferences = sharedpreferences;
    }

    public final void onClick(DialogInterface dialoginterface, int i) {
        // The flag is saved before leaving the app, so the prompt is treated as answered even if
        // the user never returns.
        preferences.edit().putBoolean("IsUserAskedForRating", true).commit();
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // A market: URI needs an app on the device that can handle it.
        intent.setData(Uri.parse("market://details?id=com.telrano"));
        activity.startActivity(intent);
    }
}
