/*
 * Reacts to page swipes in the MattersActivity pager by selecting the matching tab; scroll
 * progress and scroll state are ignored.
 */
package com.telrano.core.Activities;

import android.support.v4.view.ViewPager;

final class PageChangeListener implements ViewPager.OnPageChangeListener {
	
	final MattersActivity activity;
	
	PageChangeListener(MattersActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onPageSelected(int position) {
		// Keeps the selected tab in sync with the current page.
		switch(position) {
		// Page 0 maps to the true tab and page 1 to the false tab, mirroring
		// ViewPagerSwitchListener in the other direction; the second argument is false here,
		// whereas onCreate passes true.
		case 0: activity.tabController.selectTab(true, false); break;
		case 1: activity.tabController.selectTab(false, false); break;
		}
	}

	@Override
	public void onPageScrolled(int position, float offset, int offsetPixels) {
		
	}

	@Override
	public void onPageScrollStateChanged(int state) {
		
	}
	
}
