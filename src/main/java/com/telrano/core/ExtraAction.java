/*
 * Action-bar info button that opens the help URL from string resources in whichever app handles
 * ACTION_VIEW for it.
 */
package com.telrano.core;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.markupartist.android.widget.ActionBar.Action;
import com.telrano.core.model.Module;

public final class ExtraAction implements Action {
    private Activity activity;

    public ExtraAction(Activity activity, Module module) {
        this.activity = activity;
    }

    @Override
    public final int getDrawable() {
        return DrawableIds.ic_action_info;
    }

    @Override
    public final void performAction(View view) {
        // The URL is read at tap time. If no app can handle it, startActivity throws
        // ActivityNotFoundException.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(activity.getString(StringIds.help_url))));
    }
}
