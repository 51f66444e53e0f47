/*
 * Receives owned purchases from BillingHelper.queryPurchases, which passes only verified ones with
 * RESULT_OK.
 */
package com.telrano.core.billing.util;

public interface PurchaseResultCallback {
    void onPurchaseResult(BillingResult result, Purchase purchase);
}
