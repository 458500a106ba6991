/*
 * For mode 0 outdents the note editor's current text, and for any other value selects the
 * "premium_monthly" plan in the subscription dialog held as target.
 */
package app.ui.listeners;

import com.telsano.camscannerhd.activity.NoteActivity;

import subscription.SubscriptionDialog;

public final class OutdentOrPremiumClickListener implements android.view.View.OnClickListener {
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
           ((NoteActivity)target).editor.setOutdent();
           break;
        }
      default:
        {
           SubscriptionDialog subscriptionDialog = (SubscriptionDialog)target;
           int i = SubscriptionDialog.NONE ;
           subscriptionDialog.selectPlan("premium_monthly");
           break;
        }
    }
}

  public OutdentOrPremiumClickListener(Object target, int mode) {
    this.mode = mode;
    this.target=target;
  }
}
