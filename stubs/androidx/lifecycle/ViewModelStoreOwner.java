// Stand-in for androidx.lifecycle.ViewModelStoreOwner (used here only as a type).
package androidx.lifecycle;

public interface ViewModelStoreOwner {
}
