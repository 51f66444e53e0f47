package com.telrano.core.Activities;

import com.telrano.core.tabs.TabSelectListener;

/**
 * Switches the view pager to the page of the tab
 * the user selected at the top of the activity.
 */
final class ViewPagerSwitchListener implements TabSelectListener {

	final MattersActivity activity;
	
	ViewPagerSwitchListener(MattersActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void onTabSelected(boolean selected) {
		// true means the first tab and page 0, false means page 1, matching PageChangeListener.
		if(selected) {
			activity.viewPager.setCurrentItem(0);			
		} else {
			activity.viewPager.setCurrentItem(1);
		}
	}
	
	
}
