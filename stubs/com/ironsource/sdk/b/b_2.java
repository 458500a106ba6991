// Stands in for ironSource's web ad-view controller (com.ironsource.sdk.b.b_2): its WebView c and log tag e.
package com.ironsource.sdk.b;

import android.webkit.WebView;

public class b_2 {
    public WebView c;
    public String e;
}
