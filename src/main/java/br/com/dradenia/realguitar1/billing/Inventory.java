/*
 * Holder that InventoryQueryRunnable fills; its constructor is package-private, so only billing
 * code creates one.
 */
package br.com.dradenia.realguitar1.billing;

import java.util.HashMap;
import java.util.Map;

/**
 * The owned items whose signatures verified, by sku.
 */
public final class Inventory {
    public final Map<String, Purchase> purchaseMap = new HashMap<String, Purchase>();

    Inventory() {
    }
}
