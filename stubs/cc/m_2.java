// Stands in for kotlin.collections.CollectionsKt (arrayListOf, listOf) under the short name cc.m_2; hands on to kotlin-stdlib.
package cc;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class m_2 {
    @SafeVarargs
    public static <T> ArrayList<T> c(T... elements) {
        return CollectionsKt.arrayListOf(elements);
    }

    public static <T> List<T> k(T element) {
        return CollectionsKt.listOf(element);
    }
}
