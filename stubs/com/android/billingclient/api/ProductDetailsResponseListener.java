// Stand-in for Google Play Billing, which is not served here: it connects, finds no purchase
// (the app stays unpaid), and a purchase flow buys nothing.
package com.android.billingclient.api;

import java.util.List;

public interface ProductDetailsResponseListener {
    void onProductDetailsResponse(BillingResult billingResult, List<ProductDetails> productDetailsList);
}
