// Stands in for kotlin.text.StringsKt (split, trim) under the short name wf.k_2; hands on to kotlin-stdlib.
package wf;

import java.util.List;

import kotlin.text.StringsKt;

public final class k_2 {
    public static List<String> Z(CharSequence text, String[] delimiters) {
        return StringsKt.split(text, delimiters, false, 0);
    }

    public static CharSequence c0(CharSequence text) {
        return StringsKt.trim(text);
    }
}
