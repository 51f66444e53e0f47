package com.telrano.core.Activities;

import com.telrano.core.App;
import com.telrano.core.shop.billing.BillingResult;
import com.telrano.core.shop.billing.Purchase;
import com.telrano.core.shop.billing.PurchaseCallback;

final class ContentRatingListener
    implements PurchaseCallback
{

    final Content content;

    ContentRatingListener(Content TypeDetailedActivity)
    {
        content = TypeDetailedActivity;
    }

    @Override
    public final void onPurchaseFinished(BillingResult BillingResult, Purchase purchase)
    {
        if(BillingResult.isSuccess())
        {
            App.getInstance().getMatters().findBySku(purchase.getSku()).setPurchased(true);
            content.adapter.notifyDataSetChanged();
        }
    }
}
