/*
 * Opens a tapped bookmark. It looks the bookmark up by its position in the adapter's list and
 * passes its file, chapter, caption and saved scroll position to DialogFactory.showDetail.
 */
package com.telrano.core.Activities;

import android.view.View;
import android.widget.AdapterView;

import com.telrano.core.DialogFactory;
import com.telrano.core.model.ContentInfo;

final class BookmarkClickListener implements android.widget.AdapterView.OnItemClickListener {

    final BookmarkActivity activity;

    BookmarkClickListener(BookmarkActivity bookmarkactivity) {
        activity = bookmarkactivity;
    }

    @Override
    public final void onItemClick(AdapterView adapterview, View view, int position, long id) {
        ContentInfo contentinfo = (ContentInfo)activity.adapter.getBookmarks().get(position);
        DialogFactory.showDetail(activity, contentinfo.getFile(), contentinfo.getChapter(), contentinfo.getCaption(), contentinfo.getPosition());
    }
}
