/*
 * Scrolls the detail web view to a saved position, turning a fraction of the page height into
 * pixels.
 */
package com.telrano.core.Activities;

final class HtmlDetailScrollRunnable implements Runnable {

    final HtmlDetail detail;

    HtmlDetailScrollRunnable(HtmlDetail htmldetail) {
        detail = htmldetail;
    }

    @Override
    public final void run() {
        // With htmlSize 2000 and position 0.25, this scrolls down to 500.
        int i = Math.round(detail.htmlSize * detail.position);
        detail.webView.scrollTo(0, i);
    }


}
