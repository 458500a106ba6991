package subscription;

import com.android.billingclient.api.SkuDetails;

import java.util.HashMap;

import billing.BillingRegistry;

import kotlin.jvm.internal.Intrinsics;

/**
 * Writes plan prices into the dialog's three item views. The dialog must create them before any
 * callback arrives, or an exception is thrown.
 */
public final class SubscriptionPricesCallback extends BillingRegistry.SkuDetailsCallback {
  public final SubscriptionDialog dialog;

  public SubscriptionPricesCallback(SubscriptionDialog sub_dialog) {
    dialog = sub_dialog;
  }

  @Override
  public final void onError(Error error, String priceDefault) {
    Intrinsics.checkNotNullParameter(priceDefault, "priceDefault");
    SubscriptionItemView weekly = dialog.weeklyItem;
    if (weekly == null) {
      Intrinsics.throwUninitializedPropertyAccessException("weekly");
      throw null;
    }
    weekly.setPrice("3.9 $/week");
    SubscriptionItemView monthly = dialog.monthlyItem;
    if (monthly == null) {
      Intrinsics.throwUninitializedPropertyAccessException("monthly");
      throw null;
    }
    monthly.setPrice("7.9 $/month");
    SubscriptionItemView yearly = dialog.yearlyItem;
    if (yearly == null) {
      Intrinsics.throwUninitializedPropertyAccessException("yearly");
      throw null;
    }
    yearly.setPrice("24.9 $/year");
  }

  @Override
  public final void onSkuDetails(HashMap<String, SkuDetails> mapSkuDetails) {
    Intrinsics.checkNotNullParameter(mapSkuDetails, "mapSkuDetails");
    SkuDetails weeklyValue = mapSkuDetails.get("premium_weekly");
    if (weeklyValue != null) {
      SubscriptionItemView weekly = dialog.weeklyItem;
      if (weekly == null) {
        Intrinsics.throwUninitializedPropertyAccessException("weekly");
        throw null;
      }
      // Shows a()'s result followed by the unit, so "2.99" would show as "2.99 $/week".
      weekly.setPrice(weeklyValue.a() + " $/week");
    }
    SkuDetails monthlyValue = mapSkuDetails.get("premium_monthly");
    if (monthlyValue != null) {
      SubscriptionItemView monthly = dialog.monthlyItem;
      if (monthly == null) {
        Intrinsics.throwUninitializedPropertyAccessException("monthly");
        throw null;
      }
      monthly.setPrice(monthlyValue.a() + " $/month");
    }
    SkuDetails yearlyValue = mapSkuDetails.get("premium_yearly");
    if (yearlyValue != null) {
      SubscriptionItemView yearly = dialog.yearlyItem;
      if (yearly == null) {
        Intrinsics.throwUninitializedPropertyAccessException("yearly");
        throw null;
      }
      yearly.setPrice(yearlyValue.a() + " $/year");
    }
  }
}
