package com.torrario.billing;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.torrario.billing.util.SkuDetails;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the maker's billing library and the store behind it, which no registry serves. Each
 * answer comes later on the main looper, as the store's would. The store lists nothing until a test
 * or run lists SKUs, and a purchase answers unpaid unless a test's own call made it paid.
 */
public class BillingPlugin {

	private static final String TAG = "BillingPlugin";
	private static final Map<String, String> sListing = new HashMap<>();
	private static boolean sPaid;

	private final Handler mHandler = new Handler(Looper.getMainLooper());

	/** Lists a SKU with its price in the stand-in store. */
	public static void list(String sku, String price) {
		sListing.put(sku, price);
	}

	public static void clearListing() {
		sListing.clear();
	}

	/** Only a test calls this: whether the next purchases are paid. */
	public static void setPaid(boolean paid) {
		sPaid = paid;
	}

	public BillingPlugin(Activity act, String publicKey, final BillingCallback setup) {
		mHandler.post(() -> setup.onBilling(true, "setup done"));
	}

	public void queryAllItemsAsync(String[] skus, final QueryCallback callback) {
		mHandler.post(() -> {
			Map<String, SkuDetails> found = new HashMap<>();
			for (String sku : skus) {
				if (sListing.containsKey(sku)) {
					found.put(sku, new SkuDetails(sListing.get(sku)));
				}
			}
			callback.onQueryFinished(true, found);
		});
	}

	public void launchPurchaseFlow(final String sku, final BillingCallback callback) {
		mHandler.post(() -> {
			boolean paid = sPaid && sListing.containsKey(sku);
			callback.onBilling(paid, (paid ? "paid: " : "not paid: ") + sku);
		});
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		Log.i(TAG, "onActivityResult(" + requestCode + "," + resultCode + ")");
	}

	public void onDestroy() {
		Log.i(TAG, "onDestroy");
	}
}
