/*
 * Displays a chapter of the current module in a WebView and brings the reader back to a saved
 * scroll spot. The spot is kept as a fraction of the page height. It arrives as the POSITION extra
 * or, after a configuration change, from the FloatHolder built in
 * onRetainNonConfigurationInstance. Content is loaded on a background thread by HtmlDetailLoader.
 * The page's script reports its height through the object registered as JSB, and when hasPosition
 * is set that report schedules the scroll. The zoom scale is saved in onStop.
 */
package com.telrano.core.Activities;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.telrano.core.ActionBarBackListener;
import com.telrano.core.App;
import com.telrano.core.DrawableIds;
import com.telrano.core.IntentExtras;
import com.telrano.core.LayoutIds;
import com.telrano.core.SearchActionProvider;
import com.telrano.core.ViewIds;
import com.telrano.core.model.Module;
import com.markupartist.android.widget.ActionBar;

public class HtmlDetail extends Activity
{
	String caption;
	String chapter;
	String htmlFile;
	String anchor;
	float position;
	int htmlSize = 0;
	boolean hasPosition = false;
	SharedPreferences preferences;
	
	ActionBar actionBar;
	WebView webView;
	int defaultZoom = 100;
	
	/**
	 * Returns the vertical scroll offset as a share of htmlSize, the page height reported through
	 * JSB; for example scrollY 500 over a height of 2000 gives 0.25.
	 */
	final float computeScrollFraction(WebView webView)
	{
		float scrollTop = webView.getScrollY() ;
		float scrollBottom = htmlSize;
		float percent = scrollTop / scrollBottom;
		
		return percent;
	}
	
	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(LayoutIds.html_detail);
		
        this.preferences = PreferenceManager.getDefaultSharedPreferences(this);
		
		// Request Extras
		caption = getIntent().getStringExtra("CAPTION");
		chapter = getIntent().getStringExtra("CHAPTER");
		htmlFile = getIntent().getStringExtra("HTML_FILE");
		anchor = getIntent().getStringExtra("ANCHOR");
		position  = getIntent().getFloatExtra("POSITION", 0);
		// A POSITION of zero is read as no saved spot, since 0 is also the default when the extra
		// is missing.
		if(position > 0)
		{
			hasPosition = true;
		}
		
		// Setup Action Bar
		actionBar = (ActionBar) findViewById(ViewIds.actionbar);
		actionBar.setTitle(caption);
		actionBar.setHomeAction(new ActionBarBackListener(this));
		Intent bookMarkIntent = new Intent(this, BookmarkActivity.class);
		actionBar.addAction(new ActionBar.IntentAction(this, bookMarkIntent, DrawableIds.ic_action_bookmark));
		actionBar.addAction(new HtmlDetailBookmarkAction(this, DrawableIds.ic_action_add_bookmark));
		actionBar.addAction(new SearchActionProvider(this));
		
		// Setup WebView
		this.webView = (WebView) findViewById(ViewIds.detailWebView);
		WebSettings ws = webView.getSettings();
		ws.setSavePassword(false);
		ws.setSaveFormData(false);
		ws.setJavaScriptEnabled(true);
		ws.setBuiltInZoomControls(true);
		ws.setSupportZoom(true);

		// JavaScript is enabled above so the page can call the JSB object, which fills htmlSize
		// and starts the scroll restore.
		webView.addJavascriptInterface(new HtmlSizeJSInterface(this), "JSB");
		webView.setWebViewClient(new HtmlDetailWebViewClient(this));
		
		// A holder retained across a configuration change overrides the intent's position, so the
		// reader returns to the spot shown before the change.
		FloatHolder holder = (FloatHolder)getLastNonConfigurationInstance();
		if(holder != null)
		{
			hasPosition = true;
			position = holder.position;
		}
		
		// Load the current module in the background
		String webFileName = IntentExtras.getCurrentModuleId(this);
		// Without a current module id, no loader thread starts.
		if(webFileName != null && webFileName.length() != 0)
		{
			Module module = App.getInstance().getRepository().findModule(webFileName);
			new Thread(new HtmlDetailLoader(this, module)).start();
		}
	}
	
	@Override
	public Object onRetainNonConfigurationInstance() 
	{
		FloatHolder holder = new FloatHolder();
		holder.position = computeScrollFraction(this.webView);
		return holder;
	}
	
	@Override
	protected void onStop()
	{
		// Stores the scale as a percentage of defaultZoom; for example, a scale of 1.25 is saved
		// as 125.
		this.preferences.edit().putInt("WEB_VIEW_SCALE", (int)(this.webView.getScale() * defaultZoom)).commit();
		super.onStop();
	}
}
