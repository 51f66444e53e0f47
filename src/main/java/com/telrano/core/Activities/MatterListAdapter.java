/*
 * Feeds one grid of module icons. The constructor keeps only the modules whose isReady matches the
 * ready flag, so one source list can back two adapters. getView picks the normal or the inactive
 * icon by availability.
 */
package com.telrano.core.Activities;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.telrano.core.LayoutIds;
import com.telrano.core.ViewIds;
import com.telrano.core.model.Module;

import java.util.ArrayList;
import java.util.List;

final class MatterListAdapter extends BaseAdapter {
	final MattersActivity activity;
	
	private Context context;
	private LayoutInflater inflater;
	List items;
	
	public MatterListAdapter(MattersActivity activity, Context context, List matters, boolean ready) {
		super();
		this.activity = activity;
		this.context = context;
		// Items are copied into a new list at construction, so modules added to the source list
		// later do not appear here.
		items = new ArrayList();
		for (Object next : matters) {
			Module m = (Module) next;
			if (m.isReady() == ready) {
				items.add(m);
			}
		}
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {		
		// A row is inflated only when no recycled view is supplied; a recycled view keeps its
		// layout and only its image is reset below.
		if(convertView == null) {
			inflater = activity.getLayoutInflater();
			convertView = inflater.inflate(LayoutIds.matter_item_view, null);
		}
		
		ImageView matterImageView = (ImageView) convertView.findViewById(ViewIds.matterImageView);
		Module matter = (Module) items.get(position);
		
		// Unavailable modules show inactiveIcon instead of iconRes.
		int pic = matter.isAvailable() ? matter.iconRes : matter.inactiveIcon;
		
		matterImageView.setImageResource(pic);
		
		return convertView;
	}
}
