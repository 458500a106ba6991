// Stands in for Play Billing's BillingFlowParams.ProductDetailsParams (obfuscated c_2).
package com.android.billingclient.api;

public class c_2 {
}
