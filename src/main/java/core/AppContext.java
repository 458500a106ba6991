/*
 * Static holders for the application context and start-up flags, which other classes such as
 * NetworkChecker read.
 */
package core;

import android.annotation.SuppressLint;
import android.content.Context;

/**
 * The application's context and start state. purchaseEnabled: billing is set up, so the stored
 * purchase counts.
 */
@SuppressLint("StaticFieldLeak")
public final class AppContext {
    public static String packageName;
    public static Context context;
    public static boolean initialized;
    public static boolean purchaseEnabled;
}
