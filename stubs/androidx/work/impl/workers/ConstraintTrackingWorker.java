// Stands in for androidx.work's ConstraintTrackingWorker: runs its delegate (app.work.TaskRunnable kind 0) on the background executor.
package androidx.work.impl.workers;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;
import androidx.work.impl.utils.futures.SettableFuture;

import app.work.TaskRunnable;

import com.google.common.util.concurrent.ListenableFuture;

public final class ConstraintTrackingWorker extends ListenableWorker {
    public final WorkerParameters e;
    public final Object f = new Object();
    public volatile boolean B;
    public final SettableFuture<ListenableWorker.Result> C = SettableFuture.create();
    public ListenableWorker D;

    public ConstraintTrackingWorker(Context appContext, WorkerParameters workerParameters) {
        super(appContext, workerParameters);
        this.e = workerParameters;
    }

    @Override
    public ListenableFuture<ListenableWorker.Result> startWork() {
        getBackgroundExecutor().execute(new TaskRunnable(this, 0));
        return C;
    }
}
