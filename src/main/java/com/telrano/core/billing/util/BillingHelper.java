/*
 * Wraps version 3 of the Play in-app billing service behind a bound-service connection. connect
 * binds, and the connection callback checks billing support and reports it to the activity
 * callback, so setCallback may follow connect as long as it runs before those results arrive.
 * launchPurchaseFlow starts the buy screen and remembers its request code and callback.
 * handleActivityResult later matches that code, verifies the signed purchase data with the RSA
 * license key and reports either a Purchase or an error code. queryPurchases reports each owned
 * purchase whose signature verifies.
 */
package com.telrano.core.billing.util;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;
import android.util.Base64;

import com.android.vending.billing.IInAppBillingService;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayList;

public class BillingHelper implements ServiceConnection {
    /**
     * Response codes as the billing service returns them. BillingResult compares against RESULT_OK
     * and BILLING_UNAVAILABLE.
     */
    public static final int RESULT_OK = 0;
    public static final int BILLING_UNAVAILABLE = 3;
    public static final int ERROR = 6;

    /**
     * Every service call asks for API version 3 and in-app items.
     */
    private static final int API_VERSION = 3;
    private static final String TYPE = "inapp";

    private final Context context;
    private final String licenseKey;
    private final String packageName;
    private IInAppBillingService service;
    /**
     * May be null, in which case report drops the result.
     */
    private BillingActivityCallback callback;
    /**
     * True only after bindService has succeeded and before disconnect runs. It guards
     * unbindService.
     */
    private boolean bound;
    /**
     * Stays -1 until launchPurchaseFlow records a request code.
     */
    private int requestCode = -1;
    /**
     * Kept for handleActivityResult, which reports the outcome of the last started flow to it.
     */
    private PurchaseCallback purchaseCallback;

    public BillingHelper(Context context, String licenseKey) {
        this.context = context;
        this.licenseKey = licenseKey;
        this.packageName = context.getPackageName();
    }

    public void connect() {
        // The explicit package makes the bind target Play's service alone; Android rejects
        // implicit intents for bindService on newer versions.
        Intent intent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
        intent.setPackage("com.android.vending");
        // bindService returns false when no such service exists or binding isn't allowed, and
        // onServiceConnected then never fires.
        bound = context.bindService(intent, this, Context.BIND_AUTO_CREATE);
        if(!bound) {
            // setCallback() comes after connect(): report later, never from here
            new Handler(Looper.getMainLooper()).post(() -> report(new BillingResult(BILLING_UNAVAILABLE)));
        }
    }

    public void setCallback(BillingActivityCallback callback) {
        this.callback = callback;
    }

    /**
     * Can be called repeatedly. bound prevents a second unbind, and service is cleared either way,
     * so later purchase flows report billing unavailable.
     */
    public void disconnect() {
        if(bound) {
            context.unbindService(this);
            bound = false;
        }
        service = null;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        // asInterface turns the binder into the AIDL proxy, and a null result is reported as
        // unavailable.
        service = IInAppBillingService.Stub.asInterface(binder);
        if(service == null) {
            report(new BillingResult(BILLING_UNAVAILABLE));
            return;
        }
        try {
            // The support check's raw code becomes the result, so 0 means supported and any other
            // code is passed through unchanged.
            report(new BillingResult(service.isBillingSupported(API_VERSION, packageName, TYPE)));
        } catch (RemoteException e) {
            report(new BillingResult(BILLING_UNAVAILABLE));
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        // Once the service drops, launchPurchaseFlow reports unavailable and queryPurchases does
        // nothing until a new connection is made.
        service = null;
    }

    private void report(BillingResult result) {
        if(callback != null)
            callback.onBillingResult(result);
    }

    public void launchPurchaseFlow(Activity activity, String sku, int requestCode, PurchaseCallback callback) {
        // The code and callback are stored before the service check, so even an early failure
        // leaves them set for handleActivityResult.
        this.requestCode = requestCode;
        this.purchaseCallback = callback;
        if(service == null) {
            callback.onPurchaseFinished(new BillingResult(BILLING_UNAVAILABLE), null);
            return;
        }
        try {
            Bundle buyIntent = service.getBuyIntent(API_VERSION, packageName, sku, TYPE, "");
            // A non-zero code here means the service refused the buy request, and that code goes
            // straight to the callback.
            int response = buyIntent.getInt("RESPONSE_CODE");
            if(response != RESULT_OK) {
                callback.onPurchaseFinished(new BillingResult(response), null);
                return;
            }
            PendingIntent pendingIntent = buyIntent.getParcelable("BUY_INTENT");
            // The buy screen's result returns to the activity's onActivityResult with this request
            // code, and the activity has to forward it to handleActivityResult.
            activity.startIntentSenderForResult(pendingIntent.getIntentSender(), requestCode, new Intent(), 0, 0, 0);
        } catch (RemoteException | IntentSender.SendIntentException e) {
            callback.onPurchaseFinished(new BillingResult(ERROR), null);
        }
    }

    /**
     * Returns false for any other request code so the activity can handle that result itself.
     * Returning true means the result was consumed and the purchase callback has been called.
     */
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        if(requestCode != this.requestCode)
            return false;

        if(data == null) {
            purchaseCallback.onPurchaseFinished(new BillingResult(ERROR), null);
            return true;
        }

        // A missing RESPONSE_CODE counts as 0, so acceptance then depends on resultCode and the
        // signature check.
        int response = data.getIntExtra("RESPONSE_CODE", RESULT_OK);
        String json = data.getStringExtra("INAPP_PURCHASE_DATA");
        String signature = data.getStringExtra("INAPP_DATA_SIGNATURE");
        // All three checks must pass. For example, RESULT_OK with code 0 but a signature that
        // fails verify goes to the else branch.
        if(resultCode == Activity.RESULT_OK && response == RESULT_OK && verify(json, signature)) {
            purchaseCallback.onPurchaseFinished(new BillingResult(RESULT_OK), new Purchase(json, signature));
        } else {
            // The service's own code is kept when it isn't 0. Otherwise, as with a cancelled
            // activity or a failed signature, ERROR (6) is reported.
            purchaseCallback.onPurchaseFinished(new BillingResult(response != RESULT_OK ? response : ERROR), null);
        }
        return true;
    }

    /**
     * Does nothing when the service isn't connected, when the service returns a non-zero code or
     * when either list is missing. The callback only receives verified purchases, each with
     * RESULT_OK.
     */
    public void queryPurchases(PurchaseResultCallback callback) {
        if(service == null)
            return;
        try {
            Bundle purchases = service.getPurchases(API_VERSION, packageName, TYPE, null);
            if(purchases.getInt("RESPONSE_CODE") != RESULT_OK)
                return;

            ArrayList<String> jsons = purchases.getStringArrayList("INAPP_PURCHASE_DATA_LIST");
            ArrayList<String> signatures = purchases.getStringArrayList("INAPP_DATA_SIGNATURE_LIST");
            if(jsons == null || signatures == null)
                return;

            // Pairs data and signature by index and stops at the shorter list, e.g. 3 data entries
            // and 2 signatures means only 2 are checked.
            for(int i = 0; i < jsons.size() && i < signatures.size(); i++) {
                if(verify(jsons.get(i), signatures.get(i)))
                    callback.onPurchaseResult(new BillingResult(RESULT_OK), new Purchase(jsons.get(i), signatures.get(i)));
            }
        } catch (RemoteException e) {
            // nothing to report
        }
    }

    /**
     * Checks a SHA1withRSA signature over the UTF-8 bytes of the purchase JSON, using the
     * Base64-encoded X.509 public key in licenseKey. Any missing input, and any exception such as
     * bad Base64 or a malformed key, gives false instead of throwing.
     */
    private boolean verify(String json, String signature) {
        if(json == null || json.isEmpty() || signature == null || signature.isEmpty() || licenseKey == null || licenseKey.isEmpty())
            return false;
        try {
            PublicKey key = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(Base64.decode(licenseKey, Base64.DEFAULT)));
            Signature verifier = Signature.getInstance("SHA1withRSA");
            verifier.initVerify(key);
            verifier.update(json.getBytes(StandardCharsets.UTF_8));
            return verifier.verify(Base64.decode(signature, Base64.DEFAULT));
        } catch (Exception e) {
            return false;
        }
    }
}
