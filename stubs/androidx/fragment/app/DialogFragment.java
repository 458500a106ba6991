// Stand-in for androidx.fragment.app.DialogFragment: show() builds the dialog through onCreateDialog and shows it.
package androidx.fragment.app;

import android.app.Dialog;
import android.os.Bundle;

public class DialogFragment extends Fragment {
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new Dialog(getContext());
    }

    /**
     * The tag is ignored; no transaction is committed.
     */
    public void show(FragmentManager manager, String tag) {
        activity = manager.activity;
        onCreateDialog(null).show();
    }
}
