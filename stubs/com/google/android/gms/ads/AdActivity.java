// Stands in for Google Mobile Ads' AdActivity (the screen a full-screen ad runs in).
package com.google.android.gms.ads;

import android.app.Activity;

/**
 * Empty here, while the SDK's AdActivity hosts the full-screen ad.
 */
public class AdActivity extends Activity {
}
