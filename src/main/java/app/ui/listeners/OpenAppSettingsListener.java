/*
 * Dialog button listener that opens the system's application details settings screen for this app,
 * whatever button was pressed.
 */
package app.ui.listeners;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.telsano.camscannerhd.activity.MainActivity;

import java.util.Objects;

public final class OpenAppSettingsListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Context context = activity;
        Objects.requireNonNull(context);
        // The data URI has the form package:<package name>, which tells the settings screen which
        // app to show.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.getPackageName(), null));
        // NEW_TASK lets the settings screen start as its own task rather than inside this
        // activity's task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public OpenAppSettingsListener(MainActivity activity) {
        this.activity = activity;
    }
}
