/*
 * Purchase callback for the matters screen. On success it pins the purchased module and redraws
 * both module lists. On failure it shows dialog 0.
 */
package com.telrano.core.Activities;

import com.telrano.core.App;
import com.telrano.core.billing.util.BillingResult;
import com.telrano.core.billing.util.Purchase;
import com.telrano.core.billing.util.PurchaseCallback;

final class MattersRatingListener implements PurchaseCallback {

    final MattersActivity activity;

    MattersRatingListener(MattersActivity matteractivity) {
        activity = matteractivity;
    }

    @Override
    public final void onPurchaseFinished(BillingResult BillingResult, Purchase purchase) {
        // Both adapters are notified, because the purchased module moves between the owned and
        // other lists.
        if(BillingResult.isSuccess()) {
            App.getInstance().getRepository().findModule(purchase.getSku()).setPinned(true);
            activity.ownedAdapter.notifyDataSetChanged();
            activity.otherAdapter.notifyDataSetChanged();
        } else {
            // Dialog 0 is built by the activity, which decides what a failed purchase shows.
            activity.showDialog(0);
        }
    }
}
