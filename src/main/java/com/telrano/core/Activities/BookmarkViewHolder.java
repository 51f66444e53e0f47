/*
 * Caches the check box and two text views of an inflated bookmark row, so a recycled row does not
 * search its views again.
 */
package com.telrano.core.Activities;

import android.widget.CheckBox;
import android.widget.TextView;

final class BookmarkViewHolder {

    public CheckBox checkBox;
    public TextView captionView;
    public TextView definitionView;
    final BookmarkAdapter adapter;

    BookmarkViewHolder(BookmarkAdapter bookmarkadapter) {
        super();
        adapter = bookmarkadapter;
    }
}
