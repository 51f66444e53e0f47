/* Stand-in for the action-bar library's intent action (shrunk name c): not the library itself. */
package com.markupartist.android.widget;

import android.content.Context;
import android.content.Intent;

public class c implements b {
    private final Context context;
    private final Intent intent;
    private final int icon;

    public c(Context context, Intent intent, int icon) {
        this.context = context;
        this.intent = intent;
        this.icon = icon;
    }

    @Override
    public int a() {
        return icon;
    }

    @Override
    public void b() {
        context.startActivity(intent);
    }
}
