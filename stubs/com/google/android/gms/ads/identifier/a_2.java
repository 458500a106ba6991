// Stands in for the R8-outlined helper com.google.android.gms.ads.identifier.a_2: a mutable one-entry map.
package com.google.android.gms.ads.identifier;

import java.util.HashMap;
import java.util.Map;

public final class a_2 {
    public static Map<String, Object> c(String key, Object value) {
        Map<String, Object> map = new HashMap<>();
        map.put(key, value);
        return map;
    }
}
