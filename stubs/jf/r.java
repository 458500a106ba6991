// Stands in for kotlin.collections.MapsKt.hashMapOf(Pair...) under the short name jf.r.
package jf;

import java.util.HashMap;

import if_.e_2;

public final class r {
    @SafeVarargs
    public static <K, V> HashMap<K, V> U(e_2<? extends K, ? extends V>... pairs) {
        HashMap<K, V> map = new HashMap<>();
        for (e_2<? extends K, ? extends V> pair : pairs) {
            map.put(pair.a, pair.b);
        }
        return map;
    }
}
