/*
 * Opens a tapped search result in HtmlDetail, or tells the user to buy the content if the entry is
 * not enabled.
 */
package com.telrano.core.Activities;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.telrano.core.StringIds;
import com.telrano.core.model.TocEntry;

/**
 * Handles clicks on search result rows
 *
 */
final class SearchResultClickListener implements android.widget.AdapterView.OnItemClickListener {

    final SearchableActivity searchActivity;

    SearchResultClickListener(SearchableActivity searchableactivity) {
        searchActivity = searchableactivity;
    }

    // Show the HTML detail screen for the tapped TocEntry
    @Override
    public final void onItemClick(AdapterView adapterview, View view,
            int position, long id) {

        // The position indexes the activity's results list, which must be the same list the
        // adapter shows.
        TocEntry tocentry = (TocEntry) searchActivity.results.get(position);
        // An enabled entry opens at its anchor. HtmlDetailWebViewClient uses the anchor once the
        // page has loaded.
        if(tocentry.isEnabled()) {
            Intent intent = new Intent(searchActivity, HtmlDetail.class);
            intent.putExtra("HTML_FILE", tocentry.file);
            intent.putExtra("ANCHOR", tocentry.anchor);
            intent.putExtra("CAPTION", tocentry.title);
            searchActivity.startActivity(intent);
        } else {
            // A short toast replaces navigation. The screen stays on the results.
            Toast.makeText(searchActivity, StringIds.SearchableAct_BuyMatter, Toast.LENGTH_SHORT).show();
        }
    }
}
