/*
 * One click listener that does one of three things, chosen by kind: 0 dismisses a dialog, 1 sets
 * the note editor's heading level to 4, and any other value opens AppConstants.webUrl with a VIEW
 * intent from the subscription dialog's context. The target must have the type its kind expects,
 * or the click throws ClassCastException.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.telsano.camscannerhd.activity.NoteActivity;

import common.AppConstants;
import subscription.SubscriptionDialog;

public final class MultiActionClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0 -> {
                Dialog dialog = (Dialog) target;
                dialog.dismiss();
            }
            case 1 -> ((NoteActivity) target).editor.setHeading(4);
            default -> {
                Dialog dialog = (SubscriptionDialog) target;
                // The dialog's own context starts the viewer, so this kind needs no activity
                // reference.
                dialog.getContext().startActivity(new Intent("android.intent.action.VIEW", Uri.parse(AppConstants.webUrl)));
            }
        }
    }

    public MultiActionClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
