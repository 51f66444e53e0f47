/*
 * Told by TabController.selectTab which tab was chosen: true for the first (school) tab and false
 * for the second.
 */
package com.telrano.core.tabs;

public interface TabSelectListener
{
    void onTabSelected(boolean first);
}
