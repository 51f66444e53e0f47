/*
 * Pairs a ContentInfo, fixed at construction, with a checked flag that starts false and changes
 * only through setChecked.
 */
package com.telrano.core.widget;

import com.telrano.core.model.ContentInfo;

public final class BookmarkRow
{
    private final ContentInfo item;
    private boolean checked;

    public BookmarkRow(ContentInfo item)
    {
        this.item = item;
    }

    public final boolean isChecked()
    {
        return checked;
    }

    public final void setChecked(boolean checked)
    {
        this.checked = checked;
    }

    public final ContentInfo getItem()
    {
        return item;
    }
}
