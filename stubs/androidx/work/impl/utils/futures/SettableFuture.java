// Stands in for androidx.work's SettableFuture.
package androidx.work.impl.utils.futures;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;

public final class SettableFuture<V> extends AbstractFuture<V> {
    public static <V> SettableFuture<V> create() {
        return new SettableFuture<>();
    }

    private SettableFuture() {
    }

    public boolean set(V value) {
        return complete(value);
    }

    public boolean setFuture(ListenableFuture<? extends V> future) {
        if (isDone()) {
            return false;
        }
        // This future stays unset meanwhile, so a later set call still wins and a cancel is not
        // forwarded, unlike the library.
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
