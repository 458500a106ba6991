// Stand-in for androidx.fragment.app.FragmentManager: the activity that shows its dialogs.
package androidx.fragment.app;

import android.app.Activity;

public class FragmentManager {
    final Activity activity;

    public FragmentManager(Activity activity) {
        this.activity = activity;
    }
}
