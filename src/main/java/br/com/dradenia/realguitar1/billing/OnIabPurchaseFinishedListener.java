package br.com.dradenia.realguitar1.billing;

/**
 * Told how a purchase ended; the purchase is null unless the result is a success.
 */
public interface OnIabPurchaseFinishedListener {

    void onIabPurchaseFinished(IabResult result, Purchase purchase);
}
