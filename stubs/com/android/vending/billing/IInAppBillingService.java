// Stand-in for the Play Store's in-app billing service interface, which cannot be had here. Only
// the three calls the app makes; Stub serves in-process callers only (no cross-process proxy).
package com.android.vending.billing;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * The billing service as seen by its caller.
 */
public interface IInAppBillingService extends IInterface {

    /** Returns 0 when the given API version and item type ("inapp" or "subs") are supported. */
    int isBillingSupported(int apiVersion, String packageName, String type) throws RemoteException;

    /**
     * Returns the owned items: RESPONSE_CODE, INAPP_PURCHASE_ITEM_LIST, INAPP_PURCHASE_DATA_LIST
     * and INAPP_DATA_SIGNATURE_LIST.
     */
    Bundle getPurchases(int apiVersion, String packageName, String type, String continuationToken)
            throws RemoteException;

    /** Returns RESPONSE_CODE and, on 0, BUY_INTENT, a PendingIntent that runs the purchase. */
    Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type,
            String developerPayload) throws RemoteException;

    /** Base class of a service implementation. */
    abstract class Stub extends Binder implements IInAppBillingService {
        static final String DESCRIPTOR = "com.android.vending.billing.IInAppBillingService";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /** The service behind a binder from this process, or null for any other binder. */
        public static IInAppBillingService asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            if (local instanceof IInAppBillingService) {
                return (IInAppBillingService) local;
            }
            // Generated AIDL code returns a Proxy here that forwards calls by transact. This stub
            // returns null and has no onTransact, so a binder from another process serves no
            // calls.
            return null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
