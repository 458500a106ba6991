/*
 * Drives subscription billing for the instance held in BillingRegistry.manager.
 * fetchSkuDetailsWithTimeout arms a 10-second timer and calls connectAndQuerySkus. That method
 * binds the billing service and, once setup answers, queries "subs" SKU details through
 * SkuDetailsResponseHandler into mapSkuDetails. The timer, the setup listener and the disconnect
 * handler share isTimeOutConnect, so only the first of them to answer acts. queryPurchases asks
 * the client through PurchaseQueryListener, or answers from the stored "PURCHASE_HAWK" flag while
 * needQueryPurchases is false. onPurchasesUpdated stores that flag, logs the outcome and notifies
 * purchasesCallback. mIBillingConfig and mBillingClient must be assigned before any of these
 * methods run.
 */
package billing;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import analytics.PurchaseEvents;

import callbacks.AcknowledgeResponseListener;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.b_2;

import kotlin.jvm.internal.Intrinsics;

import storage.KeyValueStore;

import store.AcknowledgeRequest;
import store.AcknowledgeTask;
import store.AcknowledgeTimeout;
import store.ConnectionListener;
import store.ConsumeRequest;
import store.ConsumeTask;
import store.ConsumeTimeout;
import store.PurchasesListener;
import store.PurchasesReceiver;
import store.PurchasesTimeout;
import store.ReceiverManager;
import store.ResponseResult;
import store.Results;
import store.ServiceConnector;
import store.SkuDetailsTask;
import store.SkuDetailsTimeout;
import store.SkuEntry;

import support.EmptyLists;
import support.ListBase;
import support.ListDefaults;
import support.Logs;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public final class BillingManager implements PurchasesListener {
    /**
     * Must be set before any method here runs; reading it unset throws an uninitialized-property
     * exception instead of carrying on.
     */
    public BillingConfig mIBillingConfig;
    /**
     * Same precondition as mIBillingConfig; connectAndQuerySkus also reads and changes its fields
     * a, d, e and g directly.
     */
    public b_2 mBillingClient;
    /**
     * Filled by SkuDetailsResponseHandler, keyed by each entry's b() value; later fetches add or
     * overwrite keys and nothing here clears it, so BillingRegistry keeps answering from it once
     * it holds any entry.
     */
    public final HashMap<String, SkuDetails> mapSkuDetails = new HashMap<>();
    public boolean isFetching;
    // While false, the stored purchase state is answered instead of querying the billing client.
    public boolean needQueryPurchases = true;
    public BillingRegistry.PurchasesCallback purchasesCallback;
    public final Handler handler = new Handler(Looper.getMainLooper());
    // Set once the connection attempt has been answered, either by setup or by the timeout.
    public boolean isTimeOutConnect;
    /**
     * Only passed to PurchaseEvents.logResult with each outcome; nothing in this class assigns it.
     */
    public SkuDetails currentSkuDetails;

    /**
     * A null list ends after only marking purchases for requery. Code 0 handles every purchase and
     * logs 1. Code 1 logs 2 and tells nobody. Any other code logs 3 and calls onFailed.
     */
    @Override
    public final void onPurchasesUpdated(ResponseResult billingResult, List<Purchase> purchases) {
        Intrinsics.checkNotNullParameter(billingResult, "result");
        // Set first so the next queryPurchases asks the client again, even when this update fails
        // or throws below.
        this.needQueryPurchases = true;
        if (purchases != null) {
            int resultCode = billingResult.responseCode;
            if (resultCode != 0) {
                if (resultCode != 1) {
                    PurchaseEvents.logResult(3, this.currentSkuDetails);
                    BillingRegistry.PurchasesCallback purchasesCallback = this.purchasesCallback;
                    if (purchasesCallback != null) {
                        purchasesCallback.onFailed();
                    }
                } else {
                    PurchaseEvents.logResult(2, this.currentSkuDetails);
                }
            } else {
                ArrayList<Purchase> unacknowledgedPurchases = new ArrayList<>();
                Iterator it = purchases.iterator();
                while (it.hasNext()) {
                    Purchase purchase = (Purchase) it.next();
                    // A null token throws out of the loop, so no flag is stored, nothing is logged
                    // and purchasesCallback hears nothing, even for purchases handled earlier in
                    // the list.
                    String purchaseToken = purchase.b();
                    if (purchaseToken == null) {
                        throw new IllegalArgumentException("Purchase token must be set");
                    }
                    // Every purchase gets a consume request, whatever its a() value or
                    // acknowledgement.
                    ConsumeRequest consumeRequest = new ConsumeRequest();
                    consumeRequest.purchaseToken = purchaseToken;
                    b_2 billingClient = this.mBillingClient;
                    if (billingClient == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBillingClient");
                        throw null;
                    }
                    String noName_1;
                    ResponseResult result;
                    if (!billingClient.a()) {
                        result = Results.CLIENT_NOT_READY;
                        noName_1 = consumeRequest.purchaseToken;
                        Intrinsics.checkNotNullParameter(result, "$noName_0");
                        Intrinsics.checkNotNullParameter(noName_1, "$noName_1");
                    } else if (billingClient.f(new ConsumeTask(billingClient, consumeRequest), 30000L, new ConsumeTimeout(consumeRequest), billingClient.b()) == null) {
                        result = billingClient.d();
                        noName_1 = consumeRequest.purchaseToken;
                        Intrinsics.checkNotNullParameter(result, "$noName_0");
                        Intrinsics.checkNotNullParameter(noName_1, "$noName_1");
                    }
                    // Given the default of true, a purchase with no "acknowledged" entry counts as
                    // acknowledged; it is neither acknowledged here nor reported to onPurchased.
                    if (purchase.a() == 1 && !purchase.c.optBoolean("acknowledged", true)) {
                        purchaseToken = purchase.b();
                        if (purchaseToken == null) {
                            throw new IllegalArgumentException("Purchase token must be set");
                        }
                        AcknowledgeRequest acknowledgeRequest = new AcknowledgeRequest();
                        acknowledgeRequest.purchaseToken = purchaseToken;
                        b_2 client = this.mBillingClient;
                        if (client == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mBillingClient");
                            throw null;
                        }
                        AcknowledgeResponseListener ackListener = AcknowledgeResponseListener.INSTANCE;
                        // Failures known at once go straight to the listener. CLIENT_NOT_READY
                        // when client.a() is false, INVALID_TOKEN for an empty token,
                        // NOT_SUPPORTED when client.k is false, and client.d() when f returns
                        // null; a non-null return leaves the listener uncalled here.
                        if (!client.a()) {
                            result = Results.CLIENT_NOT_READY;
                            ackListener.onAcknowledged(result);
                        } else if (TextUtils.isEmpty(acknowledgeRequest.purchaseToken)) {
                            Logs.warn("BillingClient", "Please provide a valid purchase token.");
                            result = Results.INVALID_TOKEN;
                            ackListener.onAcknowledged(result);
                        } else if (!client.k) {
                            result = Results.NOT_SUPPORTED;
                            ackListener.onAcknowledged(result);
                        } else if (client.f(new AcknowledgeTask(client, acknowledgeRequest), 30000L, new AcknowledgeTimeout(ackListener, 0), client.b()) == null) {
                            result = client.d();
                            ackListener.onAcknowledged(result);
                        }
                    }
                    // The same test picks what onPurchased receives, so a success with only
                    // acknowledged purchases passes an empty list.
                    if (purchase.a() == 1 && !purchase.c.optBoolean("acknowledged", true)) {
                        unacknowledgedPurchases.add(purchase);
                    }
                }
                // Stored for every code-0 update with a non-null list, even an empty one;
                // queryPurchases answers from it whenever needQueryPurchases is false.
                Boolean paid = Boolean.TRUE;
                KeyValueStore.instance.put("PURCHASE_HAWK", paid);
                PurchaseEvents.logResult(1, this.currentSkuDetails);
                BillingRegistry.PurchasesCallback pc = this.purchasesCallback;
                if (pc != null) {
                    pc.onPurchased(unacknowledgedPurchases);
                }
            }
        }
    }

    /**
     * Connects the client and, once setup answers with code 0, queries "subs" details for one SKU,
     * or for the whole configured list when sku is empty. Results reach callback through
     * SkuDetailsResponseHandler; setup failures go to callback.onError.
     */
    public final void connectAndQuerySkus(final String sku, final BillingRegistry.SkuDetailsCallback callback) {
        b_2 billingClient = this.mBillingClient;
        if (billingClient != null) {
            ConnectionListener billingClientStateListener = new ConnectionListener() {
                @Override
                public final void onSetupFinished(ResponseResult result) {
                    Intrinsics.checkNotNullParameter(result, "result");
                    Intrinsics.checkNotNullParameter(Intrinsics.stringPlus("Setup Finished. isTimeOutConnect = ", BillingManager.this.isTimeOutConnect), "value");
                    BillingManager manager = BillingManager.this;
                    // The first of setup, timeout and disconnect to find this flag false acts and
                    // sets it. A setup answer arriving after TimeoutTask has fired is therefore
                    // dropped, and callback hears only "Time Out".
                    if (!manager.isTimeOutConnect) {
                        manager.isTimeOutConnect = true;
                        if (result.responseCode == 0) {
                            // An empty SKU means all configured SKUs are queried.
                            List<String> skus;
                            if (sku.length() == 0) {
                                BillingConfig skuConfig = manager.mIBillingConfig;
                                if (skuConfig == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("mIBillingConfig");
                                    throw null;
                                }
                                skus = skuConfig.getSkuList();
                            } else {
                                skus = Collections.singletonList(sku);
                            }
                            ArrayList<String> skuList = new ArrayList<>(skus);
                            BillingConfig config = manager.mIBillingConfig;
                            if (config == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mIBillingConfig");
                                throw null;
                            }
                            // initialize runs before each query; the error paths here and in the
                            // handlers call close, so the two bracket a query attempt.
                            config.initialize();
                            b_2 client = manager.mBillingClient;
                            if (client == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mBillingClient");
                                throw null;
                            }
                            SkuDetailsResponseHandler responseHandler = new SkuDetailsResponseHandler(callback, manager);
                            ResponseResult response;
                            if (!client.a()) {
                                response = Results.CLIENT_NOT_READY;
                            } else if (!TextUtils.isEmpty("subs")) {
                                ArrayList<SkuEntry> entries = new ArrayList<>();
                                for (String skuId : skuList) {
                                    // One empty id, such as a blank entry in getSkuList, throws
                                    // and aborts the whole query, and callback is not answered for
                                    // this attempt.
                                    if (TextUtils.isEmpty(skuId)) {
                                        throw new IllegalArgumentException("SKU must be set.");
                                    }
                                    entries.add(new SkuEntry(skuId));
                                }
                                // A non-null result from f ends the method; responseHandler is not
                                // called here in that case.
                                if (client.f(new SkuDetailsTask(client, "subs", entries, responseHandler), 30000L, new SkuDetailsTimeout(responseHandler, 0), client.b()) != null) {
                                    return;
                                }
                                response = client.d();
                            } else {
                                Logs.warn("BillingClient", "Please fix the input params. SKU type can't be empty.");
                                response = Results.EMPTY_SKU_TYPE;
                            }
                            // A null list sends responseHandler down its error path, so
                            // callback.onError gets "ResponseCode != OK || SKUs Empty" whatever
                            // response holds.
                            responseHandler.onSkuDetailsResponse(response, null);
                        } else {
                            // For example a setup code of 3 gives "ResponseCode = 3  != OK", with
                            // the double space kept.
                            String message = "ResponseCode = " + result.responseCode + "  != OK";
                            Intrinsics.checkNotNullParameter(message, "message");
                            Error error = new Error(message);
                            BillingConfig config = BillingManager.this.mIBillingConfig;
                            if (config == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mIBillingConfig");
                                throw null;
                            }
                            config.close();
                            // The price string is the fallback the caller receives with the error,
                            // the same one SkuDetailsResponseHandler and TimeoutTask pass.
                            callback.onError(error, "3.9 $/week");
                        }
                    }
                }

                // A disconnect before any answer marks the attempt answered and starts a new
                // connection with the same sku and callback; after setup or the timeout has
                // answered, disconnects are ignored.
                @Override
                public final void onDisconnected() {
                    BillingManager manager = BillingManager.this;
                    if (!manager.isTimeOutConnect) {
                        manager.isTimeOutConnect = true;
                        manager.connectAndQuerySkus(sku, callback);
                    }
                }
            };
            ResponseResult result;
            // The field billingClient.a picks the path. Value 1 gives ALREADY_CONNECTING and value
            // 3 gives CLIENT_NOT_READY. Any other value is set to 1 while a bind is tried, and
            // drops back to 0 if it fails.
            if (billingClient.a()) {
                Logs.info("BillingClient", "Service connection is valid. No need to re-initialize.");
                result = Results.ALREADY_CONNECTED;
            } else if (billingClient.a != 1) {
                if (billingClient.a != 3) {
                    billingClient.a = 1;
                    ReceiverManager receiverManager = billingClient.d;
                    PurchasesReceiver receiver = (PurchasesReceiver) receiverManager.receiver;
                    Context context = (Context) receiverManager.context;
                    IntentFilter filter = new IntentFilter("com.android.vending.billing.PURCHASES_UPDATED");
                    // The registered flag keeps repeated connects from registering the purchases
                    // receiver twice.
                    if (!receiver.registered) {
                        context.registerReceiver((PurchasesReceiver) receiver.parent.receiver, filter);
                        receiver.registered = true;
                    }
                    Logs.info("BillingClient", "Starting in-app billing setup.");
                    // The listener is stored in billingClient.g before binding. A successful bind
                    // returns without calling it here; if no answer comes within the window armed
                    // by fetchSkuDetailsWithTimeout, TimeoutTask answers instead.
                    billingClient.g = new ServiceConnector(billingClient, billingClientStateListener);
                    Intent intent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
                    intent.setPackage("com.android.vending");
                    List<ResolveInfo> queryIntentServices = billingClient.e.getPackageManager().queryIntentServices(intent, 0);
                    // Binding proceeds only when the first resolved service belongs to
                    // "com.android.vending" and has a class name. No resolved service, or a null
                    // serviceInfo, falls through to UNAVAILABLE without a warning.
                    if (queryIntentServices != null && !queryIntentServices.isEmpty()) {
                        ServiceInfo serviceInfo = queryIntentServices.get(0).serviceInfo;
                        if (serviceInfo != null) {
                            String packageName = serviceInfo.packageName;
                            String name = serviceInfo.name;
                            String message;
                            if (!"com.android.vending".equals(packageName) || name == null) {
                                message = "The device doesn't have valid Play Store.";
                            } else {
                                ComponentName componentName = new ComponentName(packageName, name);
                                Intent intent2 = new Intent(intent);
                                intent2.setComponent(componentName);
                                intent2.putExtra("playBillingLibraryVersion", billingClient.b);
                                if (billingClient.e.bindService(intent2, billingClient.g, 1)) {
                                    Logs.info("BillingClient", "Service was bonded successfully.");
                                    return;
                                } else {
                                    message = "Connection to Billing service is blocked.";
                                }
                            }
                            Logs.warn("BillingClient", message);
                        }
                    }
                    billingClient.a = 0;
                    Logs.info("BillingClient", "Billing service unavailable on device.");
                    result = Results.UNAVAILABLE;
                } else {
                    Logs.warn("BillingClient", "Client was already closed and can't be reused. Please create another instance.");
                    result = Results.CLIENT_NOT_READY;
                }
            } else {
                Logs.warn("BillingClient", "Client is already in the process of connecting to billing service.");
                result = Results.ALREADY_CONNECTING;
            }
            // Every path that did not bind answers the listener synchronously, so the
            // isTimeOutConnect rule still decides whether the result is acted on.
            billingClientStateListener.onSetupFinished(result);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mBillingClient");
            throw null;
        }
    }

    /**
     * Reports a purchase status to callback. While needQueryPurchases is true the client is asked
     * and PurchaseQueryListener decides both the answer and the flag; otherwise the stored
     * "PURCHASE_HAWK" value is passed back.
     */
    public final void queryPurchases(BillingRegistry.PurchaseStatusCallback callback) {
        if (this.needQueryPurchases) {
            b_2 billingClient = this.mBillingClient;
            if (billingClient != null) {
                BillingConfig billingConfig = this.mIBillingConfig;
                if (billingConfig != null) {
                    billingConfig.initialize();
                    PurchaseQueryListener purchaseQueryListener = new PurchaseQueryListener(this, callback);
                    ResponseResult result;
                    // Failures known at once are fed to purchaseQueryListener with
                    // EmptyLists.LIST, so callback still gets an answer under the listener's usual
                    // rules.
                    if (!billingClient.a()) {
                        result = Results.CLIENT_NOT_READY;
                    } else if (TextUtils.isEmpty("subs")) {
                        Logs.warn("BillingClient", "Please provide a valid product type.");
                        result = Results.EMPTY_PRODUCT_TYPE;
                    } else {
                        // A non-null result from f ends the method; the listener is not called
                        // here then.
                        if (billingClient.f(new com.android.billingclient.api.e_2(billingClient, "subs", purchaseQueryListener), 30000L, new PurchasesTimeout(purchaseQueryListener, 0), billingClient.b()) != null) {
                            return;
                        }
                        result = billingClient.d();
                    }
                    ListBase listDefault = ListDefaults.DEFAULT;
                    purchaseQueryListener.onQueryPurchasesResponse(result, EmptyLists.LIST);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mIBillingConfig");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("mBillingClient");
                throw null;
            }
        } else {
            // With nothing stored the default false is answered, as before any code-0 purchase
            // update has stored true.
            Boolean defaultValue = Boolean.FALSE;
            Object paid = KeyValueStore.get("PURCHASE_HAWK", defaultValue);
            Intrinsics.checkNotNullExpressionValue(paid, "get(PURCHASE_HAWK, false)");
            Intrinsics.checkNotNullParameter(((Boolean) paid).booleanValue(), "value");
            if (callback != null) {
                Object storedPaid = KeyValueStore.get("PURCHASE_HAWK", defaultValue);
                Intrinsics.checkNotNullExpressionValue(storedPaid, "get(PURCHASE_HAWK, false)");
                callback.onPurchaseStatus((Boolean) storedPaid);
            }
        }
    }

    /**
     * Starts a fresh details fetch for all configured SKUs, bounded by TimeoutTask.
     */
    public final void fetchSkuDetailsWithTimeout(BillingRegistry.SkuDetailsCallback callback) {
        this.isFetching = true;
        // Cleared before connecting because the setup listener may run synchronously inside
        // connectAndQuerySkus, for example with ALREADY_CONNECTED; a flag still true from the last
        // attempt would drop that answer.
        this.isTimeOutConnect = false;
        // Drops every pending message on this main-thread handler, so a TimeoutTask from an
        // earlier fetch cannot fire against this attempt.
        this.handler.removeCallbacksAndMessages(null);
        // The delay is 10000 ms. If setup answers at, say, 3 seconds, the task runs at 10 seconds,
        // finds the flag set and does nothing; otherwise it reports "Time Out".
        this.handler.postDelayed(new TimeoutTask(this, callback), 10000);
        connectAndQuerySkus("", callback);
    }
}
