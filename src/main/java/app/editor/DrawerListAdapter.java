/*
 * Builds the navigation-drawer rows from a list of DrawerItem, each with an icon and a name, and
 * wires each row to a MainMenuClickListener by position. The row whose name matches the darkTheme
 * string also shows a switch. That switch is set from the saved preference and wired to a
 * DarkThemeCheckListener, which calls back into setNightMode.
 */
package app.editor;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.SwitchCompat;

import com.telsano.camscannerhd.R;

import java.util.ArrayList;

import common.AppConstants;
import model.DrawerItem;

public final class DrawerListAdapter extends BaseAdapter {

    public Activity activity;
    public ArrayList<DrawerItem> drawerItems;

    public DrawerListAdapter(Activity activity, ArrayList<DrawerItem> drawerItems) {
        this.activity = activity;
        this.drawerItems = drawerItems;
    }

    @Override
    public final int getCount() {
        return this.drawerItems.size();
    }

    @Override
    public final Object getItem(int i) {
        // Returns the boxed position, not the DrawerItem at that position.
        return Integer.valueOf(i);
    }

    @Override
    public final long getItemId(int i) {
        return (long) i;
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewGroup) {
        // A new row is inflated on every call and the recycled view is ignored, so every call also
        // attaches fresh listeners.
        View itemView = LayoutInflater.from(this.activity).inflate(R.layout.drawer_list_item, viewGroup, false);
        ImageView imageView = (ImageView) itemView.findViewById(R.id.iv_item_icon);
        TextView textView = (TextView) itemView.findViewById(R.id.tv_item_name);
        SwitchCompat switchCompat = (SwitchCompat) itemView.findViewById(R.id.switchNightMode);
        // A case-insensitive match against the localized string resource picks the dark-theme row.
        // All other rows hide the switch.
        if (this.drawerItems.get(i).name.equalsIgnoreCase(this.activity.getResources().getString(R.string.darkTheme))) {
            switchCompat.setVisibility(View.VISIBLE);
            int savedMode = this.activity.getSharedPreferences(AppConstants.prefsName, Context.MODE_PRIVATE).getInt(AppConstants.prefKey, AppConstants.defaultValue);
            // A saved defaultValue means off and nightModeOn means on. Any other value leaves
            // the switch in its inflated state.
            if (savedMode != AppConstants.defaultValue) {
                if (savedMode == AppConstants.nightModeOn) {
                    switchCompat.setChecked(true);
                }
            } else {
                switchCompat.setChecked(false);
            }
        } else {
            switchCompat.setVisibility(View.GONE);
        }
        imageView.setImageResource(this.drawerItems.get(i).icon);
        textView.setText(this.drawerItems.get(i).name);
        // MainMenuClickListener switches on this index, so the order of drawerItems decides which
        // action each row runs.
        itemView.setOnClickListener(new MainMenuClickListener(this, i));
        // The listener is attached after setChecked, so restoring the saved state above does not
        // fire it and rewrite the preference.
        switchCompat.setOnCheckedChangeListener(new DarkThemeCheckListener(this));
        return itemView;
    }

    /**
     * Applies mode app-wide through AppCompatDelegate, then stores savedValue under prefKey in the
     * same file getView reads.
     */
    public final void setNightMode(int mode, int savedValue) {
        AppCompatDelegate.setDefaultNightMode(mode);
        this.activity.getSharedPreferences(AppConstants.prefsName, Context.MODE_PRIVATE).edit().putInt(AppConstants.prefKey, savedValue).apply();
    }
}
