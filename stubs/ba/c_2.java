// Stands in for the R8 helper ba.c_2: null check of an unboxed enum parameter (0 stands for null).
package ba;

import kotlin.jvm.internal.Intrinsics;

public final class c_2 {
    public static void c(int value, String paramName) {
        if (value == 0) {
            Intrinsics.checkNotNullParameter(null, paramName);
        }
    }
}
