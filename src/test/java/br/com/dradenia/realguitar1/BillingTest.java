/*
 * Drives removing the ads by purchase under Robolectric, using the Host helpers to start
 * RealGuitarActivity and tap its views. start brings the activity up with or without a registered
 * billing service. It then waits until the startup inventory query has delivered its answer, so
 * each test begins with setup and the banner settled. The tests check that the buy screen is
 * requested, and that a cancelled or unverifiable result leaves the ads in place. They check that
 * inventory answers set and clear Settings.rkadlEnabled and the saved preference, and that the
 * error toast appears when billing is missing.
 */
package br.com.dradenia.realguitar1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import br.com.dradenia.realguitar1.billing.IabHelper;
import br.com.dradenia.realguitar1.billing.IabResult;
import br.com.dradenia.realguitar1.billing.Inventory;
import br.com.dradenia.realguitar1.billing.InventoryQueryRunnable;

import java.lang.reflect.Constructor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** Removing the ads by purchase, and keeping the banner in line with the store. */
@RunWith(RobolectricTestRunner.class)
public class BillingTest {
	/**
	 * Key of the saved ads-removed flag in the shared preferences file named after the package;
	 * the tests read it and write it directly.
	 */
	private static final String ADS_REMOVED = "br.com.dradenia.realguitar1.rkadl";
	private RealGuitarActivity activity;

	/**
	 * With billing false no service is registered and setup never finishes, as
	 * withoutBillingServiceRemoveAdsShowsTheError asserts.
	 */
	private void start(boolean billing) throws Exception {
		if (billing) {
			Host.registerBilling();
		}
		activity = Host.start(RealGuitarActivity.class).get();
		IabHelper helper = activity.adManager.billingHelper;
		// The inventory query runs on its own thread and clears the flag just before it posts its
		// answer; wait for the flag, then for the thread to end, then run the answer.
		Host.finish(() -> !ReflectionHelpers.<Boolean>getField(helper, "asyncInProgress"), InventoryQueryRunnable.class);
	}

	/** Chooses "Remove ads" in the menu opened by the config button. */
	private void removeAds() {
		Host.tap(activity, activity.menuScene.configButton);
		// The content's first child is MenuDialog's list of rows, and each row holds the icon at
		// index 0 and the title at index 1; this lookup relies on the style-1 menu with titles.
		ViewGroup rows = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
		for (int i = 0; i < rows.getChildCount(); i++) {
			ViewGroup row = (ViewGroup) rows.getChildAt(i);
			if ("Remove ads".equals(((TextView) row.getChildAt(1)).getText().toString())) {
				row.performClick();
			}
		}
		Host.idle(100);
	}

	private void assertAdsShown() {
		// Ads count as shown only when the flag is false and the banner is visible.
		assertFalse(Settings.rkadlEnabled);
		assertEquals(View.VISIBLE, activity.findViewById(R.id.adView).getVisibility());
	}

	@Test
	public void removeAdsLaunchesTheBuyScreen() throws Exception {
		start(true);
		assertTrue(activity.adManager.billingHelper.setupDone);
		assertAdsShown();
		removeAds();
		ShadowActivity.IntentSenderRequest buy = shadowOf(activity).getLastIntentSenderRequest();
		// 10001 is the code the buy screen must be started with, and handleActivityResult is later
		// given it and matches it.
		assertEquals(10001, buy.requestCode);
		// No toast means the billing error path was not taken.
		assertNull(ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void cancelledOrUnverifiedPurchaseChangesNothing() throws Exception {
		start(true);
		removeAds();
		// RESULT_CANCELED yields -1005 and clears the async flag, so the next removeAds can start
		// a new flow.
		activity.onActivityResult(10001, Activity.RESULT_CANCELED, null);
		assertAdsShown();

		// The cancelled flow is over, so a new one starts.
		removeAds();
		// A well-formed payload with a signature that does not verify against the app key, so the
		// result is -1003 and no purchase is passed.
		Intent result = new Intent().putExtra("RESPONSE_CODE", 0)
				.putExtra("INAPP_PURCHASE_DATA", "{\"productId\":\"remove_ads\",\"purchaseState\":0}")
				.putExtra("INAPP_DATA_SIGNATURE", "c2lnbmF0dXJl");
		activity.onActivityResult(10001, Activity.RESULT_OK, result);
		assertAdsShown();
		assertNull(ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void inventoryDecidesTheBanner() throws Exception {
		start(false);
		InventoryFinishedListener listener = new InventoryFinishedListener(activity.adManager);
		// The constructor is package-private, so reflection is needed to build an Inventory
		// outside the billing package.
		Constructor<Inventory> make = Inventory.class.getDeclaredConstructor();
		make.setAccessible(true);
		Inventory owned = make.newInstance();
		// The test stores only the key with a null value, and it still expects remove_ads to count
		// as owned.
		owned.purchaseMap.put("remove_ads", null);

		listener.onQueryInventoryFinished(new IabResult(0, "ok"), owned);
		assertTrue(Settings.rkadlEnabled);
		assertEquals(View.INVISIBLE, activity.findViewById(R.id.adView).getVisibility());
		Context app = RuntimeEnvironment.getApplication();
		assertTrue(app.getSharedPreferences(app.getPackageName(), Context.MODE_PRIVATE).getBoolean(ADS_REMOVED, false));

		// A failed query changes nothing.
		listener.onQueryInventoryFinished(new IabResult(-1001, "failed"), null);
		assertTrue(Settings.rkadlEnabled);

		// A successful query with an empty inventory counts as not owned and brings the banner
		// back.
		listener.onQueryInventoryFinished(new IabResult(0, "ok"), make.newInstance());
		assertAdsShown();
	}

	@Test
	public void storeSaysNotOwnedSoTheBannerComesBack() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		// commit writes synchronously, so the saved true is in place before start runs.
		app.getSharedPreferences(app.getPackageName(), Context.MODE_PRIVATE).edit().putBoolean(ADS_REMOVED, true).commit();
		start(true);
		// Setup succeeds and the store's answer overrides the saved flag, so the ads are shown
		// again.
		assertTrue(activity.adManager.billingHelper.setupDone);
		assertAdsShown();
	}

	@Test
	public void withoutBillingServiceRemoveAdsShowsTheError() throws Exception {
		start(false);
		assertFalse(activity.adManager.billingHelper.setupDone);
		removeAds();
		assertEquals(activity.getString(R.string.billing_error), ShadowToast.getTextOfLatestToast());
		// No buy screen is requested when setup never finished.
		assertNull(shadowOf(activity).getLastIntentSenderRequest());
	}
}
