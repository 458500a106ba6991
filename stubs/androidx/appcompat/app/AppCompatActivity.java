// Stand-in for androidx.appcompat.app.AppCompatActivity: an Activity that applies the night mode and keeps a FragmentManager.
package androidx.appcompat.app;

import android.app.Activity;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

/**
 * Extends Activity directly, whereas the library class extends FragmentActivity.
 */
public class AppCompatActivity extends Activity {
    private FragmentManager fragmentManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AppCompatDelegate.applyNightMode(this);
        super.onCreate(savedInstanceState);
    }

    public FragmentManager getSupportFragmentManager() {
        if (fragmentManager == null) {
            fragmentManager = new FragmentManager(this);
        }
        return fragmentManager;
    }
}
