package com.torrario.billing.util;

/** Stand-in for the maker's billing library: what the store lists of one SKU. */
public class SkuDetails {

	private final String mPrice;

	public SkuDetails(String price) {
		mPrice = price;
	}

	public String getPrice() {
		return mPrice;
	}
}
