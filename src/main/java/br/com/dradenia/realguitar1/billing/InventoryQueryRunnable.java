/*
 * Runs the owned-items query on whatever thread executes it and hands the answer back on the
 * handler's thread. It reads the bound service and package name from the shared IabHelper. An
 * Inventory is built only when the response code is 0 and the data and signature lists pair up. An
 * item whose signature does not verify is dropped and does not fail the query. The runnable ends
 * the helper's async operation itself, before posting, so the next operation may start while the
 * listener call is still queued.
 */
package br.com.dradenia.realguitar1.billing;

import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;

import org.json.JSONException;

import java.util.ArrayList;

/**
 * Asks the billing service for the owned one-time items, off the UI thread, keeps those whose
 * signature verifies, ends the async operation and posts the result to the listener through the
 * handler. The inventory is null when the query failed.
 */
public final class InventoryQueryRunnable implements Runnable {
    private final IabHelper helper;
    private final OnQueryInventoryFinishedListener listener;
    private final Handler handler;

    public InventoryQueryRunnable(IabHelper helper, OnQueryInventoryFinishedListener listener, Handler handler) {
        this.helper = helper;
        this.listener = listener;
        this.handler = handler;
    }

    @Override
    public void run() {
        IabResult result;
        Inventory inventory = null;
        try {
            // The null continuation token asks for the first page of owned items only, and no
            // further page is requested.
            Bundle owned = helper.service.getPurchases(3, helper.context.getPackageName(), "inapp", null);
            int response = helper.getResponseCodeFromBundle(owned);
            ArrayList<String> dataList = owned.getStringArrayList("INAPP_PURCHASE_DATA_LIST");
            ArrayList<String> signatureList = owned.getStringArrayList("INAPP_DATA_SIGNATURE_LIST");
            if (response != 0) {
                helper.logError("getPurchases() failed: " + IabHelper.getResponseDesc(response));
                result = new IabResult(response, "Error refreshing inventory (querying owned items).");
            } else if (dataList == null || signatureList == null || dataList.size() != signatureList.size()) {
                helper.logError("getPurchases() response lacks purchase data or signatures.");
                result = new IabResult(-1002, "Bad response while refreshing inventory.");
            } else {
                inventory = new Inventory();
                for (int i = 0; i < dataList.size(); i++) {
                    if (IabHelper.verifyPurchase(helper.signatureBase64, dataList.get(i), signatureList.get(i))) {
                        Purchase purchase = new Purchase(dataList.get(i));
                        // Keyed by sku, so a second entry with the same sku replaces the first.
                        inventory.purchaseMap.put(purchase.sku, purchase);
                    } else {
                        helper.logDebug("Purchase signature verification FAILED; item not counted.");
                    }
                }
                result = new IabResult(0, "Inventory refresh successful.");
            }
        } catch (RemoteException e) {
            result = new IabResult(-1001, "Remote exception while refreshing inventory.");
        } catch (JSONException e) {
            // A parse failure throws away the partly filled inventory, so the listener never sees
            // a partial list.
            inventory = null;
            result = new IabResult(-1002, "Error parsing JSON response while refreshing inventory.");
        }
        // Reached after success and after both caught failures, so the flag is cleared in each of
        // those cases.
        helper.flagEndAsync();

        // Copied into final locals because the anonymous Runnable can capture only final or
        // effectively final values.
        final IabResult finalResult = result;
        final Inventory finalInventory = inventory;
        // After disposal nothing is posted, so the listener never hears about this query.
        if (!helper.disposed) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onQueryInventoryFinished(finalResult, finalInventory);
                }
            });
        }
    }
}
