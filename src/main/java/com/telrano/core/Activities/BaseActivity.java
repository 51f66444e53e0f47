/*
 * Opens an analytics session each time an activity built on this base starts, and ends that
 * session when it stops.
 */
package com.telrano.core.Activities;

import android.app.Activity;

import com.flurry.android.FlurryAgent;

public class BaseActivity extends Activity {

    @Override
    protected void onStart() {
        super.onStart();
        FlurryAgent.onStartSession(this, "YOUR_FLURRY_API_KEY");
    }

    @Override
    protected void onStop() {
        super.onStop();
        FlurryAgent.onEndSession(this);
    }
}
