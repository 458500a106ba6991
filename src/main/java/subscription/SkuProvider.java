package subscription;

import billing.BillingConfig;
import util.Lists;

import java.util.ArrayList;

/**
 * Billing setup with no start or teardown work of its own.
 */
public final class SkuProvider implements BillingConfig {

  @Override
  public final void initialize() {
  }

  @Override
  public final void close() {
  }

  @Override
  public final ArrayList<String> getSkuList() {
    // These ids must match the keys SubscriptionPricesCallback and SubscriptionDialog.selectPlan
    // look for.
    return Lists.arrayListOf(new String[]{"premium_weekly", "premium_monthly", "premium_yearly"});
  }
}
