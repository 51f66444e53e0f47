/*
 * Adapts an ActionItem to the action bar's Action. bind stores the item, adds this adapter to the
 * bar and syncs the button's enabled state, and the icon and taps are forwarded to the item.
 */
package com.telrano.core.widget;

import android.view.View;

import com.markupartist.android.widget.ActionBar;
import com.markupartist.android.widget.ActionBar.Action;

/** Puts an ActionItem on the action bar and keeps its button enabled as the item says. */
public final class ActionBarBinder implements Action
{
    private final ActionBar actionBar;
    private ActionItem item;

    public ActionBarBinder(ActionBar actionBar)
    {
        this.actionBar = actionBar;
    }

    /**
     * Each call adds another action to the bar, so binding twice gives two buttons.
     */
    public final void bind(ActionItem item)
    {
        this.item = item;
        actionBar.addAction(this);
        refresh();
    }

    /**
     * Finds the button by using this adapter as its tag. Nothing here tracks the item, so refresh
     * must be called whenever its enabled state changes. If no button is found, nothing changes.
     */
    public final void refresh()
    {
        View button = actionBar.findViewWithTag(this);
        if (button != null)
            button.setEnabled(item.isEnabled());
    }

    @Override
    public final int getDrawable()
    {
        return item.getIconId();
    }

    @Override
    public final void performAction(View view)
    {
        item.performAction();
    }
}
