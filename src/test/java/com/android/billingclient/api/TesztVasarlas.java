package com.android.billingclient.api;

import java.util.Collections;

/** Test code only: hands the billing stand-in a bought purchase, as the store would. */
public final class TesztVasarlas {

    private TesztVasarlas() {
    }

    public static void megvett(BillingClient client, String productId) {
        client.listener.onPurchasesUpdated(new BillingResult(BillingClient.BillingResponseCode.OK, ""),
                Collections.singletonList(new Purchase(productId, Purchase.PurchaseState.PURCHASED, "teszt", false)));
    }
}
