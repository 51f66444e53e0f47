package com.telrano.core.Activities;

import com.telrano.core.model.Module;

final class HtmlDetailLoader implements Runnable {

    final HtmlDetail detail;
    final Module item;

    HtmlDetailLoader(HtmlDetail htmldetail, Module module) {
        detail = htmldetail;
        item = module;
    }

    @Override
    public final void run() {
        detail.webView.loadDataWithBaseURL(item.fileUri(detail.htmlFile), item.readEncrypted(detail.htmlFile), "text/html", "utf-8", null);
    }
}
