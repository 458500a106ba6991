// Stands in for androidx.work's ConstraintTrackingWorker: runs its delegate (app.work.TaskRunnable kind 0) on the background executor.
package androidx.work.impl.workers;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;
import androidx.work.impl.utils.futures.SettableFuture;

import app.work.TaskRunnable;

import com.google.common.util.concurrent.ListenableFuture;

public final class ConstraintTrackingWorker extends ListenableWorker {
    public final WorkerParameters workerParameters;
    public final Object lock = new Object();
    public volatile boolean areConstraintsUnmet;
    public final SettableFuture<ListenableWorker.Result> future = SettableFuture.create();
    public ListenableWorker delegate;

    public ConstraintTrackingWorker(Context appContext, WorkerParameters workerParameters) {
        super(appContext, workerParameters);
        this.workerParameters = workerParameters;
    }

    @Override
    public ListenableFuture<ListenableWorker.Result> startWork() {
        getBackgroundExecutor().execute(new TaskRunnable(this, 0));
        return future;
    }
}
