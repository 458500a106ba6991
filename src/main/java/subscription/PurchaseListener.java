package subscription;

import android.os.Bundle;

import com.android.billingclient.api.Purchase;
import com.telsano.camscannerhd.MyApp;

import billing.BillingRegistry;

import java.util.ArrayList;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import measurement.LogEventTask;
import measurement.MeasurementClient;

public final class PurchaseListener extends BillingRegistry.PurchasesCallback {
  public final SubscriptionDialog dialog;

  public PurchaseListener(SubscriptionDialog sub_dialog) {
    dialog = sub_dialog;
  }

  @Override
  public final void onPurchased(ArrayList<Purchase> purchases) {
    // Only the first product of the first purchase is logged. An empty purchase list or product
    // list throws here.
    String sku = purchases.get(0).getSkus().get(0);
    Intrinsics.checkNotNullExpressionValue(sku, "purchases[0].skus[0]");
    Bundle bundle_1 = new Bundle();
    bundle_1.putString("sku", sku);
    MeasurementClient client = MyApp.analytics.client;
    // Throws if analytics has no client yet, and then the dismiss below never runs.
    Objects.requireNonNull(client);
    client.enqueue(new LogEventTask(client, null, "purchase_success", bundle_1, false));
    dialog.dismiss();
  }

  @Override
  public final void onFailed() {
    // Any billing error just closes the dialog, without logging.
    dialog.dismiss();
  }
}
