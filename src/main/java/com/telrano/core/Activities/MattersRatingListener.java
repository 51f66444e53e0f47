package com.telrano.core.Activities;

import com.telrano.core.App;
import com.telrano.core.shop.billing.BillingResult;
import com.telrano.core.shop.billing.Purchase;
import com.telrano.core.shop.billing.PurchaseCallback;

final class MattersRatingListener implements PurchaseCallback {

    final MattersActivity activity;

    MattersRatingListener(MattersActivity matteractivity) {
        activity = matteractivity;
    }

    @Override
    public final void onPurchaseFinished(BillingResult BillingResult, Purchase purchase) {
        if(BillingResult.isSuccess()) {
            App.getInstance().getMatters().findBySku(purchase.getSku()).setPurchased(true);
            activity.ownedAdapter.notifyDataSetChanged();
            activity.otherAdapter.notifyDataSetChanged();
        } else {
            activity.showDialog(0);
        }
    }
}
