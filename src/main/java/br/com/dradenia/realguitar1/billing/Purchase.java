package br.com.dradenia.realguitar1.billing;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * An owned item, read from the purchase data JSON the billing service returns.
 */
public final class Purchase {
    /** The item's product id, for example "remove_ads". */
    public final String sku;

    Purchase(String purchaseData) throws JSONException {
        this.sku = new JSONObject(purchaseData).getString("productId");
    }
}
