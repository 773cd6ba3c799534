// Stand-in for the Play Store's billing service, which cannot be had here. It answers that
// billing works, that nothing is owned, and gives a buy intent whose purchase never completes.
package com.android.vending.billing;

import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

import java.util.ArrayList;

/**
 * A bound service whose binder is an in-process IInAppBillingService.
 */
public class BillingServiceStandIn extends Service {
    private final IBinder binder = new IInAppBillingService.Stub() {

        // apiVersion and packageName are ignored here, whereas the real billing service answers
        // with an error code for an unsupported version or a package that is not the caller's.
        @Override
        public int isBillingSupported(int apiVersion, String packageName, String type) {
            // 3 is "billing unavailable": only one-time items are sold
            return "inapp".equals(type) ? 0 : 3;
        }

        @Override
        public Bundle getPurchases(int apiVersion, String packageName, String type,
                String continuationToken) {
            // Nothing is ever owned
            Bundle bundle = new Bundle();
            bundle.putInt("RESPONSE_CODE", 0);
            bundle.putStringArrayList("INAPP_PURCHASE_ITEM_LIST", new ArrayList<String>());
            bundle.putStringArrayList("INAPP_PURCHASE_DATA_LIST", new ArrayList<String>());
            bundle.putStringArrayList("INAPP_DATA_SIGNATURE_LIST", new ArrayList<String>());
            return bundle;
        }

        @Override
        public Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type,
                String developerPayload) {
            // Points at a store screen that is not here, so no purchase result ever comes back
            Intent purchase = new Intent("com.android.vending.billing.PURCHASE");
            purchase.setPackage("com.android.vending");
            Bundle bundle = new Bundle();
            bundle.putInt("RESPONSE_CODE", 0);
            bundle.putParcelable("BUY_INTENT", PendingIntent.getActivity(
                    BillingServiceStandIn.this, 0, purchase, PendingIntent.FLAG_IMMUTABLE));
            return bundle;
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }
}
