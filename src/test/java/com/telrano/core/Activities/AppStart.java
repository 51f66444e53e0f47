/*
 * Robolectric helpers and a smoke test. registerBillingService makes binding to Play's billing
 * action succeed with an IInAppBillingService.Stub. launch starts the activity named by the
 * manifest's launcher intent and then drains the main looper. start checks that the first screen's
 * grid has one item per repository module. BillingTest reuses both helpers and has to register
 * before launch for connect to find the service.
 */
package com.telrano.core.Activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListAdapter;

import com.android.vending.billing.IInAppBillingService;
import com.telrano.core.App;
import com.telrano.core.model.Module;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: Robolectric is the app's host. It registers the billing stand-in as Play's billing
 * service, starts the activity that the manifest names as launcher and prints what its screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart
{
    static void registerBillingService()
    {
        // Must match the action and package in BillingHelper.connect exactly, or the shadow will
        // not route the bind.
        Intent bind = new Intent("com.android.vending.billing.InAppBillingService.BIND").setPackage("com.android.vending");
        shadowOf(App.getInstance()).setComponentNameAndServiceForBindServiceForIntent(bind,
                new ComponentName("com.android.vending", "InAppBillingService"), new IInAppBillingService.Stub());
    }

    static Activity launch() throws ClassNotFoundException
    {
        Intent launcher = App.getInstance().getPackageManager().getLaunchIntentForPackage(App.getInstance().getPackageName());
        // The class is loaded by name from the launcher component, so the test follows the
        // manifest rather than naming an activity.
        Class<? extends Activity> type = Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class);
        // setup drives the activity through create, start, post-create, resume and visible.
        Activity activity = Robolectric.buildActivity(type, launcher).setup().get();
        // Idling runs posted work, such as billing results that connect posts to the main looper,
        // before the activity is returned.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void start() throws Exception
    {
        registerBillingService();
        // The cast fails with ClassCastException if the launcher is not MattersActivity.
        MattersActivity activity = (MattersActivity) launch();
        System.out.println("Screen: " + activity.getString(com.telrano.core.StringIds.app_name)
                + ", page " + activity.viewPager.getCurrentItem());
        ListAdapter grid = activity.pageGrid.getAdapter();
        for (int i = 0; i < grid.getCount(); i++)
        {
            Module module = (Module) grid.getItem(i);
            System.out.println("Grid: " + module.label + (module.isAvailable() ? "" : " (locked)"));
        }
        // The test expects one grid item per module, e.g. three modules in the repository give
        // three cells.
        assertEquals(App.getInstance().getRepository().getModules().size(), grid.getCount());
    }
}
