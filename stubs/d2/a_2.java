// Stands in for androidx.work's AbstractFuture (d2.a_2): holds one outcome in field a and runs listeners once it is set.
package d2;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public abstract class a_2<V> implements ListenableFuture<V> {
    private static final Object NULL = new Object();

    public volatile Object a;
    private final List<Runnable> listeners = new ArrayList<>();

    public static final class b_2 {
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
            if (a != null) {
                return false;
            }
            a = outcome == null ? NULL : outcome;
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
        Runnable task = () -> executor.execute(listener);
        synchronized (this) {
            if (a == null) {
                listeners.add(task);
                return;
            }
        }
        task.run();
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        return complete(new b_2());
    }

    @Override
    public boolean isCancelled() {
        return a instanceof b_2;
    }

    @Override
    public boolean isDone() {
        return a != null;
    }

    @Override
    public synchronized V get() throws InterruptedException, ExecutionException {
        while (a == null) {
            wait();
        }
        return outcome();
    }

    @Override
    public synchronized V get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        long deadline = System.nanoTime() + unit.toNanos(timeout);
        while (a == null) {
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
        Object outcome = a;
        if (outcome instanceof b_2) {
            throw new CancellationException();
        }
        if (outcome instanceof Failure) {
            throw new ExecutionException(((Failure) outcome).cause);
        }
        return outcome == NULL ? null : (V) outcome;
    }
}
