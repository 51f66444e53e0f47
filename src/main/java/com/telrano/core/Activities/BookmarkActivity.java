/*
 * Lists the app's bookmarks. It inflates the bookmark layout, titles the action bar and gives it a
 * back home action, and fills the list from the app-wide bookmark collection through an adapter.
 * It then wires item clicks and a delete action onto the same action bar.
 */
package com.telrano.core.Activities;

import android.os.Bundle;
import android.widget.ListView;

import com.telrano.core.ActionBarBackListener;
import com.telrano.core.App;
import com.telrano.core.LayoutIds;
import com.telrano.core.StringIds;
import com.telrano.core.ViewIds;
import com.telrano.core.widget.ActionBarBinder;
import com.markupartist.android.widget.ActionBar;

public class BookmarkActivity extends BaseActivity {


    private ListView listView;
    BookmarkAdapter adapter;
    ActionBarBinder bookmarkBinder;
    ActionBar actionBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.bookmark_layout);
        actionBar = (ActionBar) findViewById(ViewIds.actionbar);
        actionBar.setTitle(getString(StringIds.BookmarkAct_Bookmarks));
        actionBar.setHomeAction(new ActionBarBackListener(this));

        listView = (ListView) findViewById(ViewIds.bookmarkListView);
        adapter = new BookmarkAdapter(this, this, App.getInstance().getBookmarks());
        listView.setAdapter(adapter);
        // The delete action reaches the action bar through a binder that wraps the same bar
        // instance configured above, not through a direct addAction call.
        BookmarkDeleteAction actionListener = new BookmarkDeleteAction(this);
        bookmarkBinder = new ActionBarBinder(actionBar);
        bookmarkBinder.bind(actionListener);
        listView.setOnItemClickListener(new BookmarkClickListener(this));

    }
}
