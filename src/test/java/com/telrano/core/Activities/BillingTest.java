/*
 * Robolectric tests of how MattersActivity reacts to billing in three cases: with no billing
 * service registered, with a registered service where a tap and an unverified activity result must
 * leave the physen module locked, and with purchase results delivered straight to the activity's
 * listener. In the last case only a success result unlocks the module. Module state is read
 * through the App repository, and Robolectric creates a fresh application for each test.
 */
package com.telrano.core.Activities;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;

import com.telrano.core.App;
import com.telrano.core.StringIds;
import com.telrano.core.billing.util.BillingResult;
import com.telrano.core.billing.util.Purchase;
import com.telrano.core.model.Module;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class BillingTest
{
    private static Module physen()
    {
        // Looks the module up again on each call, so assertions always see the repository's
        // current object.
        return App.getInstance().getRepository().findModule("physen");
    }

    // Dismisses the billing-not-supported dialog after checking that it is showing
    private static void assertNotSupportedShown(Activity activity)
    {
        // Idles first so that dialogs posted to the main looper are showing before the latest one
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        assertEquals(activity.getString(StringIds.billing_not_supported_title), shadowOf(dialog).getTitle().toString());
        assertEquals(activity.getString(StringIds.billing_not_supported_message), shadowOf(dialog).getMessage().toString());
        // After dismissal, the next isShowing check passes only if a new dialog has appeared.
        dialog.dismiss();
    }

    private static void tapPhysen(MattersActivity activity)
    {
        // Guards the index used below, because cell 0 must hold physen.
        assertSame(physen(), activity.pageGrid.getAdapter().getItem(0));
        // A null view with position 0 and id 0 is enough to trigger the grid's item click
        // listener.
        activity.pageGrid.performItemClick(null, 0, 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void withoutPlayBillingIsNotSupported() throws Exception
    {
        MattersActivity activity = (MattersActivity) AppStart.launch();
        // Without registerBillingService, the test expects the not-supported dialog right after
        // launch and again when the locked module is tapped, with no activity started.
        assertNotSupportedShown(activity);
        tapPhysen(activity);
        assertNotSupportedShown(activity);
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(physen().isAvailable());
    }

    @Test
    public void cancelledOrUnverifiedPurchasePinsNothing() throws Exception
    {
        AppStart.registerBillingService();
        MattersActivity activity = (MattersActivity) AppStart.launch();
        // With a registered service, no dialog is expected at launch.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertFalse(physen().isAvailable());

        tapPhysen(activity);
        assertFalse(physen().isAvailable());
        // Tapping the locked module still shows the not-supported dialog here and unlocks nothing.
        assertNotSupportedShown(activity);

        Intent data = new Intent().putExtra("RESPONSE_CODE", 0)
                .putExtra("INAPP_PURCHASE_DATA", "{\"productId\":\"physen\"}")
                .putExtra("INAPP_DATA_SIGNATURE", "c2lnbmF0dXJl");
        // The test expects this signed-looking result to unlock nothing and to bring the
        // not-supported dialog back.
        activity.onActivityResult(333, Activity.RESULT_OK, data);
        assertFalse(physen().isAvailable());
        assertNotSupportedShown(activity);
        // The test expects request code 334 not to be claimed by the helper, so
        // handleActivityResult returns false.
        assertFalse(activity.billingHelper.handleActivityResult(334, Activity.RESULT_OK, data));
    }

    @Test
    public void purchaseResultPinsItsModule() throws Exception
    {
        AppStart.registerBillingService();
        MattersActivity activity = (MattersActivity) AppStart.launch();
        Purchase purchase = new Purchase("{\"productId\":\"physen\"}", "sig");
        // ERROR (6) must not pin the module even with a purchase attached. RESULT_OK (0) does pin
        // it, and isAvailable then becomes true.
        activity.purchaseResultListener.onPurchaseResult(new BillingResult(6), purchase);
        assertFalse(physen().isAvailable());
        activity.purchaseResultListener.onPurchaseResult(new BillingResult(0), purchase);
        assertTrue(physen().isAvailable());
    }
}
