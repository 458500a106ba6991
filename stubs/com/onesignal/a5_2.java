// Stands in for the R8-outlined string helper com.onesignal.a5_2: concatenates three strings.
package com.onesignal;

public final class a5_2 {
    public static String d(String first, String second, String third) {
        return first + second + third;
    }
}
