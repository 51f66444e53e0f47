package com.telrano.core.Activities;

public class HtmlSizeJSInterface 
{
	final HtmlDetail detail;

	public HtmlSizeJSInterface(HtmlDetail detail) 
	{
		super();
		this.detail = detail;
	}

	/**
	 * Called from the page's script with the page size; stores the height
	 * and restores the saved scroll position if there is one.
	 */
	public void setHtmlSize(String scrollWidth, String scrollHeight)
	{
		int height = 0;
		if (scrollHeight != null)
		{
			// A non-integer value throws NumberFormatException; a null height stays 0.
			height = Integer.parseInt(scrollHeight);
		}
		
		detail.htmlSize = height;
		
		if (detail.hasPosition == true)
		{
			// Posting runs the scroll on the web view's UI thread, 300 ms later, since script
			// calls arrive on another thread.
			detail.webView.postDelayed(new HtmlDetailScrollRunnable(detail), 300);
		}
	}

}
