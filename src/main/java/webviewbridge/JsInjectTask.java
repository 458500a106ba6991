/*
 * Runnable that passes the script to evaluateJavascript on host.c with no result callback; any
 * throwable is caught and logged under the tag host.e with the ad unit name and API level.
 */
package webviewbridge;

import android.os.Build;
import android.util.Log;

import com.ironsource.sdk.b.b_2;

public final class JsInjectTask implements Runnable {
    public b_2 host;
    public String script;
    public String adUnitName;

    public JsInjectTask(b_2 host, String js, String adUnitName) {
        this.host = host;
        this.script = js;
        this.adUnitName = adUnitName;
    }

    @Override
    public final void run() {
        try {
            host.c.evaluateJavascript(script, null);
        } catch (Throwable e) {
            Log.e(host.e, ("injectJavaScriptIntoWebView | Error while trying inject JS into external adUnit: " + adUnitName + "Android API level: " + Build.VERSION.SDK_INT));
        }
    }
}
