// Stand-in for Google Play Billing, which is not served here: it connects, finds no purchase
// (the app stays unpaid), and a purchase flow buys nothing.
package com.android.billingclient.api;

public class ProductDetails {
    private final String productId;

    ProductDetails(String productId) {
        this.productId = productId;
    }

    public OneTimePurchaseOfferDetails getOneTimePurchaseOfferDetails() {
        return new OneTimePurchaseOfferDetails();
    }

    /** The stand-in's one price. */
    public static final class OneTimePurchaseOfferDetails {
        public String getFormattedPrice() {
            return "990 Ft";
        }

        public String getPriceCurrencyCode() {
            return "HUF";
        }
    }
}
