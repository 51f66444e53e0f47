/*
 * Wraps a billing response code. Success means exactly 0 and supported means anything other than
 * 3, so an ERROR (6) result is unsuccessful but still supported.
 */
package com.telrano.core.billing.util;

public class BillingResult {
    private final int response;

    public BillingResult(int response) {
        this.response = response;
    }

    public boolean isSuccess() {
        return response == BillingHelper.RESULT_OK;
    }

    public boolean isSupported() {
        return response != BillingHelper.BILLING_UNAVAILABLE;
    }
}
