/*
 * Receives a purchase flow's outcome. BillingHelper passes a Purchase only with a successful
 * result and null otherwise.
 */
package com.telrano.core.billing.util;

public interface PurchaseCallback {
    void onPurchaseFinished(BillingResult result, Purchase purchase);
}
