/*
 * Reacts to the drawer's dark-theme switch. It saves the choice in the app's private preferences
 * and applies the matching AppCompat night mode through DrawerListAdapter.setNightMode.
 */
package app.editor;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.CompoundButton;

import androidx.appcompat.app.AppCompatDelegate;

import common.AppConstants;

public final class DarkThemeCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final DrawerListAdapter drawerAdapter;


    public DarkThemeCheckListener(DrawerListAdapter drawerAdapter) {
        this.drawerAdapter = drawerAdapter;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        DrawerListAdapter drawerListAdapter = this.drawerAdapter;
        Activity activity = drawerListAdapter.activity;
        // This is the same preferences file and key that DrawerListAdapter.getView reads when it
        // sets the switch's starting state.
        SharedPreferences.Editor edit = activity.getSharedPreferences(AppConstants.prefsName, Context.MODE_PRIVATE).edit();
        if (isChecked) {
            edit.putInt(AppConstants.prefKey, AppConstants.nightModeOn).apply();
            // Checked passes MODE_NIGHT_YES and nightModeOn; setNightMode stores that same value again.
            drawerListAdapter.setNightMode(AppCompatDelegate.MODE_NIGHT_YES, AppConstants.nightModeOn);
            // The return keeps the off branch below from overwriting the value just saved.
            return;
        }
        String key = AppConstants.prefKey;
        // Off is stored as defaultValue, the value getView reads as unchecked.
        edit.putInt(key, AppConstants.defaultValue).apply();
        drawerListAdapter.setNightMode(AppCompatDelegate.MODE_NIGHT_NO, AppConstants.defaultValue);
    }
}
