/*
 * Finishes billing setup when the bind completes. It turns the binder into the service interface
 * and stores it in the shared IabHelper. It then asks whether one-time items and subscriptions are
 * supported, and only after that marks the helper set up. Each call tells the setup listener once,
 * with the first failure or with success, unless the helper was already disposed.
 */
package br.com.dradenia.realguitar1.billing;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

import com.android.vending.billing.IInAppBillingService;

/**
 * Connection to the billing service: once bound, it checks that one-time items can be bought and
 * tells the setup listener the outcome.
 */
public final class IabServiceConnection implements ServiceConnection {
    private final IabHelper helper;
    private final OnIabSetupFinishedListener listener;

    public IabServiceConnection(IabHelper helper, OnIabSetupFinishedListener listener) {
        this.helper = helper;
        this.listener = listener;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        // A connection that completes after disposal is ignored: no service is stored and the
        // listener is not told.
        if (helper.disposed) {
            return;
        }
        helper.logDebug("Billing service connected.");
        helper.service = IInAppBillingService.Stub.asInterface(binder);
        if (helper.service == null) {
            listener.onIabSetupFinished(new IabResult(-1001, "Billing service binder is not usable."));
            return;
        }
        String packageName = helper.context.getPackageName();
        try {
            // 3 is the billing API version; a nonzero answer goes to the listener as the result
            // code and setupDone stays false.
            int response = helper.service.isBillingSupported(3, packageName, "inapp");
            if (response != 0) {
                helper.subscriptionsSupported = false;
                listener.onIabSetupFinished(new IabResult(response, "Error checking for billing v3 support."));
                return;
            }
            helper.logDebug("In-app billing version 3 supported for " + packageName);
            // Subscription support is optional: a nonzero answer only clears the flag and does not
            // fail setup.
            helper.subscriptionsSupported = helper.service.isBillingSupported(3, packageName, "subs") == 0;
            // Set only after both calls return, so a RemoteException from the subscription check
            // leaves setup unfinished and reports -1001.
            helper.setupDone = true;
        } catch (RemoteException e) {
            listener.onIabSetupFinished(new IabResult(-1001, "RemoteException while setting up in-app billing."));
            return;
        }
        listener.onIabSetupFinished(new IabResult(0, "Setup successful."));
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        helper.logDebug("Billing service disconnected.");
        // Only the service is cleared; setupDone keeps its value.
        helper.service = null;
    }
}
