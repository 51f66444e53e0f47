/*
 * Applies a successful purchase to the repository and redraws both module grids; unsuccessful
 * results are dropped.
 */
package com.telrano.core.Activities;

import com.telrano.core.App;
import com.telrano.core.billing.util.BillingResult;
import com.telrano.core.billing.util.Purchase;
import com.telrano.core.billing.util.PurchaseResultCallback;

final class PurchaseResultListener implements PurchaseResultCallback {
	final MattersActivity activity;
	
	PurchaseResultListener(MattersActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void onPurchaseResult(BillingResult resultCode, Purchase purchase) {
		if(resultCode.isSuccess()) {
			App.getInstance().getRepository().applyPurchase(purchase);
			// The null checks matter because otherAdapter is never built when onCreate jumps
			// straight into a single downloaded module.
			if(activity.ownedAdapter != null) {
				activity.ownedAdapter.notifyDataSetChanged();
			}
			
			if(activity.otherAdapter != null){
				activity.otherAdapter.notifyDataSetChanged();
			}
		}
	}
}
