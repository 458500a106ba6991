// Stands in for kotlin.jvm.internal.Intrinsics.checkNotNullParameter under a renamed class; hands on to kotlin-stdlib.
package checks;

import kotlin.jvm.internal.Intrinsics;

public final class NullChecks {
    public static void checkParameter(Object value, String paramName) {
        Intrinsics.checkNotNullParameter(value, paramName);
    }
}
