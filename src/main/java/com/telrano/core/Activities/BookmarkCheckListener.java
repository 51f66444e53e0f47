/*
 * Listens for check box changes in a bookmark row. It copies the new state onto the BookmarkRow
 * tagged on the holder's check box, then refreshes the activity's bookmark binder.
 */
package com.telrano.core.Activities;

import android.widget.CompoundButton;

import com.telrano.core.widget.BookmarkRow;

final class BookmarkCheckListener implements android.widget.CompoundButton.OnCheckedChangeListener {

    final BookmarkAdapter adapter;
    final BookmarkViewHolder holder;

    BookmarkCheckListener(BookmarkAdapter bookmarkadapter, BookmarkViewHolder bookmarkviewholder) {
        super();
        adapter = bookmarkadapter;
        holder = bookmarkviewholder;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundbutton, boolean flag) {
        // The row is read from the tag each time, because recycled views are retagged by
        // BookmarkAdapter.getView.
        BookmarkRow bookmarkrow = (BookmarkRow)holder.checkBox.getTag();
        bookmarkrow.setChecked(compoundbutton.isChecked());
        adapter.activity.bookmarkBinder.refresh();
    }
}
