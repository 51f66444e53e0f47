/*
 * Click listener for one of the two tabs, where first is true for the school tab. A click selects
 * that tab and notifies the controller's listener.
 */
package com.telrano.core.tabs;

import android.view.View;

final class TabClickListener implements View.OnClickListener
{
    final TabController controller;
    final boolean first;

    TabClickListener(TabController controller, boolean first)
    {
        this.controller = controller;
        this.first = first;
    }

    @Override
    public final void onClick(View view)
    {
        controller.selectTab(first, true);
    }
}
