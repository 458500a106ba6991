/*
 * Gets the billing status callback and writes the paid flag to the shared key-value store under
 * PURCHASE_HAWK. A later call overwrites the earlier value.
 */
package purchases;

import billing.BillingRegistry;
import storage.KeyValueStore;

/**
 * Stores the purchase state found at start, which AdManager reads.
 */
public final class PurchaseListener implements BillingRegistry.PurchaseStatusCallback {
    @Override
    public void onPurchaseStatus(boolean paid) {
        KeyValueStore.instance.put("PURCHASE_HAWK", paid);
    }
}
