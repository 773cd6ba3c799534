package br.com.dradenia.realguitar1;

import br.com.dradenia.realguitar1.billing.IabResult;
import br.com.dradenia.realguitar1.billing.Inventory;
import br.com.dradenia.realguitar1.billing.OnQueryInventoryFinishedListener;

/**
 * Keeps Settings.rkadlEnabled in line with the store: owning "remove_ads" hides the ad, and not
 * owning it shows ads again
 */
final class InventoryFinishedListener implements OnQueryInventoryFinishedListener {
	final BannerManager manager;

	InventoryFinishedListener(BannerManager manager) {
		this.manager = manager;
	}

	@Override
	public final void onQueryInventoryFinished(IabResult result, Inventory info) {
		if (result.isFailure()) {

		}
		else {
			if (info.purchaseMap.containsKey("remove_ads")) {
				// The flag changes and the ad is reloaded only when the stored value disagrees, so
				// a matching inventory does nothing
				if (!Settings.rkadlEnabled) {
					Settings.setRkadlEnabled(true);
					this.manager.setAdVisible(false);
				}
			}
			else {
				if (Settings.rkadlEnabled) {
					Settings.setRkadlEnabled(false);
					this.manager.setAdVisible(true);
				}
			}
		}
	}
}
