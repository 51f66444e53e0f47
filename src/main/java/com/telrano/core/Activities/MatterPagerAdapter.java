package com.telrano.core.Activities;

import android.support.v4.view.ViewPager;
import android.support.v4.view.v;
import android.view.View;
import android.view.ViewGroup;

final class MatterPagerAdapter extends v {
	
	final MattersActivity activity;
	View firstPage, secondPage;
	
	MatterPagerAdapter(MattersActivity activity, View firstPage, View secondPage){
		super();
		this.activity = activity;
		this.firstPage = firstPage;
		this.secondPage = secondPage;
	}
	
	@Override
	public boolean a(View view, Object object) {
		return view == (View)object;
	}
	
	@Override
	public Object a(ViewGroup container, int position) {
		View result = null;
		
		switch(position) {
			case 0: result = firstPage; break;
			case 1: result = secondPage; break;
		}
					
		((ViewPager)container).addView(result, 0);
		return result;
	}
}
