/*
 * Shows the bookmark list with a check box on each row and deletes the checked bookmarks. The
 * adapter keeps two lists that match by index. bookmarks is the list passed in, held by reference.
 * rows holds one BookmarkRow per bookmark, and each row carries that bookmark's checked state.
 * BookmarkCheckListener writes check changes into the row tagged on the check box. deleteChecked
 * removes the checked items from bookmarks, rebuilds rows, and refreshes both the list and the
 * activity's bookmarkBinder.
 */
package com.telrano.core.Activities;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.telrano.core.LayoutIds;
import com.telrano.core.ViewIds;
import com.telrano.core.model.ContentInfo;
import com.telrano.core.widget.BookmarkRow;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class BookmarkAdapter extends BaseAdapter {

    final BookmarkActivity activity;
    Context context;

    public BookmarkAdapter(BookmarkActivity bookmarkactivity, Context context, List items) {
        super();
        pendingPosition = 0;
        activity = bookmarkactivity;
        this.context = context;
        inflater = LayoutInflater.from(context);
        bookmarks = items;
        // rows must be built after bookmarks is assigned, because buildRows iterates bookmarks.
        rows = buildRows();
    }

    /**
     * Wraps each bookmark in a new BookmarkRow, in list order, so rows.get(i) always belongs to
     * bookmarks.get(i). An empty bookmark list gives an empty rows list.
     */
    private List buildRows() {
        List list = new ArrayList();
        Iterator iterator = bookmarks.iterator();
        do {
            if(!iterator.hasNext()) {
                return list;
            }
            ContentInfo contentinfo = (ContentInfo)iterator.next();
            list.add(new BookmarkRow(contentinfo));
        } while(true);
    }

    /**
     * Counts the rows whose checked flag is set. BookmarkDeleteAction.isEnabled uses this count,
     * so the delete action is enabled only while at least one row is checked.
     */
    public final int countChecked() {
        int checked = 0;
        Iterator iterator = rows.iterator();
        while(iterator.hasNext()) {
            BookmarkRow bookmarkrow = (BookmarkRow)iterator.next();
            if(bookmarkrow.isChecked()) {
                checked += 1;
            }
        }

        return checked;
    }

    /**
     * Removal changes the list passed to the constructor, not a copy, so the caller sees the
     * deletions too.
     */
    public final void deleteChecked() {
        for(Iterator iterator = rows.iterator(); iterator.hasNext();) {
            BookmarkRow bookmarkrow = (BookmarkRow)iterator.next();
            if(bookmarkrow.isChecked()) {
                // List.remove(Object) drops only the first element equal to the item. If the list
                // holds two equal bookmarks and one is checked, the first of the two is removed.
                bookmarks.remove(bookmarkrow.getItem());
            }
        }

        // Removing items shifts the indexes, so the old rows would no longer line up with
        // bookmarks. Rebuilding from what remains restores the index match before the list
        // redraws.
        rows = buildRows();
        notifyDataSetChanged();
        activity.bookmarkBinder.refresh();
    }

    public final List getBookmarks() {
        return bookmarks;
    }

    @Override
	public final int getCount() {
        // The count comes from bookmarks, and getView indexes rows with the same position. This is
        // correct only while rows was rebuilt after every change to bookmarks.
        return bookmarks.size();
    }

    @Override
	public final Object getItem(int i) {
        return bookmarks.get(i);
    }

    @Override
	public final long getItemId(int i) {
        return i;
    }

    public final View getView(int i, View view, ViewGroup viewgroup) {
        View itemView;
        BookmarkViewHolder bookmarkviewholder;
        pendingPosition = 0;
        BookmarkRow bookmarkrow = (BookmarkRow)rows.get(i);
        // A new row view gets a holder and a check listener once. Recycled views reuse both and
        // only receive a new tag.
        if(view == null) {
            itemView = inflater.inflate(LayoutIds.bookmark_item, null);
            bookmarkviewholder = new BookmarkViewHolder(this);
            bookmarkviewholder.checkBox = (CheckBox)itemView.findViewById(ViewIds.bookmarkCheckBox);
            bookmarkviewholder.checkBox.setOnCheckedChangeListener(new BookmarkCheckListener(this, bookmarkviewholder));
            bookmarkviewholder.captionView = (TextView)itemView.findViewById(ViewIds.captionTextView);
            bookmarkviewholder.definitionView = (TextView)itemView.findViewById(ViewIds.definitionTextView);
            itemView.setTag(bookmarkviewholder);
            // The check box is tagged with the current row so its listener updates this row and
            // not the one the view last showed.
            bookmarkviewholder.checkBox.setTag(bookmarkrow);
        } else {
            itemView = view;
            ((BookmarkViewHolder)itemView.getTag()).checkBox.setTag(bookmarkrow);
        }
        bookmarkviewholder = (BookmarkViewHolder)itemView.getTag();
        bookmarkviewholder.captionView.setText(((ContentInfo)bookmarkrow.getItem()).getCaption());
        bookmarkviewholder.definitionView.setText(((ContentInfo)bookmarkrow.getItem()).getChapter());
        // Android calls the change listener when the state changes. The tag is already set to this
        // row, so the listener writes back the same value instead of touching another row.
        bookmarkviewholder.checkBox.setChecked(bookmarkrow.isChecked());
        return itemView;
    }

    private List bookmarks;
    private LayoutInflater inflater;
    private int pendingPosition;
    private List rows;
}
