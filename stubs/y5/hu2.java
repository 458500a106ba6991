// Stands in for kotlin.jvm.internal.Intrinsics, compiled under the short name y5.hu2; hands on to kotlin-stdlib.
package y5;

import kotlin.jvm.internal.Intrinsics;

public final class hu2 {
    public static boolean a(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static void c(Object value) {
        Intrinsics.checkNotNull(value);
    }

    public static void e(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void g(Object value, String paramName) {
        Intrinsics.checkNotNullParameter(value, paramName);
    }

    public static String m(String first, Object second) {
        return Intrinsics.stringPlus(first, second);
    }

    public static void o(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }
}
