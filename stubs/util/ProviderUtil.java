// Stands in for the renamed GMS helper that runs a loader with StrictMode disk reads allowed.
package util;

import android.os.StrictMode;

import java.util.concurrent.Callable;

public final class ProviderUtil {
    public static <T> T call(Callable<T> loader) throws Exception {
        StrictMode.ThreadPolicy policy = StrictMode.allowThreadDiskReads();
        try {
            return loader.call();
        } finally {
            StrictMode.setThreadPolicy(policy);
        }
    }
}
