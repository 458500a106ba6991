// Stands in for the R8-outlined helper android.support.v4.media.c_2: a StringBuilder started with the text.
package android.support.v4.media;

public final class c_2 {
    public static StringBuilder d(String text) {
        return new StringBuilder(text);
    }
}
