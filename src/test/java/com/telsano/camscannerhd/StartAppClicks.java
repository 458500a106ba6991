/*
 * Searches depth-first from a root view and clicks the first match for a label. A ListView is
 * handled through Robolectric's shadow, which finds the item by its text and fires the item click.
 * For a matching TextView the click goes to the nearest view with a click listener, either the
 * TextView itself or one of its ancestors.
 */
package com.telsano.camscannerhd;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.robolectric.Shadows;

/** Clicks a view the way a user taps a label: the nearest clickable view holding the text. */
final class StartAppClicks {
    private StartAppClicks() {
    }

    /**
     * Returns true only when a click was performed, and the search stops at that first click.
     */
    static boolean clickText(View view, String text) {
        if (view instanceof ListView) {
            // A ListView's children are not searched; the shadow's item lookup is used instead.
            int position = Shadows.shadowOf((ListView) view).findIndexOfItemContainingText(text);
            return position >= 0 && Shadows.shadowOf((ListView) view).performItemClick(position);
        }
        // The match is on the whole text: contentEquals compares the full character sequence, so
        // "English" does not match "English (US)".
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            // Climbs the parent links until a view has a listener. The root's parent is not a
            // View, which ends the climb.
            for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
                if (v.hasOnClickListeners()) {
                    // If no view in the chain has a listener, the search goes on into other
                    // branches.
                    return v.performClick();
                }
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (clickText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
