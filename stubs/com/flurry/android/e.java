/* Stand-in for the Flurry analytics event call (shrunk name e): not Flurry. It only logs the event. */
package com.flurry.android;

import android.util.Log;

public final class e {
    public static void a(String event) {
        Log.i(FlurryAgent.TAG, "event " + event);
    }
}
