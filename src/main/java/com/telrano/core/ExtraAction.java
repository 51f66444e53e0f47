package com.telrano.core;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.markupartist.android.widget.b;
import com.telrano.core.model.Module;

public final class ExtraAction implements b {
    private Activity activity;

    public ExtraAction(Activity activity, Module module) {
        this.activity = activity;
    }

    @Override
    public final int a() {
        return DrawableIds.ic_action_info;
    }

    @Override
    public final void b() {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(activity.getString(StringIds.help_url))));
    }
}
