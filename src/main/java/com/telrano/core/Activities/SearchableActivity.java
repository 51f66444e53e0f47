/*
 * Lists the table-of-contents entries of the current module whose titles contain the search text.
 * onCreate sets up the action bar and the list, gives the results list to SearchResultAdapter, and
 * calls filterResults with the query for ACTION_SEARCH intents. Clicks on a result go to
 * SearchResultClickListener.
 */
package com.telrano.core.Activities;

import android.app.Activity;
import android.app.SearchManager;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.Toast;

import com.telrano.core.ActionBarBackListener;
import com.telrano.core.App;
import com.telrano.core.LayoutIds;
import com.telrano.core.SearchActionProvider;
import com.telrano.core.StringIds;
import com.telrano.core.ViewIds;
import com.telrano.core.model.TocEntry;
import com.markupartist.android.widget.ActionBar;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class SearchableActivity extends Activity 
{
	ActionBar actionBar;
	ListView resultsList;
	List results = new ArrayList();
	
	private void filterResults(String query) 
	{
		// The list is refilled in place because it is the one given to the adapter, which is
		// notified once filtering ends.
		results.clear();
		List allItems = App.getInstance().getModule().getEntries();
		for(Iterator iterator = allItems.iterator(); iterator.hasNext();) 
		{
			TocEntry entry = (TocEntry) iterator.next();
			// Both sides are upper-cased for a case-insensitive substring match; for example, the
			// query intro matches the title Introduction.
			if(entry.title.toUpperCase().contains(query.toUpperCase())) 
			{
				results.add(entry);
			}
		}
		
		((SearchResultAdapter) resultsList.getAdapter()).notifyDataSetChanged();
		
		// When nothing matches, the list stays empty and a toast tells the user.
		if(results.size() == 0) 
		{
			Toast.makeText(this, StringIds.search_no_results, Toast.LENGTH_LONG).show();
		}		
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(LayoutIds.main);
		actionBar = (ActionBar) findViewById(ViewIds.actionbar);
		actionBar.setTitle(this.getString(StringIds.search_results));
		actionBar.setHomeAction(new ActionBarBackListener(this));
		actionBar.addAction(new SearchActionProvider(this));
		
		resultsList = (ListView) findViewById(ViewIds.contentListView);
		// The colors 0, which is fully transparent, and black give a 1 pixel divider that fades
		// toward both ends.
		GradientDrawable gradient = new GradientDrawable(GradientDrawable.Orientation.RIGHT_LEFT, new int[]{0, Color.BLACK, 0});
		resultsList.setDivider(gradient);
		resultsList.setDividerHeight(1);
		resultsList.setOnItemClickListener(new SearchResultClickListener(this));
		SearchResultAdapter adapter = new SearchResultAdapter(this, this, results);
		resultsList.setAdapter(adapter);
		
		Intent intent = getIntent();
		// Only search intents are filtered; any other launch shows an empty list.
		if (Intent.ACTION_SEARCH.equals(intent.getAction())) 
		{
			String query = intent.getStringExtra(SearchManager.QUERY);
			filterResults(query);
		}
	}
}
