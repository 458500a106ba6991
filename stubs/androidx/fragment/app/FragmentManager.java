// Stand-in for androidx.fragment.app.FragmentManager: keeps the fragments shown in one activity by tag.
package androidx.fragment.app;

import android.app.Activity;

import java.util.LinkedHashMap;
import java.util.Map;

public class FragmentManager {
    final Activity activity;
    final Map<String, Fragment> fragments = new LinkedHashMap<>();

    public FragmentManager(Activity activity) {
        this.activity = activity;
    }

    public Fragment findFragmentByTag(String tag) {
        return fragments.get(tag);
    }
}
