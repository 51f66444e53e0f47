/*
 * Action-bar action that shows the home icon and finishes the activity it was built with when
 * tapped, so the user leaves that screen.
 */
package com.telrano.core;

import android.app.Activity;
import android.view.View;

import com.markupartist.android.widget.ActionBar.Action;

public final class ActionBarBackListener implements Action {
    private Activity activity;

    public ActionBarBackListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final int getDrawable() {
        return DrawableIds.ic_action_home;
    }

    @Override
    public final void performAction(View view) {
        activity.finish();
    }
}
