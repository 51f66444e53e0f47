/*
 * Handles taps on a chapter's figures. A figure opens in the detail dialog from the top, with its
 * file, its chapter's title and its title, but only when its file name is non-null and non-empty.
 */
package com.telrano.core.Activities;

import android.view.View;
import android.widget.AdapterView;

import com.telrano.core.DialogFactory;
import com.telrano.core.model.Page;

final class ChapterItemClickListener
    implements android.widget.AdapterView.OnItemClickListener
{

    final ChapterDetail detail;

    ChapterItemClickListener(ChapterDetail chapterdetail)
    {
        detail = chapterdetail;
    }

    public final void onItemClick(AdapterView adapterview, View view, int i, long l)
    {
        // The position indexes getFigures, so the list shown must use that same list and order.
        Page page = (Page)detail.chapter.getFigures().get(i);
        // The null check must come first, because the length check below would otherwise fail on a
        // page with no file.
        if(page.getFile() == null)
            return;
        if(page.getFile().length() <= 0)
        {
            return;
        } else
        {
            String file = page.getFile();
            String chapterTitle = page.getChapter().getTitle();
            String title = page.getTitle();
            DialogFactory.showDetail(detail, file, chapterTitle, title, 0.0F);
            return;
        }
    }
}
