/*
 * What ActionBarBinder shows: an icon id, the action to run on a tap and whether the button is
 * enabled.
 */
package com.telrano.core.widget;

public interface ActionItem
{
    int getIconId();

    void performAction();

    boolean isEnabled();
}
