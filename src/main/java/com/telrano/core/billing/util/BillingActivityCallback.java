/*
 * Receives the outcome of connecting to billing, which BillingHelper passes on through report.
 */
package com.telrano.core.billing.util;

public interface BillingActivityCallback {
    void onBillingResult(BillingResult result);
}
