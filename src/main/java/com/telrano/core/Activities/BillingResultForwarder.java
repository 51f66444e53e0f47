/*
 * Adapts the billing callback interface to a BillingActivity by passing every billing result it
 * receives straight to that activity's handleBillingResult method.
 */
package com.telrano.core.Activities;

import com.telrano.core.billing.util.BillingActivityCallback;
import com.telrano.core.billing.util.BillingResult;

final class BillingResultForwarder implements BillingActivityCallback
{
	final BillingActivity activity;
	
	BillingResultForwarder(BillingActivity activity)
	{
		super();
		this.activity = activity;
	}

	@Override
	public final void onBillingResult(BillingResult result) 
	{
		activity.handleBillingResult(result);
	}
}
