package com.telrano.core;

import android.app.Activity;

import com.markupartist.android.widget.b;

public final class ActionBarBackListener implements b {
    private Activity activity;

    public ActionBarBackListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final int a() {
        return DrawableIds.ic_action_home;
    }

    @Override
    public final void b() {
        activity.finish();
    }
}
