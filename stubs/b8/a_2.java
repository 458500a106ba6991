// Stands in for Guava's ListenableFuture (b8.a_2): a Future that runs listeners when done.
package b8;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

public interface a_2<V> extends Future<V> {
    void b(Runnable listener, Executor executor);
}
