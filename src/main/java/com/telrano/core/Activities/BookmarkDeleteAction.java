/*
 * Delete action for the bookmark screen. It deletes the checked bookmarks through the adapter and
 * shows a toast, and it is enabled only while the adapter counts at least one checked row.
 */
package com.telrano.core.Activities;

import android.widget.Toast;

import com.telrano.core.DrawableIds;
import com.telrano.core.widget.ActionItem;

final class BookmarkDeleteAction implements ActionItem {

    final BookmarkActivity activity;

    BookmarkDeleteAction(BookmarkActivity bookmarkactivity) {
        super();
        activity = bookmarkactivity;
    }

    @Override
    public final int getIconId() {
        return DrawableIds.ic_action_delete;
    }

    @Override
    public final void performAction() {
        activity.adapter.deleteChecked();
        Toast.makeText(activity, "All selected items were deleted", Toast.LENGTH_SHORT).show();
    }

    @Override
    public final boolean isEnabled() {
        return activity.adapter.countChecked() > 0;
    }
}
