// Stand-in for androidx.appcompat.app.AppCompatActivity under its obfuscated name.
package g;

import android.app.Activity;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.FragmentManager;

public class i_2 extends Activity {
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
