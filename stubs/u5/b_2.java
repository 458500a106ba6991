// Stands in for GMS's ObjectWrapper (u5.b_2): wraps an object passed to a remote call.
package u5;

public final class b_2<T> {
    public final T a;

    public b_2(T object) {
        this.a = object;
    }
}
