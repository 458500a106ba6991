// Stands in for Play Billing's BillingClientImpl (obfuscated b_2). There is no Play Store on this
// host, so the client never connects and billing answers unpaid. Only a test's own call,
// openTestStore, connects it to an in-memory store that sells the given products and approves
// each purchase.
package com.android.billingclient.api;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import billingflow.FlowResult;
import store.PurchasesListener;
import store.PurchasesReceiver;
import store.ReceiverManager;
import store.ResponseResult;
import store.Results;
import store.ServiceConnector;

public class b_2 {
    public int a;
    public String b = "5.0.0";
    public Handler c = new Handler(Looper.getMainLooper());
    public ReceiverManager d;
    public Context e;
    public ServiceConnector g;
    public boolean h, j, k, m, n, o, p, q, r;
    final PurchasesListener purchasesListener;
    static final ExecutorService executor = Executors.newCachedThreadPool();

    // The test store: product -> price, the product being bought, and the owned purchases (JSON).
    public static Map<String, String> testStorePrices;
    public static String checkoutSku;
    public static final ArrayList<String> owned = new ArrayList<>();

    public b_2(boolean enablePendingPurchases, Context context, PurchasesListener listener) {
        q = enablePendingPurchases;
        e = context.getApplicationContext();
        purchasesListener = listener;
        d = new ReceiverManager(e, listener);
    }

    /**
     * Not in the library: marks the client connected (a = 2, so a() gives true) and registers the
     * purchases receiver only once across calls.
     */
    public static void openTestStore(b_2 client, Map<String, String> prices) {
        testStorePrices = prices;
        client.a = 2;
        client.h = client.k = true;
        PurchasesReceiver receiver = (PurchasesReceiver) client.d.receiver;
        if (!receiver.registered) {
            client.e.registerReceiver(receiver, new IntentFilter("com.android.vending.billing.PURCHASES_UPDATED"));
            receiver.registered = true;
        }
    }

    /**
     * Also not in the library: empties the store so the next test starts with nothing for sale or
     * owned.
     */
    public static void closeTestStore() {
        testStorePrices = null;
        checkoutSku = null;
        owned.clear();
    }

    public boolean a() {
        return a == 2;
    }

    public Handler b() {
        return c;
    }

    public void c(FlowResult result) {
        c.post(() -> purchasesListener.onPurchasesUpdated(new ResponseResult(result.code, result.message), null));
    }

    public ResponseResult d() {
        return Results.SERVICE_DISCONNECTED;
    }

    public Future f(Callable callable, long timeoutMs, Runnable onTimeout, Handler handler) {
        Future future = executor.submit(callable);
        if (onTimeout != null) {
            handler.postDelayed(() -> {
                if (!future.isDone()) {
                    future.cancel(true);
                    onTimeout.run();
                }
            }, timeoutMs);
        }
        return future;
    }
}
