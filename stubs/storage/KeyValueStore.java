// Stands in for the Hawk key-value store's facade (Hawk.put / Hawk.get): the one store MyApp sets up.
package storage;

import processor.ImageProcessor;

public final class KeyValueStore {
    public static final KeyValueStore instance = new KeyValueStore();

    public boolean put(String key, Object value) {
        return ImageProcessor.instance.put(key, value);
    }

    public static Object get(String key, Object defaultValue) {
        return ImageProcessor.instance.get(key, defaultValue);
    }
}
