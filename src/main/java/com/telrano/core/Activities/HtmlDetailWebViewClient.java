/*
 * WebViewClient for the detail screen. When a page finishes, it restores the saved zoom. Then it
 * either jumps to the pending anchor once, or asks the page to report its size through the JSB
 * bridge.
 */
package com.telrano.core.Activities;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import util.Util;

final class HtmlDetailWebViewClient extends WebViewClient {

    final HtmlDetail detail;

    HtmlDetailWebViewClient(HtmlDetail htmldetail) {
        super();
        detail = htmldetail;
    }

    @Override
    public final void onPageFinished(WebView webview, String s) {
        // Without a saved scale in the preferences, the screen's defaultZoom is used.
        webview.setInitialScale(detail.preferences.getInt("WEB_VIEW_SCALE", detail.defaultZoom));
        // An anchor takes priority. That branch skips the size report and the super call.
        if(!Util.isEmpty(detail.anchor)) {
            detail.webView.loadUrl((new StringBuilder()).append("javascript:moveWindow('").append(detail.anchor).append("')").toString());
            // Clearing the anchor means the next page finish goes down the size-report path and
            // does not jump again.
            detail.anchor = "";
        } else {
            detail.webView.loadUrl("javascript:window.JSB.setHtmlSize(document.getElementsByTagName('html')[0].scrollWidth, document.getElementsByTagName('html')[0].scrollHeight);");
            super.onPageFinished(webview, s);
        }
    }
}
