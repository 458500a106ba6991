/*
 * Handles a click by kind: 0 dismisses a Dialog target, 1 calls setIndent on a NoteActivity
 * target's editor, and any other value selects the premium_weekly plan in a SubscriptionDialog
 * target. Each branch casts target, so a target of another type throws ClassCastException.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.view.View;

import com.telsano.camscannerhd.activity.NoteActivity;

import subscription.SubscriptionDialog;

public final class SubscriptionClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public SubscriptionClickListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                Dialog dialog = (Dialog) obj;
                dialog.dismiss();
                break;
            case 1:
                ((NoteActivity) obj).editor.setIndent();
                break;
            default:
                SubscriptionDialog subscriptionDialog = (SubscriptionDialog) obj;
                subscriptionDialog.selectPlan("premium_weekly");
                break;
        }
    }
}
