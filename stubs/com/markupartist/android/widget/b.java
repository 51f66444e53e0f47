/* Stand-in for the action-bar library's action type (shrunk name b): not the library itself. */
package com.markupartist.android.widget;

public interface b {
    /** The icon's drawable id. */
    int a();

    /** Runs the action. */
    void b();
}
