package br.com.dradenia.realguitar1.billing;

/**
 * Told the owned items; the inventory is null when the query failed.
 */
public interface OnQueryInventoryFinishedListener {

    void onQueryInventoryFinished(IabResult result, Inventory inventory);
}
