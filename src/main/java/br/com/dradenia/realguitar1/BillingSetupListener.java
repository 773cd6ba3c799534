package br.com.dradenia.realguitar1;

import android.os.Handler;

import br.com.dradenia.realguitar1.billing.IabHelper;
import br.com.dradenia.realguitar1.billing.IabResult;
import br.com.dradenia.realguitar1.billing.InventoryQueryRunnable;
import br.com.dradenia.realguitar1.billing.OnIabSetupFinishedListener;
import br.com.dradenia.realguitar1.billing.OnQueryInventoryFinishedListener;

/**
 * Called after the billing service binds, or directly with a failure when no billing service is
 * installed; on success it refreshes the owned items
 */
final class BillingSetupListener implements OnIabSetupFinishedListener {
	final BannerManager manager;

	BillingSetupListener(BannerManager manager) {
		this.manager = manager;
	}

	@Override
	public final void onIabSetupFinished(IabResult result) {
		// On failure nothing is done, so the ad stays as Settings.rkadlEnabled left it
		if (result.isSuccess()) {
			OnQueryInventoryFinishedListener queryListener = new InventoryFinishedListener(this.manager);
			
			try {
	            IabHelper iabHelper = this.manager.billingHelper;
	            // new Handler() binds to the calling thread's Looper, so that thread must have
	            // one; the inventory result is handled there
	            Handler handler = new Handler();
	            iabHelper.checkNotDisposed();
	            iabHelper.checkSetupDone("queryInventory");
	            iabHelper.flagStartAsync("refresh inventory");
	            // Query the inventory off the UI thread; results are posted back through the handler
	            new Thread(new InventoryQueryRunnable(iabHelper, queryListener, handler)).start();
            } catch (Exception e) {

            }
		}
	}
	
}
