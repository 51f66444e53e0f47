/*
 * Handles taps on a chapter's notes. A note opens in the detail dialog only if it names a file.
 * The chapter title comes from the page's own chapter.
 */
package com.telrano.core.Activities;

import android.view.View;
import android.widget.AdapterView;

import com.telrano.core.DialogFactory;
import com.telrano.core.model.Page;

import util.Util;

final class ChapterDetailClickListener
    implements android.widget.AdapterView.OnItemClickListener
{

    final ChapterDetail detail;

    ChapterDetailClickListener(ChapterDetail chapterdetail)
    {
        detail = chapterdetail;
    }

    public final void onItemClick(AdapterView adapterview, View view, int i, long l)
    {
        // The position indexes getNotes, so the list being shown must be built from that same list
        // in the same order.
        Page page = (Page)detail.chapter.getNotes().get(i);
        String text = page.getFile();
        if(!Util.isEmpty(text))
        {
            String file = page.getFile();
            String chapterTitle = page.getChapter().getTitle();
            String title = page.getTitle();
            // Notes have no saved scroll position, so 0 opens the page at the top.
            DialogFactory.showDetail(detail, file, chapterTitle, title, 0.0F);
        }
    }
}
