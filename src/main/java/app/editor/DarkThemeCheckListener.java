package app.editor;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.widget.CompoundButton;

import common.AppConstants;

/**
 * Saves the dark theme switch state and applies the matching night mode.
 */
public final class DarkThemeCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final DrawerListAdapter drawerAdapter;


    public DarkThemeCheckListener(DrawerListAdapter drawerAdapter) {
        this.drawerAdapter = drawerAdapter;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        DrawerListAdapter drawerListAdapter = this.drawerAdapter;
        Activity activity = drawerListAdapter.activity;
        Bitmap bitmap;
        SharedPreferences.Editor edit = activity.getSharedPreferences(AppConstants.prefsName, Context.MODE_PRIVATE).edit();
        if (isChecked) {
            edit.putInt(AppConstants.prefKey, AppConstants.nightModeOn).apply();
            // Checked passes mode 2 and nightModeOn; setNightMode stores that same value again.
            drawerListAdapter.setNightMode(2, AppConstants.nightModeOn);
            return;
        }
        String key = AppConstants.prefKey;
        bitmap = AppConstants.shareBitmap;
        // Off is stored as Bitmap.DENSITY_NONE (0), the value getView reads as unchecked. It is a
        // static field, so reading it through shareBitmap works even if shareBitmap is null.
        edit.putInt(key, bitmap.DENSITY_NONE).apply();
        drawerListAdapter.setNightMode(1, bitmap.DENSITY_NONE);
    }
}
