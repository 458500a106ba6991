// Stands in for androidx.work's AbstractFuture: holds one outcome and runs listeners once it is set.
package androidx.work.impl.utils.futures;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public abstract class AbstractFuture<V> implements ListenableFuture<V> {
    private static final Object NULL = new Object();

    private volatile Object value;
    private final List<Runnable> listeners = new ArrayList<>();

    private static final class Cancellation {
    }

    static final class Failure {
        final Throwable cause;

        Failure(Throwable cause) {
            this.cause = cause;
        }
    }

    final boolean complete(Object outcome) {
        List<Runnable> toRun;
        synchronized (this) {
            if (value != null) {
                return false;
            }
            value = outcome == null ? NULL : outcome;
            notifyAll();
            toRun = new ArrayList<>(listeners);
            listeners.clear();
        }
        for (Runnable listener : toRun) {
            listener.run();
        }
        return true;
    }

    @Override
    public void addListener(Runnable listener, Executor executor) {
        // No null check on listener or executor here; the library throws NullPointerException for
        // either.
        Runnable task = () -> executor.execute(listener);
        synchronized (this) {
            if (value == null) {
                listeners.add(task);
                return;
            }
        }
        task.run();
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        // mayInterruptIfRunning is ignored and nothing is interrupted, unlike the library, which
        // calls interruptTask when it is true.
        return complete(new Cancellation());
    }

    @Override
    public boolean isCancelled() {
        return value instanceof Cancellation;
    }

    @Override
    public boolean isDone() {
        return value != null;
    }

    @Override
    public synchronized V get() throws InterruptedException, ExecutionException {
        while (value == null) {
            wait();
        }
        return outcome();
    }

    @Override
    public synchronized V get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        long deadline = System.nanoTime() + unit.toNanos(timeout);
        while (value == null) {
            long left = deadline - System.nanoTime();
            if (left <= 0) {
                throw new TimeoutException();
            }
            TimeUnit.NANOSECONDS.timedWait(this, left);
        }
        return outcome();
    }

    @SuppressWarnings("unchecked")
    private V outcome() throws ExecutionException {
        Object outcome = value;
        if (outcome instanceof Cancellation) {
            throw new CancellationException();
        }
        if (outcome instanceof Failure) {
            throw new ExecutionException(((Failure) outcome).cause);
        }
        return outcome == NULL ? null : (V) outcome;
    }
}
