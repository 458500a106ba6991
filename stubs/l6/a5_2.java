// Stands in for GMS Vision's NativeHandle (l6.a5_2): b() gives the loaded recognizer, or null when not loaded.
package l6;

public abstract class a5_2<T> {
    public abstract T b();
}
