/*
 * Controls the banner AdView and the one-time "remove_ads" purchase. The constructor creates an
 * IabHelper with the app's public key and binds the billing service, so BillingSetupListener hears
 * the setup result. launchPurchase later asks that service for a buy intent and starts it for
 * result. It leaves the request code, listener and item type on the helper, so
 * ChordsActivity.onActivityResult can pass the reply to handleActivityResult. dispose unbinds and
 * clears the helper and must come last, since launchPurchase and onActivityResult both read
 * billingHelper. The constructor, dispose and launchPurchase catch every exception, so billing
 * trouble shows only as a toast or not at all.
 */
package br.com.dradenia.realguitar1;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.View;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import br.com.dradenia.realguitar1.billing.IabHelper;
import br.com.dradenia.realguitar1.billing.IabResult;
import br.com.dradenia.realguitar1.billing.IabServiceConnection;
import br.com.dradenia.realguitar1.billing.OnIabPurchaseFinishedListener;
import br.com.dradenia.realguitar1.billing.OnIabSetupFinishedListener;

/**
 * Shows or hides the banner ad and runs the "remove_ads" in-app purchase through IabHelper,
 * setting its fields directly instead of going through helper methods
 */
public final class BannerManager {
    /**
     * Shown and hidden through setAdVisible here; ChordsActivity also changes the same view's
     * visibility directly in onResume.
     */
    private AdView adView;
    /**
     * Serves as the context for the helper and the error toast, and as the activity that starts
     * the buy intent, so purchase replies come back to its onActivityResult.
     */
    private Activity activity;
    
    /**
     * Package-private because ChordsActivity hands activity results to it; it is null after
     * dispose, or if the constructor failed before assigning it.
     */
    IabHelper billingHelper;

    /**
     * Any failure in billing setup is swallowed so the activity still starts; the ad is hidden
     * afterwards whenever Settings.rkadlEnabled is already set
     */
    public BannerManager(Activity activity, AdView adView) {
        try {
            this.adView = adView;
            this.activity = activity;
            
            try {
                // A missing public_key resource throws here, and the inner catch then skips the
                // whole billing setup while the banner check below still runs.
                String publicKey = this.activity.getResources().getString(R.string.public_key);
        
                this.billingHelper = new IabHelper(this.activity, publicKey); 
        
                IabHelper iabHelper = this.billingHelper;
                OnIabSetupFinishedListener setupListener = new BillingSetupListener(this);
                // Setup may run only once per helper; a second attempt throws, and the catch below
                // drops it
                iabHelper.checkNotDisposed();
                if (iabHelper.setupDone) {
                    throw new IllegalStateException("IAB helper is already set up.");
                }
                iabHelper.logDebug("Starting in-app billing setup.");
                // The connection holds the setup listener, so BillingSetupListener is called only
                // after the service binds
                iabHelper.serviceConnection = new IabServiceConnection(iabHelper, setupListener);
                // Setting the package limits the bind to the billing service of the
                // com.android.vending package.
                Intent serviceIntent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
                serviceIntent.setPackage("com.android.vending");
                // Bind only when a billing service is installed, otherwise report setup failure
                if (!iabHelper.context.getPackageManager().queryIntentServices(serviceIntent, 0).isEmpty()) {
                    iabHelper.context.bindService(serviceIntent, iabHelper.serviceConnection, Context.BIND_AUTO_CREATE);
                } else {
                    // In this case the listener gets result code 3 at once, while the constructor
                    // is still running.
                    setupListener.onIabSetupFinished(new IabResult(3, "Billing service unavailable on device."));
                }
            } catch (Exception e) {

            }
    
            // This runs even when billing setup threw, so a stored purchase still hides the ad
            // before the inventory query confirms it
            if (Settings.rkadlEnabled) {
                this.setAdVisible(false);
            }
        } catch (Exception e) {

        }
    }
    
    /**
     * Unbinds before clearing context and connection because unbindService needs both; afterwards
     * billingHelper is null, so a later launchPurchase throws and ends in the error toast
     */
    public final void dispose() {
        try {
            if (this.billingHelper != null) {
                IabHelper iabHelper = this.billingHelper;
                iabHelper.logDebug("Disposing.");
                iabHelper.setupDone = false;
                if (iabHelper.serviceConnection != null) {
                    iabHelper.logDebug("Unbinding from service.");
                    if (iabHelper.context != null) {
                        iabHelper.context.unbindService(iabHelper.serviceConnection);
                    }
                }
                iabHelper.disposed = true;
                iabHelper.context = null;
                iabHelper.serviceConnection = null;
                iabHelper.service = null;
                iabHelper.purchaseListener = null;
            }
            
            // Cleared even when it was already null, so a second dispose call finds nothing to
            // unbind.
            this.billingHelper = null;
        }
        catch (Exception e) {
            
        }
    }

    /**
     * Each show builds a new AdRequest and loads a fresh ad; hiding uses INVISIBLE, so the view
     * keeps its space in the layout
     */
    public final void setAdVisible(boolean visible) {
        if (visible) {
            AdRequest adRequest = new AdRequest.Builder().build();
            this.adView.setVisibility(View.VISIBLE);
            this.adView.setEnabled(true);
            this.adView.loadAd(adRequest);
        }
        else {
            this.adView.setVisibility(View.INVISIBLE);
            this.adView.setEnabled(false);
        }
    }
    
    /**
     * Each failure path below calls flagEndAsync before notifying the listener, so every early
     * exit closes what flagStartAsync opened
     */
    public final void launchPurchase() {
        try {
    		// A new listener for each purchase attempt; every failure reported below goes to it as
    		// well.
    		OnIabPurchaseFinishedListener purchaseFinishedListener = new PurchaseFinishedListener(this);
    
    		IabHelper iabHelper = this.billingHelper;
    		// A null helper throws at this call, and any exception from these checks ends in the
    		// billing error toast at the bottom.
    		iabHelper.checkNotDisposed();
    		iabHelper.checkSetupDone("launchPurchaseFlow");
    		iabHelper.flagStartAsync("launchPurchaseFlow");
    		if ("inapp".equals("subs") && !iabHelper.subscriptionsSupported) {
    			IabResult result = new IabResult(-1009, "Subscriptions are not available.");
    			iabHelper.flagEndAsync();
    			purchaseFinishedListener.onIabPurchaseFinished(result, null);
    		} else {
    			try {
    				iabHelper.logDebug("Constructing buy intent for " + "remove_ads" + ", item type: " + "inapp");
    				// The arguments are billing API version 3, this app's package, the SKU, the
    				// item type and an empty developer payload
    				Bundle buyIntentBundle = iabHelper.service.getBuyIntent(3, iabHelper.context.getPackageName(), "remove_ads", "inapp", "");
    				int responseCode = iabHelper.getResponseCodeFromBundle(buyIntentBundle);
    				// Any nonzero response code is reported to the listener as a failure, and no
    				// buy screen is launched
    				if (responseCode != 0) {
    					iabHelper.logError("Unable to buy item, Error response: " + IabHelper.getResponseDesc(responseCode));
    					iabHelper.flagEndAsync();
    					purchaseFinishedListener.onIabPurchaseFinished(new IabResult(responseCode, "Unable to buy item"), null);
    				} else {
    					// The PendingIntent under BUY_INTENT supplies the IntentSender that opens
    					// the purchase screen.
    					PendingIntent pendingIntent = (PendingIntent) buyIntentBundle.getParcelable("BUY_INTENT");
    					iabHelper.logDebug("Launching buy intent for " + "remove_ads" + ". Request code: 10001");
    					// The same 10001 is passed to startIntentSenderForResult below; the two
    					// values must stay equal
    					iabHelper.requestCode = 10001;
    					// The listener, request code and item type stay on the helper until
    					// handleActivityResult receives the reply with the same request code.
    					iabHelper.purchaseListener = purchaseFinishedListener;
    					iabHelper.purchasingItemType = "inapp";
    					// The empty fill-in Intent and zero flags change nothing in the sender;
    					// the result comes back through the activity's onActivityResult
    					this.activity.startIntentSenderForResult(pendingIntent.getIntentSender(), 10001, new Intent(), 0, 0, 0);
    				}
    			} catch (IntentSender.SendIntentException e) {
    				// Failures raised on this side get negative codes: -1004 when the intent could
    				// not be sent, -1001 when the service call failed.
    				iabHelper.logError("SendIntentException while launching purchase flow for sku " + "remove_ads");
    				e.printStackTrace();
    				iabHelper.flagEndAsync();
    				purchaseFinishedListener.onIabPurchaseFinished(new IabResult(-1004, "Failed to send intent."), null);
    			} catch (RemoteException e) {
    				iabHelper.logError("RemoteException while launching purchase flow for sku " + "remove_ads");
    				e.printStackTrace();
    				iabHelper.flagEndAsync();
    				purchaseFinishedListener.onIabPurchaseFinished(new IabResult(-1001, "Remote exception while starting purchase flow"), null);
    			}
    		}
        } catch (Exception e) {
            Toast.makeText(this.activity, R.string.billing_error, Toast.LENGTH_LONG).show();
        }
    }

}
