// Stands in for kotlin.collections.CollectionsKt.arrayListOf under a renamed class; hands on to kotlin-stdlib.
package util;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

public final class Lists {
    public static <T> ArrayList<T> arrayListOf(T[] elements) {
        return CollectionsKt.arrayListOf(elements);
    }
}
