/*
 * Lists the languages and, on a tap, stores the code, applies it to the running resources, and
 * then either starts MainActivity or recreates the one already open. MainActivity reads the same
 * MyLangPref key on each create and calls applyLanguage, so the choice holds across restarts.
 */
package com.telsano.camscannerhd.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.telsano.camscannerhd.R;

import java.util.Locale;

/**
 * Language choice: shown on the first start (then MainActivity opens) and from the drawer (extra
 * isFromMain, then it returns to MainActivity). The choice is kept in prefs MyLangPref.
 */
public class LanguageSelectionActivity extends BaseActivity {
    // Only the languages whose texts the app holds (values, values-es).
    static final String[] names = {"English", "Español"};
    /**
     * Parallel to names: the tapped position indexes both arrays, so a new language needs an entry
     * at the same place in each.
     */
    static final String[] codes = {"en", "es"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_language_selection);
        loadBannerAd("bf_language", (ViewGroup) findViewById(R.id.rl_ad_banner));
        ListView list = findViewById(R.id.lv_languages);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        list.setOnItemClickListener((parent, view, position, id) -> {
            getSharedPreferences("MyLangPref", MODE_PRIVATE).edit().putString("language", codes[position])
                    .putBoolean("language_selected_first_time", true).apply();
            applyLanguage(this, codes[position]);
            // When opened from the drawer, this relies on MainActivity.instance, which
            // MainActivity sets at the very start of its onCreate.
            if (!getIntent().getBooleanExtra("isFromMain", false)) {
                startActivity(new Intent(this, MainActivity.class));
            } else {
                // The main screen behind is made again, so that its texts show the chosen language.
                MainActivity.instance.recreate();
            }
            finish();
        });
    }

    /** Makes code the locale of the app's resources and the default locale. */
    public static void applyLanguage(Context context, String code) {
        // Example: code "es" gives a locale with language es and no country. It also becomes the
        // JVM default, so Locale-dependent formatting follows it.
        Locale locale = new Locale(code);
        Locale.setDefault(locale);
        // Both the given context's resources and the application's resources are updated. Each
        // gets a copy of its own configuration with only the locale changed.
        for (Resources resources : new Resources[]{context.getResources(), context.getApplicationContext().getResources()}) {
            Configuration config = new Configuration(resources.getConfiguration());
            config.setLocale(locale);
            resources.updateConfiguration(config, resources.getDisplayMetrics());
        }
    }
}
