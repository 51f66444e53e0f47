package com.telrano.core.Activities;

public class HtmlDetail$HtmlSizeJSInterface 
{
	final HtmlDetail detail;

	public HtmlDetail$HtmlSizeJSInterface(HtmlDetail detail) 
	{
		super();
		this.detail = detail;
	}

	/**
	 * Called from the page's script with the page size; stores the height
	 * and restores the saved scroll position if there is one.
	 */
	public void setHtmlSize(String scrollHeight, String bla)
	{
		int val = 0;
		if (bla != null)
		{
			val = Integer.parseInt(bla);
		}
		
		detail.htmlSize = val;
		
		if (detail.hasPosition == true)
		{
			detail.webView.postDelayed(new HtmlDetailScrollRunnable(detail), 300);
		}
	}

}
