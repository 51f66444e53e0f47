package com.telrano.core.Activities;

import android.support.v4.view.az;

final class PageChangeListener implements az {
	
	final MattersActivity activity;
	
	PageChangeListener(MattersActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void a(int position) {
		// Keeps the selected tab in sync with the current page.
		switch(position) {
		case 0: activity.tabController.selectTab(true, false); break;
		case 1: activity.tabController.selectTab(false, false); break;
		}
	}

	@Override
	public void a(int position, float offset) {
		
	}

	@Override
	public void b(int state) {
		
	}
	
}
