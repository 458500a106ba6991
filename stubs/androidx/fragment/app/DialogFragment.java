// Stand-in for androidx.fragment.app.DialogFragment: show() builds the dialog through onCreateDialog and shows it.
package androidx.fragment.app;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

public class DialogFragment extends Fragment implements DialogInterface.OnDismissListener {
    private Dialog dialog;
    private FragmentManager manager;
    private String tag;
    private boolean cancelable = true;

    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new Dialog(getContext());
    }

    public void show(FragmentManager manager, String tag) {
        this.manager = manager;
        this.tag = tag;
        activity = manager.activity;
        manager.fragments.put(tag, this);
        dialog = onCreateDialog(null);
        dialog.setCancelable(cancelable);
        dialog.setOnDismissListener(this);
        dialog.show();
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        if (manager != null && manager.fragments.get(tag) == this) {
            manager.fragments.remove(tag);
        }
    }

    public Dialog getDialog() {
        return dialog;
    }

    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        if (dialog != null) {
            dialog.setCancelable(cancelable);
        }
    }
}
