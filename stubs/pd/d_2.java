// Stands in for the Hawk key-value store's Hawk.get under the short name pd.d_2.
package pd;

import processor.ImageProcessor;

public final class d_2 {
    public static Object a(String key, Object defaultValue) {
        return ImageProcessor.instance.get(key, defaultValue);
    }
}
