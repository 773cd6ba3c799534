package br.com.dradenia.realguitar1.billing;

/**
 * Told once whether billing setup succeeded.
 */
public interface OnIabSetupFinishedListener {

    void onIabSetupFinished(IabResult result);
}
