/*
 * Base for screens that sell content. On creation it builds a billing helper from the app's
 * license key, connects it and routes results back through a forwarder. Subclasses check
 * billingSupported before starting a purchase, and dialog id 0 shows the billing-not-supported
 * notice.
 */
package com.telrano.core.Activities;

import android.app.Dialog;
import android.os.Bundle;

import com.telrano.core.App;
import com.telrano.core.DialogFactory;
import com.telrano.core.StringIds;
import com.telrano.core.billing.util.BillingHelper;
import com.telrano.core.billing.util.BillingResult;

public class BillingActivity extends BaseActivity {
    protected BillingHelper billingHelper;
    protected boolean billingSupported = false;

    /**
     * Only ever raises the flag; a later unsupported result leaves it true.
     */
    protected void handleBillingResult(BillingResult result) {
        if(result.isSupported()) {
            billingSupported = true;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        billingHelper = new BillingHelper(this, App.getInstance().getLicenseKey());
        billingHelper.connect();
        billingHelper.setCallback(new BillingResultForwarder(this));
    }

    @Override
    protected Dialog onCreateDialog(int id) {
        // Id 0 is the billing-not-supported notice; any other id falls through to the platform
        // default.
        return id==0?DialogFactory.create(this, StringIds.billing_not_supported_title, StringIds.billing_not_supported_message):super.onCreateDialog(id);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if(billingHelper != null)
            billingHelper.disconnect();

        billingHelper = null;
    }

}
