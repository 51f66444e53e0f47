/*
 * Drives the two-tab header layout. The constructor wires the school and college areas to select
 * their own tab, and selectTab shows exactly one of the two indicators and can notify the
 * TabSelectListener. The help and bookmark buttons take listeners set from outside. The selection
 * lives only in the indicators' visibility, with no separate state stored.
 */
package com.telrano.core.tabs;

import android.view.View;
import android.widget.LinearLayout;

import com.telrano.core.ViewIds;

/** The two-tab header (matters_tab): a tap on a tab selects it; help and bookmark buttons run their listeners. */
public final class TabController
{
    private final LinearLayout header;
    private TabSelectListener listener;

    /**
     * Views are looked up by id inside the header on each call, so the header must contain all six
     * ids used here.
     */
    public TabController(LinearLayout header)
    {
        this.header = header;
        header.findViewById(ViewIds.schoolLayout).setOnClickListener(new TabClickListener(this, true));
        header.findViewById(ViewIds.collegeLayout).setOnClickListener(new TabClickListener(this, false));
    }

    public final void setOnTabSelectListener(TabSelectListener listener)
    {
        this.listener = listener;
    }

    public final void setOnFaqClickListener(View.OnClickListener listener)
    {
        header.findViewById(ViewIds.helpButton).setOnClickListener(listener);
    }

    public final void setOnBookmarkClickListener(View.OnClickListener listener)
    {
        header.findViewById(ViewIds.bookmarkButton).setOnClickListener(listener);
    }

    /**
     * Passing notify as false lets callers set the initial tab without triggering the listener,
     * while taps always pass true. INVISIBLE keeps the hidden indicator's space, so the layout
     * does not shift.
     */
    public final void selectTab(boolean first, boolean notify)
    {
        header.findViewById(ViewIds.schoolIndicator).setVisibility(first ? View.VISIBLE : View.INVISIBLE);
        header.findViewById(ViewIds.collegeIndicator).setVisibility(first ? View.INVISIBLE : View.VISIBLE);
        if (notify && listener != null)
            listener.onTabSelected(first);
    }
}
