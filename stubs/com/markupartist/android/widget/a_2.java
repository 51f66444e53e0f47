/* Stand-in for the action-bar library's abstract action (shrunk name a_2): not the library itself. */
package com.markupartist.android.widget;

public abstract class a_2 implements b {
    private final int icon;

    public a_2(int icon) {
        this.icon = icon;
    }

    @Override
    public int a() {
        return icon;
    }
}
