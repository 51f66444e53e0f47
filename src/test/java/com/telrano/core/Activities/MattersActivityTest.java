/*
 * Robolectric tests of the launcher screen, MattersActivity, each started through
 * AppStart.launch(): when the app asks for a rating, the start of the analytics session, the tabs
 * kept in step with the view pager, the buttons that open other screens, and the grid icon that
 * changes once a module is bought. The rating state lives in the app's default shared preferences
 * under "DateToAskRating" and "IsUserAskedForRating", which setUp fetches before every test. After
 * a click, the tests drain the main looper with idle() so that the work the handlers post has run
 * before anything is asserted.
 */
package com.telrano.core.Activities;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.telrano.core.App;
import com.telrano.core.DrawableIds;
import com.telrano.core.ViewIds;

import common.time.SimpleDate;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MattersActivityTest
{
    /**
     * One day in milliseconds, 86,400,000; being a long, it keeps sums such as now + 3 * DAY in
     * long arithmetic.
     */
    static final long DAY = 24L * 60 * 60 * 1000;
    SharedPreferences prefs;

    @Before
    public void setUp()
    {
        AppStart.registerBillingService();
        // The same preference store the activity writes, so tests can preset dates before
        // launching and read back what the prompt stored.
        prefs = PreferenceManager.getDefaultSharedPreferences(App.getInstance());
    }

    MattersActivity launch() throws Exception
    {
        // The cast assumes AppStart.launch() brings up MattersActivity; any other activity makes
        // it throw ClassCastException.
        return (MattersActivity) AppStart.launch();
    }

    static void idle()
    {
        // Runs every task already queued on the main looper, so posted clicks, dismissals and
        // adapter work complete before the next assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void firstLaunchSchedulesRatingInThreeDaysAndStartsAnalytics() throws Exception
    {
        launch();
        // A first launch with no stored date must schedule the prompt three days ahead, for
        // example now + 259,200,000 ms; the 60,000 ms delta absorbs the time between the launch
        // and this line.
        long expected = new SimpleDate().getMillis() + 3 * DAY;
        assertEquals(expected, prefs.getLong("DateToAskRating", 0), 60_000);
        // The date lies in the future, so no rating dialog may be shown yet.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        // The FlurryAgent stub logs "start session " plus the context's simple class name, so this
        // matches only when the activity opened the session with itself as context.
        assertTrue(ShadowLog.getLogsForTag("FlurryAgent").stream()
                .anyMatch(l -> l.msg.startsWith("start session MattersActivity")));
    }

    @Test
    public void duePromptLaterPostponesOneDayRateOrNoStopsAsking() throws Exception
    {
        // Two days in the past, so the launch finds the prompt already due.
        long due = new SimpleDate().getMillis() - 2 * DAY;
        prefs.edit().putLong("DateToAskRating", due).commit();
        launch();
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(prompt.isShowing());
        prompt.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        idle();
        // The later answer moves the date one day on from the old due date, not from now: with due
        // = now − 2 days the stored value is exactly now − 1 day, which is why the check is exact.
        assertEquals(due + DAY, prefs.getLong("DateToAskRating", 0));
        assertFalse(prompt.isShowing());
        // Postponing must not mark the user as asked.
        assertFalse(prefs.contains("IsUserAskedForRating"));

        for (int button : new int[] {AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEGATIVE})
        {
            // Clearing wipes the flag set by the previous button, so each button starts from a due
            // prompt and an unasked user, as the first assertion in the loop requires.
            prefs.edit().clear().putLong("DateToAskRating", due).commit();
            MattersActivity activity = launch();
            prompt = ShadowAlertDialog.getLatestAlertDialog();
            assertTrue(prompt.isShowing());
            prompt.getButton(button).performClick();
            idle();
            assertTrue(prefs.getBoolean("IsUserAskedForRating", false));
            // Taking the next started intent also consumes it; only the positive answer must have
            // opened a VIEW intent with the "market" scheme, while the negative one starts
            // nothing.
            Intent market = shadowOf(activity).getNextStartedActivity();
            if (button == AlertDialog.BUTTON_POSITIVE)
            {
                assertEquals(Intent.ACTION_VIEW, market.getAction());
                assertEquals("market", market.getData().getScheme());
            }
            else
                assertNull(market);
            launch();
            // With the flag set, a new launch shows no new dialog, so the latest dialog is still
            // the one just answered.
            assertSame(prompt, ShadowAlertDialog.getLatestAlertDialog());
        }
    }

    @Test
    public void tabsAndPagerFollowEachOther() throws Exception
    {
        MattersActivity activity = launch();
        View school = activity.findViewById(ViewIds.schoolIndicator);
        View college = activity.findViewById(ViewIds.collegeIndicator);
        activity.findViewById(ViewIds.collegeLayout).performClick();
        idle();
        // A click on the college tab moves the pager to page 1, and moving the pager back to page
        // 0 swaps the indicators again, so the binding must work both ways; "not VISIBLE" accepts
        // either INVISIBLE or GONE.
        assertEquals(1, activity.viewPager.getCurrentItem());
        assertEquals(View.VISIBLE, college.getVisibility());
        assertNotEquals(View.VISIBLE, school.getVisibility());
        activity.viewPager.setCurrentItem(0);
        idle();
        assertEquals(View.VISIBLE, school.getVisibility());
        assertNotEquals(View.VISIBLE, college.getVisibility());
    }

    @Test
    public void headerAndBulkOrderButtonsOpenTheirScreens() throws Exception
    {
        MattersActivity activity = launch();
        activity.findViewById(ViewIds.helpButton).performClick();
        // Started intents are queued in order, so each one is taken right after the click that
        // made it.
        Intent faq = shadowOf(activity).getNextStartedActivity();
        assertEquals(FaqActivity.class.getName(), faq.getComponent().getClassName());
        // The FAQ screen is built from the captured intent, and its WebView's last loaded data
        // must hold the FAQ heading.
        FaqActivity faqActivity = Robolectric.buildActivity(FaqActivity.class, faq).setup().get();
        String html = shadowOf((android.webkit.WebView) faqActivity.findViewById(ViewIds.webView)).getLastLoadData().data;
        assertTrue(html.contains("<h1>FAQ</h1>"));

        activity.findViewById(ViewIds.bookmarkButton).performClick();
        assertEquals(BookmarkActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        activity.bulkOrderButton.performClick();
        Intent bulk = shadowOf(activity).getNextStartedActivity();
        assertEquals(BulkOrders.class.getName(), bulk.getComponent().getClassName());
        BulkOrders orders = Robolectric.buildActivity(BulkOrders.class, bulk).setup().get();
        ListView list = orders.findViewById(ViewIds.BulkOrdersAct_OrdersListView);
        // The bulk order list must hold exactly the two packs; each row is built with a null
        // convertView, so it is inflated fresh and shows its own caption.
        assertEquals(2, list.getAdapter().getCount());
        String[] titles = {"School pack", "College pack"};
        for (int i = 0; i < 2; i++)
        {
            View row = list.getAdapter().getView(i, null, list);
            assertEquals(titles[i], ((TextView) row.findViewById(ViewIds.captionTextView)).getText().toString());
        }
    }

    @Test
    public void gridShowsInactiveIconUntilModuleIsBought() throws Exception
    {
        MattersActivity activity = launch();
        // Relies on grid position 0 being module "physen": it shows the buy icon until the module
        // is pinned and the adapter is told to refresh.
        assertEquals(DrawableIds.buy, gridIcon(activity));
        App.getInstance().getRepository().findModule("physen").setPinned(true);
        ((android.widget.BaseAdapter) activity.pageGrid.getAdapter()).notifyDataSetChanged();
        assertEquals(DrawableIds.phys_y, gridIcon(activity));
    }

    static int gridIcon(MattersActivity activity)
    {
        // A null convertView makes the adapter build a new cell from the module's current state;
        // getCreatedFromResId then tells which drawable resource the icon was loaded from.
        View item = activity.pageGrid.getAdapter().getView(0, null, activity.pageGrid);
        ImageView image = item.findViewById(ViewIds.matterImageView);
        return shadowOf(image.getDrawable()).getCreatedFromResId();
    }
}
