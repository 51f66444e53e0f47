/*
 * Shows the modules as two grids in a two-page pager with matching tabs, and drives the purchase,
 * download and opening of a module. onCreate builds the grids, splits the repository's modules
 * into ready and not-ready adapters, and restores the saved page. It may also skip straight into a
 * lone downloaded module. Billing results come back through handleBillingResult and
 * PurchaseResultListener. Downloads end in onResult, which opens the module whose id was stored
 * before the download began. The current page and a rating reminder date persist in default shared
 * preferences.
 */
package com.telrano.core.Activities;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.telrano.core.App;
import com.telrano.core.DialogFactory;
import com.telrano.core.IntentExtras;
import com.telrano.core.LayoutIds;
import com.telrano.core.StringIds;
import com.telrano.core.ViewIds;
import com.telrano.core.model.Module;
import com.telrano.core.billing.util.BillingResult;
import com.telrano.core.billing.util.PurchaseCallback;
import com.telrano.core.billing.util.PurchaseResultCallback;
import com.telrano.core.tabs.TabController;
import com.telrano.core.tabs.TabSelectListener;
import com.telrano.core.task.LoadTask;
import com.telrano.core.task.ProgressTaskDialog;
import com.telrano.core.task.ResultCallback;

import common.time.SimpleDate;

import java.util.ArrayList;
import java.util.List;

public class MattersActivity extends BillingActivity implements ResultCallback 
{
	TabController tabController;
	Button orderButton;
	TextView trialInfoTextView;
	GridView pageGrid;
	GridView allGrid;
	ProgressTaskDialog progressDialog;
	ViewPager viewPager;
	Button bulkOrderButton;

	MatterListAdapter ownedAdapter;
	MatterListAdapter otherAdapter;
	LinearLayout tabLayout;
	private Handler handler;
	/**
	 * Same value as the request code passed to launchPurchaseFlow in MatterItemClickListener.
	 */
	private final int downloadRequestCode = 333;
	private SharedPreferences preferences;
	private String pendingId = null;
	/**
	 * Passed to launchPurchaseFlow for every purchase started from a grid tap.
	 */
	PurchaseCallback purchaseCallback = new MattersRatingListener(this);
	private TabSelectListener tabSelectListener = new ViewPagerSwitchListener(this);

	PurchaseResultCallback purchaseResultListener = new PurchaseResultListener(this);
	
	/**
	 * After the base class has seen the result, a failure shows dialog 0 and a success queries
	 * owned purchases, which PurchaseResultListener then applies before redrawing the grids.
	 */
	@Override
	protected final void handleBillingResult(BillingResult billingResult) 
	{
		 super.handleBillingResult(billingResult);
		 
		 if(!billingResult.isSuccess())
		 {
			 this.showDialog(0);
		 }
		 else {
			 this.billingHelper.queryPurchases(this.purchaseResultListener);
		 }
	}
	
	/**
	 * The billing helper gets the result first; the base class sees it only when the helper does
	 * not take it.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) 
	{
		if(!this.billingHelper.handleActivityResult(requestCode, resultCode, data)) {
			super.onActivityResult(requestCode, resultCode, data);
		}
	}
	
	@Override
	protected void onCreate(final Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(LayoutIds.matters_view);
		// Reloads the repository before its modules are copied into matters below.
		App.getInstance().getRepository().reload();
		this.preferences = PreferenceManager.getDefaultSharedPreferences(this);
		this.handler = new Handler();
		
		LayoutInflater inflater = (LayoutInflater) this.getSystemService(LAYOUT_INFLATER_SERVICE);
		pageGrid = (GridView)inflater.inflate(LayoutIds.matter_grid, null);
		View matterOthersView = inflater.inflate(LayoutIds.matters_page, null);

		allGrid = (GridView)matterOthersView.findViewById(ViewIds.matterGridView);
		bulkOrderButton = (Button)matterOthersView.findViewById(ViewIds.bulkOrderButton);
		tabLayout = (LinearLayout) findViewById(ViewIds.mattersTab);
		tabController = new TabController(tabLayout);
		orderButton = (Button) findViewById(ViewIds.orderButton);
		orderButton.setVisibility(View.GONE);
		
		trialInfoTextView = (TextView) findViewById(ViewIds.trialInfoTextView);
		
		viewPager = (ViewPager) findViewById(ViewIds.viewPager);
		
		MatterPagerAdapter pagerAdapter = new MatterPagerAdapter(this, pageGrid, matterOthersView);
		viewPager.setAdapter(pagerAdapter);
		
		pageGrid.setOnItemClickListener(new MatterItemClickListener(this));
		allGrid.setOnItemClickListener(new MatterItemClickListener(this));
		orderButton.setOnClickListener(new OrderButtonListener(this));
		bulkOrderButton.setOnClickListener(new BulkOrderButtonListener(this));
		tabController.setOnTabSelectListener(this.tabSelectListener);
		tabController.setOnFaqClickListener(new FaqButtonListener(this));
		tabController.setOnBookmarkClickListener(new BookmarkButtonListener(this));
		viewPager.setOnPageChangeListener(new PageChangeListener(this));		
		
		// Restores the page saved in onStop: page 0 selects the true tab and any other saved page
		// the false tab. The tab listener is registered above, before this selection is made.
		final int currentItem = this.preferences.getInt("MATTER_CURRENT_PAGE", 0);
		final boolean currentPage = (currentItem == 0);
		
		tabController.selectTab(currentPage, true); 
		
		// Both adapters filter this same list: ready modules go to ownedAdapter on the first page
		// and the rest go to otherAdapter on the second.
		matters.addAll(App.getInstance().getRepository().getModules());
		ownedAdapter = new MatterListAdapter(this, this, matters, true);
		pageGrid.setAdapter(ownedAdapter);
		
		
		// With exactly one module that is available or cancelled and already downloaded, the grid
		// is skipped: the module opens and this activity finishes, leaving otherAdapter and
		// progressDialog unset.
		if(matters.size() == 1 && (((Module)matters.get(0)).isAvailable() || ((Module)matters.get(0)).isCancelled()) && ((Module)matters.get(0)).isDownloaded())
		{
				App.getInstance().openModule((Module)matters.get(0), this);
				finish();
		} else {
			otherAdapter = new MatterListAdapter(this, this, matters, false);
			allGrid.setAdapter(otherAdapter);
			
			// The progress dialog reports finished tasks to this activity and is handed whatever
			// onRetainNonConfigurationInstance returned before a configuration change.
			progressDialog = new ProgressTaskDialog(this, this);
		    progressDialog.restore(getLastNonConfigurationInstance());
		    
		    //Asking for the rating
		    {
		    	SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
		    	// A stored value of 0 means no date has been set yet. On that first visit a date 3
		    	// ahead is stored via SimpleDate.plus, and the user is not asked.
		    	long dateToAsk = preferences.getLong("DateToAskRating", 0);
		    	if(dateToAsk == 0)
		    	{
		    		dateToAsk = new SimpleDate().plus(3).getMillis();
		    		preferences.edit().putLong("DateToAskRating", dateToAsk).commit();
		    	}
		    	else
		    	{
		    		SimpleDate myDate = new SimpleDate();
			    	SimpleDate mydateToAsk = new SimpleDate(dateToAsk);
			    	// Asks only once the date has passed and the user has not yet been asked; the
			    	// three buttons handle rate, decline and later.
			    	if(mydateToAsk.isBefore(myDate) && !preferences.getBoolean("IsUserAskedForRating", false))
			    	{
			    		AlertDialog.Builder b = new AlertDialog.Builder(this);
			    		b.setTitle(getResources().getString(StringIds.app_name));
			    		b.setMessage(getResources().getString(StringIds.rating_question));
			    		b.setPositiveButton(getResources().getString(StringIds.ok), new MattersRateListener(this, preferences));
			    		b.setNegativeButton(getResources().getString(StringIds.cancel), new MattersDismissRatingListener(this, preferences));
			    		b.setNeutralButton(getResources().getString(StringIds.later), new RatingLaterClickListener(this, dateToAsk, preferences));
			    		AlertDialog ad = b.create();
			    		ad.show();
			    	}
		    	}
		    }
		}
	    
	}
	
	/**
	 * A cancelled task only shows a toast; otherwise the task's Boolean result decides between
	 * opening the module and showing an error toast.
	 */
	@Override
	public final void onResult(LoadTask loadTask) 
	{
		if(loadTask.isCancelled()) 
		{
			Toast.makeText(this, getResources().getString(StringIds.task_cancelled), Toast.LENGTH_LONG).show();
		} 
		else 
		{
			Boolean result = false;
			try 
			{
				// An exception from get leaves result false, so the flow ends in the error toast.
				result = (Boolean) loadTask.get();
			} 
			catch (Exception e) 
			{
				e.printStackTrace();
			} 
			if(result) 
			{				
				com.flurry.android.FlurryAgent.logEvent(IntentExtras.getCurrentModuleId(this) + " is downloaded");
				
				Module module = null;
				
				// Uses the id MatterItemClickListener stored before the download; an empty id or
				// an unknown module opens nothing.
				String moduleId = IntentExtras.getCurrentModuleId(this);
				if(moduleId != null && moduleId.length() > 0) 
				{
					Module tempModule = App.getInstance().getRepository().findModule(moduleId);
					
					if (tempModule != null)
					{
						module = tempModule;
					}
				}
				
				if(module != null) 
				{
					App.getInstance().openModule(module, this); 
				}
			} 
			else 
			{
				Toast.makeText(this, String.format(getResources().getString(StringIds.error_ocurred)), Toast.LENGTH_LONG).show();				
			}
		}		
	}
	
	List matters = new ArrayList();  

	/**
	 * Only id 1, the connection error dialog, is built here; other ids, including the 0 used after
	 * billing failures, go to the base class.
	 */
	@Override
	protected Dialog onCreateDialog(int id) 
	{
		 Dialog dialog;
		 switch (id) 
		 {
		 	case 1:
		 		 dialog = DialogFactory.create(this, StringIds.cannot_connect_title, StringIds.cannot_connect_message);
		 		 break;
		 		 
		 	default:
		 		dialog = super.onCreateDialog(id);
		 }
		 return dialog;
	}	
	
	 @Override
	 public Object onRetainNonConfigurationInstance() 
	 {
		 // Hands the running task to the next instance, where onCreate passes it to
		 // progressDialog.restore.
		 return progressDialog.detach();
	 }
	 
	 @Override
	protected void onStop() 
	{
		 // Saves the visible page so the next onCreate can restore it.
		 this.preferences.edit().putInt("MATTER_CURRENT_PAGE", this.viewPager.getCurrentItem()).commit();
		 super.onStop();
	 }
}
