/*
 * Runs one of two completion steps chosen by kind. Kind 0 passes a delegate's result future on to
 * a ConstraintTrackingWorker's own future while holding the worker's lock. Any other kind reports
 * a job as finished to its JobService.
 */
package app.work;

import android.app.job.JobParameters;
import android.app.job.JobService;

import androidx.work.ListenableWorker;
import androidx.work.impl.utils.futures.SettableFuture;
import androidx.work.impl.workers.ConstraintTrackingWorker;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.common.util.concurrent.ListenableFuture;

import kotlin.jvm.internal.Intrinsics;

public final class ResultRunnable implements Runnable{

    public final Object target;
    public final Object argument;
    /**
     * Fixes how run casts target and argument; a target or argument of the wrong type for the kind
     * throws ClassCastException there.
     */
    public final int kind;

    public ResultRunnable(Object target, Object argument, int kind){
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run(){
        switch (this.kind) {

            case 0:
                ConstraintTrackingWorker worker = (ConstraintTrackingWorker)this.target;
                ListenableFuture innerFuture = (ListenableFuture)this.argument;
                Intrinsics.checkNotNullParameter(worker, "this$0");
                Intrinsics.checkNotNullParameter(innerFuture, "$innerFuture");
                Object lock = worker.lock;
                // Checking areConstraintsUnmet and passing on the result both happen under lock, the same lock
                // TaskRunnable's exception path holds.
                synchronized(lock) {
                    // If constraints became unmet, the worker's future gets Retry and
                    // innerFuture's result is dropped. Otherwise setFuture makes the worker's
                    // future complete the way innerFuture does.
                    if (worker.areConstraintsUnmet) {
                        SettableFuture<ListenableWorker.Result> future = worker.future;
                        Intrinsics.checkNotNullExpressionValue(future, "future");
                        ConstraintsHelper.setRetry(future);
                    } else {
                        worker.future.setFuture(innerFuture);
                    }
                }
                return;
            default:
                JobService service = (JobInfoSchedulerService)this.target;
                JobParameters params = (JobParameters)this.argument;

                int jobId = JobInfoSchedulerService.a;
                // Passing false asks the JobService not to reschedule the job.
                service.jobFinished(params, false);
                return;
        }
    }
}
