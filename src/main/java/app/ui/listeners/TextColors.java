/*
 * Static helper that resolves a color resource id through the activity's resources and applies the
 * color to the given TextView.
 */
package app.ui.listeners;

import android.widget.TextView;

import com.telsano.camscannerhd.activity.DocumentEditorActivity;

public final class TextColors {

    public static void applyTextColor(DocumentEditorActivity activity, int colorId, TextView nameView) {
        nameView.setTextColor(activity.getResources().getColor(colorId));
    }
}
