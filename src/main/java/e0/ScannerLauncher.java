/*
 * Starts ScannerActivity with no extras, so any mode the scanner needs must already be in shared
 * static state such as AppConstants.documentType.
 */
package e0;

import android.app.Activity;
import android.content.Intent;

import com.telsano.camscannerhd.activity.ScannerActivity;

/**
 * The app's "open the next screen" step of the group screen's new-scan tile: the scanner, which
 * adds its pages to the open document (AppConstants.documentType "GroupItem").
 */
public final class ScannerLauncher {
    private ScannerLauncher() {
    }

    public static void open(Activity activity) {
        activity.startActivity(new Intent(activity, ScannerActivity.class));
    }
}
