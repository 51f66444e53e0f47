package com.telrano.core;

import android.app.Activity;

import com.markupartist.android.widget.b;

public final class SearchActionProvider implements b {
    private Activity activity;

    public SearchActionProvider(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final int a() {
        return DrawableIds.ic_action_search;
    }

    @Override
    public final void b() {
        activity.onSearchRequested();
    }
}
