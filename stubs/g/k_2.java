// Stand-in for androidx.appcompat.app.AppCompatDelegate under its obfuscated name (w = setDefaultNightMode).
package g;

import androidx.appcompat.app.AppCompatDelegate;

public class k_2 extends AppCompatDelegate {
    public static void w(int mode) {
        setDefaultNightMode(mode);
    }
}
