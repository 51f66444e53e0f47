/*
 * Bookmarks the page currently shown. It builds a ContentInfo from the detail screen's caption,
 * file, chapter and current scroll fraction, adds it to the app's bookmarks and confirms with a
 * toast.
 */
package com.telrano.core.Activities;

import android.view.View;
import android.widget.Toast;

import com.telrano.core.App;
import com.telrano.core.StringIds;
import com.telrano.core.model.ContentInfo;
import com.markupartist.android.widget.ActionBar;

final class HtmlDetailBookmarkAction extends ActionBar.AbstractAction {

    public HtmlDetailBookmarkAction(HtmlDetail htmldetail, int drawable) {
        super(drawable);
        detail = htmldetail;
    }

    @Override
    public final void performAction(View view) {
        ContentInfo contentinfo = new ContentInfo();
        contentinfo.setCaption(detail.caption);
        contentinfo.setFile(detail.htmlFile);
        contentinfo.setChapter(detail.chapter);
        // Saving the scroll fraction lets the bookmark reopen at the same place.
        // BookmarkClickListener passes it back to showDetail.
        contentinfo.setPosition(detail.computeScrollFraction(detail.webView));
        // The bookmark is added to the app-wide list, which is where the bookmark screen reads
        // from.
        App.getInstance().getBookmarks().add(contentinfo);
        Toast.makeText(detail, StringIds.HtmlDetailAct_BookmarkAdded, Toast.LENGTH_SHORT).show();
    }

    final HtmlDetail detail;
}
