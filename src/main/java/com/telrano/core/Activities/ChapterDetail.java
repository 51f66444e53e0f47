/*
 * Shows the root chapter of the module whose id arrives in the intent, as two tabs: theory notes
 * and formulas (figures). A string array resource sets the tab order, the tab strip is hidden when
 * there are no figures, and the selected tab survives recreation through saved instance state.
 * Both lists share a fading divider and each has its own click listener. The action bar and the
 * options menu both lead to search.
 */
package com.telrano.core.Activities;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;
import android.widget.TabHost;

import com.telrano.core.ActionBarBackListener;
import com.telrano.core.App;
import com.telrano.core.ArrayIds;
import com.telrano.core.DrawableIds;
import com.telrano.core.IntentExtras;
import com.telrano.core.LayoutIds;
import com.telrano.core.MenuIds;
import com.telrano.core.SearchActionProvider;
import com.telrano.core.StringIds;
import com.telrano.core.ViewIds;
import com.telrano.core.model.Chapter;
import com.telrano.core.model.Module;
import com.markupartist.android.widget.ActionBar;

public class ChapterDetail extends Activity
{
    ListView lawsList;
    ListView formulasList;
    TabHost tabHost;

    ActionBar actionBar;

    Chapter chapter;
    /**
     * Bundle key under which onSaveInstanceState stores the selected tab index and onCreate reads
     * it back.
     */
    private final String tabIndexKey = "CURRENT_TAB_INDEX";

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.chapter_detail);

        String moduleId = IntentExtras.getCurrentModuleId(this);
        // A null or empty id skips the lookup, and when no module is found the activity closes
        // before any view is touched.
        Module module = moduleId!=null && moduleId.length()>0? App.getInstance().getRepository().findModule(moduleId):null;
        if(module == null)
        {
            finish();
            return;
        }

        chapter = module.rootChapter;

        actionBar = (ActionBar) findViewById(ViewIds.actionbar);
        actionBar.setTitle(chapter.getTitle());
        actionBar.setHomeAction(new ActionBarBackListener(this));
        actionBar.addAction(new SearchActionProvider(this));

        tabHost = (TabHost) findViewById(ViewIds.tabHost);
        tabHost.setup();

        String[] tabsOrder = getResources().getStringArray(ArrayIds.chapter_args_order);
        // Theory goes first when the array is missing or empty, or when its first entry equals the
        // theory tab label; any other first entry puts formulas first.
        boolean isTheoryFirst = tabsOrder != null && tabsOrder.length > 0?tabsOrder[0].equals(getString(StringIds.tab_theory)):true;
        TabHost.TabSpec tabSpec = tabHost.newTabSpec("tab2");
        tabSpec.setContent(ViewIds.lawsTab);
        tabSpec.setIndicator(getString(StringIds.tab_theory), getResources().getDrawable(DrawableIds.theory));

        TabHost.TabSpec tabSpec2 = tabHost.newTabSpec("tab3");
        tabSpec2.setContent(ViewIds.formulasTab);
        tabSpec2.setIndicator(getString(StringIds.tab_formulas), getResources().getDrawable(DrawableIds.form));
        if(isTheoryFirst)
        {
            tabHost.addTab(tabSpec);
            tabHost.addTab(tabSpec2);
        } else
        {
            tabHost.addTab(tabSpec2);
            tabHost.addTab(tabSpec);
        }
        // Selects whichever tab was added first; a saved index applied at the end of onCreate
        // overrides this.
        tabHost.setCurrentTab(0);

        // With no figures the tab strip disappears, so the user cannot switch away from the tab
        // selected above.
        if(chapter.getFigures().size() == 0)
            tabHost.getTabWidget().setVisibility(View.GONE);

        lawsList = (ListView) findViewById(ViewIds.lawsTab);
        // The divider fades from transparent to black and back to transparent, drawn one pixel
        // high, so each separator fades out at both ends.
        int colors[] = new int[3];
        colors[0] = 0;
        colors[1] = Color.BLACK;
        colors[2] = 0;
        lawsList.setDivider(new GradientDrawable(GradientDrawable.Orientation.RIGHT_LEFT, colors));
        lawsList.setDividerHeight(1);
        lawsList.setAdapter(new ChapterAdapter(this, this, LayoutIds.item, chapter.getNotes()));
        lawsList.setOnItemClickListener(new ChapterDetailClickListener(this));
        formulasList = (ListView) findViewById(ViewIds.formulasTab);
        formulasList.setDivider(new GradientDrawable(GradientDrawable.Orientation.RIGHT_LEFT, colors));
        formulasList.setDividerHeight(1);
        formulasList.setAdapter(new ChapterAdapter(this, this, LayoutIds.item, chapter.getFigures()));
        formulasList.setOnItemClickListener(new ChapterItemClickListener(this));
        // Runs after both tabs are added, and the order comes from the same resource each time, so
        // the saved index points at the same tab.
        if(savedInstanceState != null)
            tabHost.setCurrentTab(savedInstanceState.getInt(tabIndexKey));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(MenuIds.chapter_detail_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        super.onOptionsItemSelected(item);

        if(item.getItemId() == ViewIds.search) {
            onSearchRequested();
        }

        // Returns true for every item, search or not.
        return true;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
        outState.putInt(tabIndexKey, tabHost.getCurrentTab());
    }
}
