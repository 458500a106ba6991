package billing;

import y5.hu2;

public final class TimeoutTask implements Runnable {
    public final BillingManager owner;
    public final BillingRegistry.SkuDetailsCallback callback;

    @Override
    public final void run() {
        BillingManager manager = this.owner;
        BillingRegistry.SkuDetailsCallback skuDetailsCallback = this.callback;
        hu2.g(manager, "this$0");
        hu2.g(skuDetailsCallback, "$callback");
        if (!manager.isTimeOutConnect) {
            manager.isTimeOutConnect = true;
            String message = "Time Out";
            Error ex = new Error(message);
            BillingConfig billingConfig = manager.mIBillingConfig;
            if (billingConfig == null) {
                hu2.o("mIBillingConfig");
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
