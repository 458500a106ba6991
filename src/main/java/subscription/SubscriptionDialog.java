package subscription;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.telsano.camscannerhd.R;
import com.makeramen.roundedimageview.RoundedImageView;

import billing.BillingRegistry;

import app.ui.listeners.MultiActionClickListener;
import app.ui.listeners.OutdentOrPremiumClickListener;
import app.ui.listeners.JustifyLeftOrPremiumClickListener;
import app.ui.listeners.Headline5ClickListener;
import app.ui.listeners.PurchaseClickListener;
import app.ui.listeners.SubscriptionClickListener;

import kotlin.jvm.internal.Intrinsics;

/**
 * Full-screen plan picker. selectedPlan holds one of the three product ids, and the item views
 * show which one is checked.
 */
public final class SubscriptionDialog extends Dialog {
  public static final int NONE = 0;

  public String selectedPlan;
  public final Activity activity;
  public SubscriptionItemView weeklyItem;
  public SubscriptionItemView monthlyItem;
  public SubscriptionItemView yearlyItem;

  public SubscriptionDialog(Activity act) {
    super(act, R.style.DialogFull);
    Intrinsics.checkNotNullParameter(act, "activity");
    activity = act;
    selectedPlan="premium_weekly";
    Window window_1 = getWindow();
    if (window_1 != null) {
      // Color 0 gives a transparent window background, so only the layout itself is drawn.
      window_1.setBackgroundDrawable(new ColorDrawable(0));
    }
    // Must come before setContentView, or Android throws.
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    // Back press and outside touches don't close it. Only an explicit dismiss() does, such as the
    // one in PurchaseListener.
    setCancelable(false);
    setContentView(R.layout.subs_layout);
    Glide.with(getContext()).load(R.drawable.bg_sub).into((ImageView) findViewById(R.id.img_bg));
    Glide.with(getContext()).load(R.drawable.ic_app).into((RoundedImageView) findViewById(R.id.img_logo));
    {
      Context context_1 = getContext();
      Intrinsics.checkNotNullExpressionValue(context_1, "context");
      // All three items must exist before querySkuDetails and selectPlan below. Both of them use
      // the items and throw when one is null.
      weeklyItem = new SubscriptionItemView(context_1);
    }
    {
      Context context_2 = getContext();
      Intrinsics.checkNotNullExpressionValue(context_2, "context");
      monthlyItem = new SubscriptionItemView(context_2);
    }
    {
      Context context_3 = getContext();
      Intrinsics.checkNotNullExpressionValue(context_3, "context");
      yearlyItem = new SubscriptionItemView(context_3);
    }
    // -1 is MATCH_PARENT width. At density 2.0, 48dp becomes 96px.
    int height_1 = dpToPx(48);
    android.widget.LinearLayout.LayoutParams lp_1 = new LinearLayout.LayoutParams(-1, height_1);
    int height_2 = dpToPx(48);
    android.widget.LinearLayout.LayoutParams lp_2 = new LinearLayout.LayoutParams(-1, height_2);
    // Monthly and yearly share lp_2, so both get a 12dp top gap and weekly gets none. Changing
    // lp_2 later affects both views.
    lp_2.topMargin = dpToPx(12);
    ((LinearLayout) findViewById(R.id.ll_container)).addView(weeklyItem, lp_1);
    ((LinearLayout) findViewById(R.id.ll_container)).addView(monthlyItem, lp_2);
    ((LinearLayout) findViewById(R.id.ll_container)).addView(yearlyItem, lp_2);

    // Prices are filled in by the callback. Until it runs, the items keep the layout's own text.
    BillingRegistry.empty.querySkuDetails(new SubscriptionPricesCallback(this));
    // Checks the default weekly plan.
    selectPlan(selectedPlan);

    ((TextView) findViewById(R.id.btn_policy)).setOnClickListener(new MultiActionClickListener(this,2));
    ((TextView) findViewById(R.id.btn_close)).setOnClickListener(new Headline5ClickListener(this,2));
    ((TextView) findViewById(R.id.btn_continue)).setOnClickListener(new PurchaseClickListener(this,2));
    weeklyItem.setOnClickListener(new SubscriptionClickListener(this,2));
    monthlyItem.setOnClickListener(new OutdentOrPremiumClickListener(this,1));
    yearlyItem.setOnClickListener(new JustifyLeftOrPremiumClickListener(this,1));

  }

  /**
   * Uses system display metrics, not the dialog's context, and truncates the result. At density
   * 1.33, 10dp becomes 13px (13.3 cut down).
   */
  public final int dpToPx(int dp) {
    Resources system = Resources.getSystem();
    DisplayMetrics displayMetrics = system.getDisplayMetrics();
    return (int) (dp * displayMetrics.density);
  }
  
  /**
   * Unchecks all three, then checks the match. An unknown id is still stored but leaves every item
   * unchecked. A null id is stored, then the switch throws after the unchecking.
   */
  public final void selectPlan(String plan) {
    selectedPlan=plan;
    SubscriptionItemView w = weeklyItem;
    if (w == null) {
      Intrinsics.throwUninitializedPropertyAccessException("weekly");
      throw null;
    }
    w.setChecked(false);
    SubscriptionItemView m = monthlyItem;
    if (m == null) {
      Intrinsics.throwUninitializedPropertyAccessException("monthly");
      throw null;
    }
    m.setChecked(false);
    SubscriptionItemView y = yearlyItem;
    if (y == null) {
      Intrinsics.throwUninitializedPropertyAccessException("yearly");
      throw null;
    }
    y.setChecked(false);

    switch (selectedPlan) {
      case "premium_weekly": {
        SubscriptionItemView w2 = weeklyItem;
        if (w2 == null) {
          Intrinsics.throwUninitializedPropertyAccessException("weekly");
          throw null;
        }
        w2.setChecked(true);
        break;
      }
      case "premium_monthly": {
        SubscriptionItemView m2 = monthlyItem;
        if (m2 == null) {
          Intrinsics.throwUninitializedPropertyAccessException("monthly");
          throw null;
        }
        m2.setChecked(true);
        break;
      }
      case "premium_yearly": {
        SubscriptionItemView y2 = yearlyItem;
        if (y2 == null) {
          Intrinsics.throwUninitializedPropertyAccessException("yearly");
          throw null;
        }
        y2.setChecked(true);
        break;
      }
    }
  }
}
