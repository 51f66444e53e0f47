/*
 * Purchase callback for the content screen. After a successful purchase it pins the module that
 * matches the purchased SKU and redraws the chapter list. Failed purchases are ignored.
 */
package com.telrano.core.Activities;

import com.telrano.core.App;
import com.telrano.core.billing.util.BillingResult;
import com.telrano.core.billing.util.Purchase;
import com.telrano.core.billing.util.PurchaseCallback;

final class ContentRatingListener
    implements PurchaseCallback
{

    final Content content;

    ContentRatingListener(Content content)
    {
        this.content = content;
    }

    @Override
    public final void onPurchaseFinished(BillingResult BillingResult, Purchase purchase)
    {
        // Nothing changes unless the billing result reports success.
        if(BillingResult.isSuccess())
        {
            // findModule looks up the module by the purchase's SKU. The result is used without a
            // null check.
            App.getInstance().getRepository().findModule(purchase.getSku()).setPinned(true);
            content.adapter.notifyDataSetChanged();
        }
    }
}
