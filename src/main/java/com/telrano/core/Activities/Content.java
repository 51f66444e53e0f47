/*
 * Main contents screen listing the current module's chapters, with back and search actions in the
 * action bar. showPages swaps the shown list for a given list of chapters and updates the path
 * shown in the title view. While state is saved, a pending chapter is parked on the module; the
 * next onCreate reopens its pages and clears it. Through the billing base, showBuyDialog either
 * starts a purchase of the module or shows the not-supported dialog.
 */
package com.telrano.core.Activities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ListView;
import android.widget.TextView;

import com.telrano.core.ActionBarBackListener;
import com.telrano.core.App;
import com.telrano.core.ExtraAction;
import com.telrano.core.LayoutIds;
import com.telrano.core.MenuIds;
import com.telrano.core.SearchActionProvider;
import com.telrano.core.StringIds;
import com.telrano.core.ViewIds;
import com.telrano.core.billing.util.PurchaseCallback;
import com.telrano.core.model.Chapter;
import com.telrano.core.model.Module;
import com.markupartist.android.widget.ActionBar;

import java.util.ArrayList;
import java.util.List;

import util.Util;

public class Content extends BillingActivity
{

    Chapter pendingChapter;
    ListView contentList;
    ContentAdapter adapter;
    private String title;
    TextView titleView;
    ActionBar actionBar;
    SharedPreferences preferences;
    /**
     * Request code passed to the purchase flow for the result that comes back through
     * onActivityResult.
     */
    private final int requestCode = 334;
    private List initialItems;

    PurchaseCallback purchaseCallback;
    boolean adsDisabled;

    List items;

    public Content()
    {
        super();
        // Ads start out treated as disabled, and onCreate reloads the flag from preferences, where
        // the default is also true.
        purchaseCallback = new ContentRatingListener(this);
        adsDisabled = true;
    }

    /**
     * Refills the same list object the adapter was given, then notifies it. The title view gets
     * the first item's path, or is cleared when the list is empty. Every item must be a Chapter or
     * the cast fails.
     */
    void showPages(List list)
    {
        items.clear();
        items.addAll(list);
        adapter.notifyDataSetChanged();
        if(items.size() > 0)
            titleView.setText(((Chapter)items.get(0)).getPath());
        else
            titleView.setText("");
    }

    void showBuyDialog()
    {
        Module module = App.getInstance().getModule();
        // Unless a supported billing result has arrived, dialog 0 from the billing base shows the
        // not-supported notice instead.
        if(billingSupported)
            billingHelper.launchPurchaseFlow(this, module.moduleId, requestCode, purchaseCallback);
        else
            showDialog(0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // Results the billing helper does not consume go to the default handling.
        if(!billingHelper.handleActivityResult(requestCode, resultCode, data))
            super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.main);
        preferences = PreferenceManager.getDefaultSharedPreferences(this);
        adsDisabled = preferences.getBoolean("IS_ADD_OFF", true);
        initialItems = App.getInstance().getModule().getChapters();
        title = App.getInstance().getModule().label;
        if(Util.isBlank(title))
            title = getString(StringIds.app_name);
        // Copied so showPages can clear and refill the list without altering the module's own
        // chapter list.
        items = new ArrayList(initialItems);
        actionBar = (ActionBar) findViewById(ViewIds.actionbar);
        titleView = (TextView) findViewById(ViewIds.actionbar_title);
        actionBar.setTitle(title);
        actionBar.setHomeAction(new ActionBarBackListener(this));
        actionBar.addAction(new SearchActionProvider(this));
        if(!Util.isBlank(""))
            actionBar.addAction(new ExtraAction(this, App.getInstance().getModule()));

        contentList = (ListView) findViewById(ViewIds.contentListView);
        int colors[] = new int[3];
        colors[0] = 0;
        colors[1] = Color.BLACK;
        colors[2] = 0;
        contentList.setDivider(new GradientDrawable(GradientDrawable.Orientation.RIGHT_LEFT, colors));
        contentList.setDividerHeight(1);
        contentList.setOnItemClickListener(new ContentClickListener(this));

        adapter = new ContentAdapter(this, this, items);
        contentList.setAdapter(adapter);
        // A chapter left here by onSaveInstanceState reopens its pages, then is cleared so a later
        // creation starts from the chapter list.
        if(App.getInstance().getModule().currentChapter != null)
        {
            showPages(App.getInstance().getModule().currentChapter.getPages());
            title = App.getInstance().getModule().currentChapter.getTitle();
            App.getInstance().getModule().currentChapter = null;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        super.onCreateOptionsMenu(menu);
        android.view.MenuInflater inflater = getMenuInflater();
        inflater.inflate(MenuIds.content_menu, menu);
        // The second menu item is hidden while ads are disabled, which is also the case when the
        // preference is absent.
        if(adsDisabled)
            menu.getItem(1).setVisible(false);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        super.onOptionsItemSelected(item);
        if(item.getItemId() == ViewIds.adOff)
            return true;
        if(item.getItemId() == ViewIds.search)
            onSearchRequested();
        return true;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
        // Parks the pending chapter on the app-wide module object for the next onCreate to
        // restore.
        App.getInstance().getModule().currentChapter = pendingChapter;
    }
}
