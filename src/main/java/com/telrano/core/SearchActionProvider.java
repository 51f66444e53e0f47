/*
 * Action bar action that shows the search icon and, when performed, asks its activity to start
 * search, the same call the options menu search items make.
 */
package com.telrano.core;

import android.app.Activity;
import android.view.View;

import com.markupartist.android.widget.ActionBar.Action;

public final class SearchActionProvider implements Action {
    private Activity activity;

    public SearchActionProvider(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final int getDrawable() {
        return DrawableIds.ic_action_search;
    }

    @Override
    public final void performAction(View view) {
        activity.onSearchRequested();
    }
}
