/*
 * Runs on the main-thread handler after fetchSkuDetailsWithTimeout's delay. When neither setup nor
 * a disconnect has answered yet, it fails the fetch with "Time Out". Setting isTimeOutConnect
 * first makes a later setup answer be ignored. close runs before onError, the same order the other
 * error paths use. If the flag is already set, the run does nothing.
 */
package billing;

import kotlin.jvm.internal.Intrinsics;

public final class TimeoutTask implements Runnable {
    public final BillingManager owner;
    public final BillingRegistry.SkuDetailsCallback callback;

    @Override
    public final void run() {
        BillingManager manager = this.owner;
        BillingRegistry.SkuDetailsCallback skuDetailsCallback = this.callback;
        Intrinsics.checkNotNullParameter(manager, "this$0");
        Intrinsics.checkNotNullParameter(skuDetailsCallback, "$callback");
        if (!manager.isTimeOutConnect) {
            manager.isTimeOutConnect = true;
            String message = "Time Out";
            Error ex = new Error(message);
            BillingConfig billingConfig = manager.mIBillingConfig;
            if (billingConfig == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mIBillingConfig");
                throw null;
            } else {
                billingConfig.close();
                skuDetailsCallback.onError(ex, "3.9 $/week");
            }
        }
    }

    public TimeoutTask(BillingManager billingManager, BillingRegistry.SkuDetailsCallback skuDetailsCallback) {
        this.owner = billingManager;
        this.callback = skuDetailsCallback;
    }
}
