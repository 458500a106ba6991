/*
 * Holds process-wide static state that the screens use to pass data to each other: the theme
 * preference keys, the sort-order labels, the current scan mode and document type, navigation
 * strings, and bitmaps handed from one screen to the next. Nothing here is synchronized or reset
 * by this class, so a screen that reads a bitmap or mode relies on an earlier screen having set
 * it. openStore builds a store URI and starts a view intent for it.
 */
package common;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

/**
 * Values shared between the screens: the dark-theme preference, the scan mode and the bitmaps handed
 * from one screen to the next.
 */
public final class AppConstants {
    // Dark theme: stored under prefKey in prefsName; 0 is light, nightModeOn is dark.
    public static final String prefsName = "ThemePref";
    public static final String prefKey = "night_mode";
    public static final int defaultValue = 0;
    public static final int nightModeOn = 2;

    // Sort orders of the main list, stored under "sortBy".
    public static final String sortByDateDescending = "Descending date";
    public static final String sortByNameDescending = "Descending name";

    // The subscription dialog's policy link opens the app's store listing (the drawer opens PrivacyPolicyActivity).
    public static String webUrl = "market://details?id=com.telsano.camscannerhd";

    // "Document", "ID Card", "Book" or "Photo"; for ID cards idCardType is "Single" or "Double".
    public static String scanMode = "Document";
    public static String idCardType = "Single";
    // "Group" saves a new document, "GroupItem" adds a page to the open one.
    public static String documentType = "Group";
    public static String nextScreen = "";
    public static String targetActivity = "";
    public static String cropSource = "";
    public static String currentName = "";

    /**
     * These bitmaps are static, so each stays in memory until a screen overwrites it or sets it to
     * null.
     */
    public static Bitmap documentBitmap;
    public static Bitmap idCardBitmap;
    public static Bitmap bookBitmap;
    public static Bitmap previewBitmap;
    public static Bitmap currentBitmap;
    public static Bitmap shareBitmap;

    public static int selectedFilter;
    public static int selectedFontIndex;

    private AppConstants() {
    }

    public static void openStore(Activity activity) {
        // The listing URI is built from the running package name, not from webUrl, so the two can
        // point to different listings.
        activity.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("market://details?id=" + activity.getPackageName())));
    }
}
