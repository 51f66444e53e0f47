/*
 * Displays the bundled faq.html asset in a web view: it reads the file as a string and loads it as
 * UTF-8 HTML with no base URL.
 */
package com.telrano.core.Activities;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

import com.telrano.core.LayoutIds;
import com.telrano.core.ViewIds;

import util.Util;

public class FaqActivity extends Activity {
    private WebView faqView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.faq);
        faqView = (WebView) findViewById(ViewIds.webView);
        String html = Util.readAsset(this, "faq.html");
         faqView.loadData(html, "text/html", "utf-8");
    }
}
