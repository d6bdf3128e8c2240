/*
 * Holds only a static log tag string for package use.
 */
package com.evdevo.lottomonitor;

public class BillingUtil {

    static final String LOG_TAG = "BILLING";

}
