/*
 * Serves two prebuilt views to a ViewPager as page 0 and page 1, without creating any views
 * itself.
 */
package com.telrano.core.Activities;

import android.support.v4.view.ViewPager;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

final class MatterPagerAdapter extends PagerAdapter {
	
	final MattersActivity activity;
	View firstPage, secondPage;
	
	MatterPagerAdapter(MattersActivity activity, View firstPage, View secondPage){
		super();
		this.activity = activity;
		this.firstPage = firstPage;
		this.secondPage = secondPage;
	}
	
	@Override
	public int getCount() {
		return 2;
	}
	
	@Override
	public boolean isViewFromObject(View view, Object object) {
		// Each page view serves as its own key object, so identity comparison is enough here.
		return view == object;
	}
	
	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		View result = null;
		
		// The chosen view is added to the container at index 0 and also returned as the key.
		switch(position) {
			case 0: result = firstPage; break;
			case 1: result = secondPage; break;
		}
					
		((ViewPager)container).addView(result, 0);
		return result;
	}
}
