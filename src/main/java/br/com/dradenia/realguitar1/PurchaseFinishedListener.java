/*
 * Hides the ad after a successful purchase of the "remove_ads" item, by setting
 * Settings.rkadlEnabled and calling setAdVisible(false).
 */
package br.com.dradenia.realguitar1;

import br.com.dradenia.realguitar1.billing.IabResult;
import br.com.dradenia.realguitar1.billing.OnIabPurchaseFinishedListener;
import br.com.dradenia.realguitar1.billing.Purchase;

final class PurchaseFinishedListener implements OnIabPurchaseFinishedListener {
	final BannerManager manager;

	PurchaseFinishedListener(BannerManager manager) {
		this.manager = manager;
	}

	@Override
	public final void onIabPurchaseFinished(IabResult result, Purchase info) {
		if (result.isFailure()) {

		}
		else {
			// Other items and failed results change nothing, and the flag is set here without
			// being read first.
			if (info.sku.equals("remove_ads")) {
				Settings.setRkadlEnabled(true);
				this.manager.setAdVisible(false);
			}
		}
	}
}
