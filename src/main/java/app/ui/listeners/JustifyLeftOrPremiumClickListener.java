/*
 * For mode 0 aligns the note editor's text to the left, and for any other value selects the
 * "premium_yearly" plan in the subscription dialog held as target.
 */
package app.ui.listeners;

import com.telsano.camscannerhd.activity.NoteActivity;

import subscription.SubscriptionDialog;

public final class JustifyLeftOrPremiumClickListener implements android.view.View.OnClickListener {
  /**
   * A NoteActivity for mode 0 and a SubscriptionDialog otherwise; a mismatch throws
   * ClassCastException.
   */
  public final Object target;
  public final int mode;

  @Override public final void onClick(android.view.View v) {
switch (mode) {
      case 0:
        {
           ((NoteActivity)target).editor.setAlignLeft();
           break;
        }
      default:
        {
           SubscriptionDialog subscriptionDialog = (SubscriptionDialog)target;
           int i = SubscriptionDialog.NONE ;
           subscriptionDialog.selectPlan("premium_yearly");
           break;
        }
    }
}

  public JustifyLeftOrPremiumClickListener(Object target, int mode) {
    this.mode = mode;
    this.target=target;
  }
}
