package org;

import static org.junit.Assert.assertEquals;

import com.torrario.billing.BillingPlugin;

import java.util.List;

import org.junit.Test;

public class PurchaseTest extends GameTest {

	@Test
	public void queryPriceAndBuy() {
		BillingPlugin.list("coin_1000", "$0.99");
		BillingPlugin.list("coin_2500", "$1.99");
		start();
		GameJavaHelper.onIAPEvent(3, "coin_1000", 0);
		GameJavaHelper.onIAPEvent(2, "coin_1000", 4);
		idle();
		BillingPlugin.setPaid(true);
		GameJavaHelper.onIAPEvent(2, "coin_2500", 5);
		idle();
		assertEquals(List.of("onIAPResoultCall(1,1,2)", "onIAPProdectsCall(3,$0.99,0)", "onIAPResoultCall(2,0,4)",
				"onIAPResoultCall(2,1,5)"), ShadowGameIAPHelper.calls);
	}

	@Test
	public void pendingRequestsCachedProductsAndUnknownSku() {
		start();
		GameJavaHelper.onIAPEvent(3, "coin_1000", 1);
		// nothing listed: init queries again, and a second init while that query is pending is dropped
		BillingPlugin.list("coin_8000", "$4.99");
		GameJavaHelper.onIAPEvent(1, "", 0);
		GameJavaHelper.onIAPEvent(1, "", 0);
		idle();
		// the cached products are reported without a new query
		BillingPlugin.clearListing();
		GameJavaHelper.onIAPEvent(1, "", 0);
		idle();
		// a second buy while one is pending is dropped
		GameJavaHelper.onIAPEvent(2, "coin_8000", 2);
		GameJavaHelper.onIAPEvent(2, "coin_8000", 3);
		idle();
		assertEquals(List.of("onIAPResoultCall(1,1,0)", "onIAPProdectsCall(3,,1)", "onIAPResoultCall(1,1,1)",
				"onIAPResoultCall(1,1,1)", "onIAPResoultCall(2,0,2)"), ShadowGameIAPHelper.calls);
	}
}
