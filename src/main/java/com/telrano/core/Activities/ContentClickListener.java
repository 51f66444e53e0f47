/*
 * Routes a tap on a chapter row. A chapter that is not visible shows the buy dialog. A visible
 * chapter with pages shows its page list. Any other chapter is opened through the App.
 */
package com.telrano.core.Activities;

import android.view.View;
import android.widget.AdapterView;

import com.telrano.core.App;
import com.telrano.core.model.Chapter;

final class ContentClickListener
    implements android.widget.AdapterView.OnItemClickListener
{

    final Content content;

    ContentClickListener(Content content)
    {
        this.content = content;
    }

    public final void onItemClick(AdapterView adapterview, View view, int i, long l)
    {
        Chapter chapter = (Chapter)content.items.get(i);
        // The visibility check comes first, so a hidden chapter is never opened, even if it has
        // pages.
        if(!chapter.isVisible())
            content.showBuyDialog();
        else
        if(chapter.getPages().size() > 0)
        {
            // The chapter is stored before showPages runs, so the screen knows which chapter the
            // pages belong to.
            content.pendingChapter = chapter;
            content.showPages(chapter.getPages());
        } else
        {
            App.getInstance().openChapter(content, chapter);
        }
    }
}
