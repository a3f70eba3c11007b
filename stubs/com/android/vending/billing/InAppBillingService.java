// Stand-in for the Play Store's in-app billing service (the device's, bound through
// com.android.vending.billing.InAppBillingService.BIND): billing is supported, the account owns
// nothing, and every buy request is refused, so nothing here can make a purchase succeed.
package com.android.vending.billing;

import android.os.Bundle;

import com.anjlab.android.iab.v3.Constants;

import java.util.ArrayList;
import java.util.List;

public class InAppBillingService extends IInAppBillingService.Stub {
	private static Bundle answer(int responseCode) {
		Bundle bundle = new Bundle();
		bundle.putInt(Constants.RESPONSE_CODE, responseCode);
		return bundle;
	}

	private static Bundle ownedNothing() {
		Bundle bundle = answer(Constants.BILLING_RESPONSE_RESULT_OK);
		bundle.putStringArrayList(Constants.INAPP_PURCHASE_DATA_LIST, new ArrayList<String>());
		bundle.putStringArrayList(Constants.INAPP_DATA_SIGNATURE_LIST, new ArrayList<String>());
		return bundle;
	}

	/**
	 * Any API version and product type counts as supported here, with no check. The Play Store's
	 * service answers with an error code for versions or types it does not support.
	 */
	public int isBillingSupported(int apiVersion, String packageName, String type) {
		return Constants.BILLING_RESPONSE_RESULT_OK;
	}

	public int isBillingSupportedExtraParams(int apiVersion, String packageName, String type, Bundle extraParams) {
		return Constants.BILLING_RESPONSE_RESULT_OK;
	}

	public Bundle getSkuDetails(int apiVersion, String packageName, String type, Bundle skus) {
		return answer(Constants.BILLING_RESPONSE_RESULT_ITEM_UNAVAILABLE);
	}

	public Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type, String developerPayload) {
		return answer(Constants.BILLING_RESPONSE_RESULT_ITEM_UNAVAILABLE);
	}

	public Bundle getBuyIntentToReplaceSkus(int apiVersion, String packageName, List<String> oldSkus, String newSku, String type, String developerPayload) {
		return answer(Constants.BILLING_RESPONSE_RESULT_ITEM_UNAVAILABLE);
	}

	public Bundle getBuyIntentExtraParams(int apiVersion, String packageName, String sku, String type, String developerPayload, Bundle extraParams) {
		return answer(Constants.BILLING_RESPONSE_RESULT_ITEM_UNAVAILABLE);
	}

	public Bundle getPurchases(int apiVersion, String packageName, String type, String continuationToken) {
		return ownedNothing();
	}

	public Bundle getPurchaseHistory(int apiVersion, String packageName, String type, String continuationToken, Bundle extraParams) {
		return ownedNothing();
	}

	public int consumePurchase(int apiVersion, String packageName, String purchaseToken) {
		return Constants.BILLING_RESPONSE_RESULT_ITEM_NOT_OWNED;
	}

	public int stub(int apiVersion, String packageName, String type) {
		return Constants.BILLING_RESPONSE_RESULT_ITEM_UNAVAILABLE;
	}
}
