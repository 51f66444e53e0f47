package com.telrano.core.Activities;

import android.widget.Toast;

import com.telrano.core.StringIds;
import com.telrano.core.model.Module;

final class HtmlDetailLoader implements Runnable {

    final HtmlDetail detail;
    final Module item;
    String html;

    HtmlDetailLoader(HtmlDetail htmldetail, Module module) {
        detail = htmldetail;
        item = module;
    }

    // Reads the page on the loader thread, then runs again on the UI thread to show it
    @Override
    public final void run() {
        // A null html marks the first pass. Reading happens off the UI thread, and the UI pass
        // then shows the result.
        if (html == null) {
            html = item.readEncrypted(detail.htmlFile);
            detail.runOnUiThread(this);
            return;
        }
        // An empty read shows an error toast but still loads, which leaves a blank page.
        if (html.length() == 0)
            Toast.makeText(detail, StringIds.error_ocurred, Toast.LENGTH_LONG).show();
        detail.webView.loadDataWithBaseURL(item.fileUri(detail.htmlFile), html, "text/html", "utf-8", null);
    }
}
