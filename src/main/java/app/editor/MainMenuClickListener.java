/*
 * Runs the navigation-drawer action for a row position. The actions are a subscription dialog,
 * closing the drawer, two camera-permission requests, a privacy-policy screen, a share sheet, the
 * store page and language selection. Positions 2 to 7 close the drawer first if it is open.
 * Positions above 7 do nothing.
 */
package app.editor;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import androidx.core.app.ActivityCompat;

import com.telsano.camscannerhd.activity.LanguageSelectionActivity;
import com.telsano.camscannerhd.activity.MainActivity;

import java.util.Objects;

import common.AppConstants;
import subscription.SubscriptionDialog;

public final class MainMenuClickListener implements View.OnClickListener {
    public final DrawerListAdapter drawerAdapter;
    public final int position;

    public MainMenuClickListener(DrawerListAdapter drawerAdapter, int i) {
        this.drawerAdapter = drawerAdapter;
        this.position = i;
    }


    @Override
    public final void onClick(View view) {
        Bitmap bitmap;
        MainActivity mainActivity = (MainActivity) this.drawerAdapter.activity;
        Objects.requireNonNull(mainActivity);
        // The cases follow DrawerListAdapter's item order, so reordering the drawer list changes
        // which action a row runs.
        switch (position) {
            case 0:
                // Position 0 opens the dialog without closing the drawer.
                new SubscriptionDialog(mainActivity).show();
                break;

            case 1:
                mainActivity.drawer.close();
                break;
            case 2:
                if (mainActivity.drawer.isOpen()) {
                    mainActivity.drawer.close();
                }
                // Request codes 3 and 4 let the activity's permission-result callback tell which
                // row asked for the camera permissions.
                ActivityCompat.requestPermissions(mainActivity, mainActivity.cameraPermissions, 3);
                break;
            case 3:
                if (mainActivity.drawer.isOpen()) {
                    mainActivity.drawer.close();
                }
                ActivityCompat.requestPermissions(mainActivity, mainActivity.cameraPermissions, 4);
                break;
            case 4:
                if (mainActivity.drawer.isOpen()) {
                    mainActivity.drawer.close();
                }
                // The target is set before openScreen is called.
                AppConstants.targetActivity = "PrivacyPolicyActivity";
                mainActivity.openScreen("in_main");
                break;

            case 5:
                if (mainActivity.drawer.isOpen()) {
                    mainActivity.drawer.close();
                }
                bitmap = AppConstants.shareBitmap;
                try {
                    // Sends a plain-text ACTION_SEND built from the package name. Any exception
                    // while starting it is caught and dropped.
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_SEND);
                    intent.putExtra(Intent.EXTRA_TEXT, "Hey check out my app at: https://play.google.com/store/apps/details?id=" + mainActivity.getPackageName());
                    intent.setType("text/plain");
                    mainActivity.startActivity(intent);
                } catch (Exception e) {
                    e.toString();
                }
                break;
            case 6:
                if (mainActivity.drawer.isOpen()) {
                    mainActivity.drawer.close();
                }
                try {
                    // An ActivityNotFoundException from openStore is caught and printed, so the
                    // tap then only closes the drawer.
                    AppConstants.openStore(mainActivity);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
                break;
            case 7:
                if (mainActivity.drawer.isOpen()) {
                    mainActivity.drawer.close();
                }
                Intent intent = new Intent(mainActivity, LanguageSelectionActivity.class);
                // The opened activity receives isFromMain set to true.
                intent.putExtra("isFromMain", true);
                mainActivity.startActivity(intent);
                break;
        }
    }
}
