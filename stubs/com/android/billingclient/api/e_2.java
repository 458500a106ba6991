// Stands in for Play Billing's queryPurchases call (obfuscated e_2): answers the owned purchases
// on the main thread.
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import billing.PurchaseQueryListener;
import store.Results;

public class e_2 implements Callable<Void> {
    final b_2 client;
    final PurchaseQueryListener listener;

    /**
     * productType is ignored, so every owned purchase is answered, unlike Play, which filters by
     * type.
     */
    public e_2(b_2 client, String productType, PurchaseQueryListener listener) {
        this.client = client;
        this.listener = listener;
    }

    @Override
    public Void call() throws Exception {
        ArrayList<Purchase> purchases = new ArrayList<>();
        for (String json : new ArrayList<>(b_2.owned)) purchases.add(new Purchase(json));
        client.c.post(() -> listener.onQueryPurchasesResponse(Results.OK, purchases));
        return null;
    }
}
