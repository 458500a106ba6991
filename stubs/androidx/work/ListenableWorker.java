// Stands in for androidx.work.ListenableWorker: a unit of work run with its parameters.
package androidx.work;

import android.content.Context;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.UUID;
import java.util.concurrent.Executor;

public abstract class ListenableWorker {
    private final Context appContext;
    private final WorkerParameters params;

    public ListenableWorker(Context appContext, WorkerParameters params) {
        this.appContext = appContext;
        this.params = params;
    }

    public final Context getApplicationContext() {
        return appContext;
    }

    public final UUID getId() {
        return params.id;
    }

    public final Data getInputData() {
        return params.inputData;
    }

    public final Executor getBackgroundExecutor() {
        return params.backgroundExecutor;
    }

    public WorkerFactory getWorkerFactory() {
        return params.workerFactory;
    }

    public abstract ListenableFuture<Result> startWork();

    /**
     * Result has only Failure and Retry here, with no Success, no output data and no static
     * factories such as success() or retry(), unlike androidx.work.
     */
    public abstract static class Result {
        public static final class Failure extends Result {
        }

        public static final class Retry extends Result {
        }
    }
}
