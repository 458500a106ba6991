// Stands in for androidx.work's SettableFuture (d2.c_2): j = set, l = setFuture.
package d2;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;

public final class c_2<V> extends a_2<V> {
    public boolean j(Object value) {
        return complete(value);
    }

    public boolean l(ListenableFuture<? extends V> future) {
        if (isDone()) {
            return false;
        }
        future.addListener(() -> {
            try {
                complete(future.get());
            } catch (ExecutionException e) {
                complete(new Failure(e.getCause()));
            } catch (CancellationException | InterruptedException e) {
                cancel(false);
            }
        }, Runnable::run);
        return true;
    }
}
