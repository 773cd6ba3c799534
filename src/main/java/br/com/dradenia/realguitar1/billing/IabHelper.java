/*
 * Holds the shared state of one billing session and the checks around it. IabServiceConnection
 * fills in service, subscriptionsSupported and setupDone, and InventoryQueryRunnable and the
 * purchase flow read them. handleActivityResult turns the buy screen's result into an IabResult
 * and a Purchase for purchaseListener. flagStartAsync and flagEndAsync allow one asynchronous
 * operation at a time, so each start must be matched by one end; handleActivityResult and the
 * inventory query both make that end call themselves. A purchase payload is accepted only after
 * verifyPurchase checks its signature against signatureBase64.
 */
package br.com.dradenia.realguitar1.billing;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import com.android.vending.billing.IInAppBillingService;

import org.json.JSONException;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;

/**
 * State of the connection to the in-app billing service (API version 3). Callers drive setup and
 * the purchase flow by setting its fields; the purchase result comes back through
 * handleActivityResult.
 */
public final class IabHelper {
    private static final String TAG = "IabHelper";

    /** Application context; bound to the service, null after dispose. */
    public Context context;
    /** The billing service, set once bound. */
    public IInAppBillingService service;
    /**
     * The connection used for binding; IabServiceConnection is this package's implementation and
     * sets the fields below.
     */
    public ServiceConnection serviceConnection;
    /**
     * Set true only by IabServiceConnection once one-time item billing is confirmed;
     * checkSetupDone throws until then.
     */
    public boolean setupDone;
    /**
     * When true, checkNotDisposed throws, IabServiceConnection ignores a late connection and
     * InventoryQueryRunnable posts no result.
     */
    public boolean disposed;
    /**
     * True only when the service answered 0 for subscriptions; a failed one-time item check sets
     * it false.
     */
    public boolean subscriptionsSupported;
    /** Told the result of the purchase flow in progress. */
    public OnIabPurchaseFinishedListener purchaseListener;
    /** Request code of the purchase flow in progress. */
    public int requestCode;
    /** Item type ("inapp" or "subs") of the purchase flow in progress. */
    public String purchasingItemType;

    /** Base64 of the app's X.509 RSA public key, which signs every purchase. */
    final String signatureBase64;
    /**
     * Changed only inside the synchronized flag methods; asyncOperation is empty while nothing
     * runs and names the running operation in logs and errors.
     */
    private boolean asyncInProgress;
    private String asyncOperation = "";

    /**
     * Stores the application context rather than the one given, so the helper never keeps the
     * caller's activity; the key is read only as verifyPurchase's key.
     */
    public IabHelper(Context context, String base64PublicKey) {
        this.context = context.getApplicationContext();
        this.signatureBase64 = base64PublicKey;
        logDebug("IAB helper created.");
    }

    public void checkNotDisposed() {
        if (disposed) {
            throw new IllegalStateException("IabHelper was disposed of, so it cannot be used.");
        }
    }

    public void checkSetupDone(String operation) {
        if (!setupDone) {
            logError("Illegal state for operation (" + operation + "): IAB helper is not set up.");
            throw new IllegalStateException("IAB helper is not set up. Can't perform operation: " + operation);
        }
    }

    /** Only one asynchronous operation may run at a time. */
    public synchronized void flagStartAsync(String operation) {
        // A second start before flagEndAsync throws and names both operations, and the running
        // operation's state is left as it was.
        if (asyncInProgress) {
            throw new IllegalStateException("Can't start async operation (" + operation
                    + ") because another async operation (" + asyncOperation + ") is in progress.");
        }
        asyncOperation = operation;
        asyncInProgress = true;
        logDebug("Starting async operation: " + operation);
    }

    /**
     * Clears the flag without checking that anything was running, so a second call does no harm.
     */
    public synchronized void flagEndAsync() {
        logDebug("Ending async operation: " + asyncOperation);
        asyncOperation = "";
        asyncInProgress = false;
    }

    public void logDebug(String message) {
        Log.d(TAG, message);
    }

    public void logError(String message) {
        Log.e(TAG, "In-app billing error: " + message);
    }

    /** RESPONSE_CODE, stored as an Integer or a Long; when absent, 0 (OK). */
    public int getResponseCodeFromBundle(Bundle bundle) {
        Object code = bundle.get("RESPONSE_CODE");
        if (code == null) {
            return 0;
        } else if (code instanceof Integer) {
            return ((Integer) code).intValue();
        } else if (code instanceof Long) {
            // A Long is narrowed by cast, so a value outside the int range wraps instead of
            // failing.
            return (int) ((Long) code).longValue();
        }
        // Any other type is thrown unchecked, and neither handleActivityResult nor the inventory
        // query catches it.
        logError("Unexpected type for bundle response code: " + code.getClass().getName());
        throw new RuntimeException("Unexpected type for bundle response code: " + code.getClass().getName());
    }

    /** Text for a billing service response code (0 to 8) or one of this package's (-1001 on). */
    public static String getResponseDesc(int code) {
        switch (code) {
            case 0: return "0:OK";
            case 1: return "1:User Canceled";
            case 2: return "2:Service Unavailable";
            case 3: return "3:Billing Unavailable";
            case 4: return "4:Item unavailable";
            case 5: return "5:Developer Error";
            case 6: return "6:Error";
            case 7: return "7:Item Already Owned";
            case 8: return "8:Item not owned";
            case -1001: return "-1001:Remote exception during initialization";
            case -1002: return "-1002:Bad response received";
            case -1003: return "-1003:Purchase signature verification failed";
            case -1004: return "-1004:Send intent failed";
            case -1005: return "-1005:User cancelled";
            case -1006: return "-1006:Unknown purchase response";
            case -1009: return "-1009:Subscriptions not available";
            default: return code + ":Unknown";
        }
    }

    /**
     * Handles the result of the buy screen started with requestCode and tells purchaseListener.
     * Returns false, doing nothing, for any other request code.
     */
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        // The stored code must match exactly; results for other screens return false so the caller
        // can handle them elsewhere.
        if (requestCode != this.requestCode) {
            return false;
        }
        // The flag is cleared before the setup check, so even when checkSetupDone then throws, the
        // next operation can still start.
        flagEndAsync();
        checkSetupDone("handleActivityResult");

        IabResult result;
        Purchase purchase = null;
        // Checks run from the outer result to the payload: cancel, other non-OK code, missing
        // extras, service code, missing fields, signature, then JSON; the first failure picks the
        // result and purchase stays null.
        if (resultCode == Activity.RESULT_CANCELED) {
            logDebug("Purchase canceled.");
            result = new IabResult(-1005, "User canceled.");
        } else if (resultCode != Activity.RESULT_OK) {
            logError("Purchase failed. Result code: " + resultCode);
            result = new IabResult(-1006, "Unknown purchase response.");
        } else if (data == null || data.getExtras() == null) {
            logError("Null data in IAB activity result.");
            result = new IabResult(-1002, "Null data in IAB result");
        } else {
            int responseCode = getResponseCodeFromBundle(data.getExtras());
            String purchaseData = data.getStringExtra("INAPP_PURCHASE_DATA");
            String dataSignature = data.getStringExtra("INAPP_DATA_SIGNATURE");
            // The service's own nonzero code is passed on, so the listener sees for example 7
            // rather than a local code.
            if (responseCode != 0) {
                logError("Purchase failed: " + getResponseDesc(responseCode));
                result = new IabResult(responseCode, "Problem purchasing item.");
            } else if (purchaseData == null || dataSignature == null) {
                logError("Purchase data or signature missing.");
                result = new IabResult(-1002, "IAB returned null purchaseData or dataSignature");
            } else if (!verifyPurchase(signatureBase64, purchaseData, dataSignature)) {
                logError("Purchase signature verification FAILED.");
                result = new IabResult(-1003, "Signature verification failed");
            } else {
                try {
                    purchase = new Purchase(purchaseData);
                    result = new IabResult(0, "Success");
                } catch (JSONException e) {
                    logError("Failed to parse purchase data.");
                    result = new IabResult(-1002, "Failed to parse purchase data.");
                }
            }
        }
        // With no listener the result is dropped, but true is still returned because the request
        // code matched.
        if (purchaseListener != null) {
            purchaseListener.onIabPurchaseFinished(result, purchase);
        }
        return true;
    }

    /**
     * True only when signature is the Base64 SHA1withRSA signature of signedData under the
     * Base64 X.509 public key; an empty or unreadable key or signature never verifies.
     */
    static boolean verifyPurchase(String base64PublicKey, String signedData, String signature) {
        // An empty signedData is not rejected here; it goes on and is verified as zero bytes.
        if (TextUtils.isEmpty(base64PublicKey) || TextUtils.isEmpty(signature) || signedData == null) {
            Log.e(TAG, "Purchase verification failed: missing key, data or signature.");
            return false;
        }
        try {
            // Bad Base64, a key that is not X.509 RSA, or a missing algorithm all throw and end
            // below as a failed check.
            byte[] keyBytes = Base64.decode(base64PublicKey, Base64.DEFAULT);
            PublicKey key = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(keyBytes));
            Signature verifier = Signature.getInstance("SHA1withRSA");
            verifier.initVerify(key);
            // The data is hashed as its UTF-8 bytes, so any change to the string as received
            // breaks verification.
            verifier.update(signedData.getBytes("UTF-8"));
            return verifier.verify(Base64.decode(signature, Base64.DEFAULT));
        } catch (Exception e) {
            Log.e(TAG, "Purchase verification failed: " + e);
            return false;
        }
    }
}
