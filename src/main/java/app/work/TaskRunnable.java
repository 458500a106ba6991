/*
 * Runs one of three tasks chosen by kind. Kind 0 starts a ConstraintTrackingWorker: it reads the
 * delegate class name from input data, creates the delegate, loads this worker's WorkSpec and
 * checks its constraints. It then either starts the delegate and hands its future to
 * ResultRunnable, or completes worker.future with Failure or Retry. Kind 1 turns a
 * MultiEditActivity's original bitmap gray and posts the follow-up to the UI thread. Any other
 * kind wires SavedDocumentPreviewActivity's pager, page counter and thumbnail strip to the static
 * pages list.
 */
package app.work;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.ListenableWorker;
import androidx.work.Logger;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.constraints.WorkConstraintsTrackerImpl;
import androidx.work.impl.constraints.trackers.Trackers;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.model.WorkSpecDao;
import androidx.work.impl.utils.futures.SettableFuture;
import androidx.work.impl.workers.ConstraintTrackingWorker;

import app.editor.PreviewPagerAdapter;
import app.editor.ThumbnailAdapter;
import app.tasks.MultiEditRunnable;
import app.ui.listeners.ImageTaskRunnable;

import com.google.common.util.concurrent.ListenableFuture;
import com.telsano.camscannerhd.activity.MultiEditActivity;
import com.telsano.camscannerhd.activity.SavedDocumentPreviewActivity;
import com.telsano.camscannerhd.activity.SavedPagePagerListener;
import com.scanlibrary.ScanActivity;

import java.util.Objects;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class TaskRunnable implements Runnable{

    public final Object target;
    /**
     * Selects the branch in run, and with it the type that target is cast to; a target of the
     * wrong type throws ClassCastException.
     */
    public final int kind;

    public TaskRunnable(Object target, int kind){
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run(){
        switch (this.kind) {
            case 0:
                final ConstraintTrackingWorker worker = (ConstraintTrackingWorker)this.target;
                Intrinsics.checkNotNullParameter(worker, "this$0");

                // Returns without touching the future when it is already cancelled.
                if (worker.future.isCancelled()) {
                    return;
                } else {
                    // Null when the input data has no such key, which counts as blank below.
                    String workerClassName = worker.getInputData().getString("androidx.work.impl.workers.ConstraintTrackingWorker.ARGUMENT_CLASS_NAME");
                    final Logger logger = Logger.get();
                    Intrinsics.checkNotNullExpressionValue(logger, "get()");

                    boolean workerClassNameIsBlank = true;
                    // Only null or empty counts as blank; a name made of spaces still goes on to
                    // the factory.
                    if (workerClassName == null || workerClassName.length() == 0) {
                        workerClassNameIsBlank = true;
                    } else {
                        workerClassNameIsBlank = false;
                    }
                    if (workerClassNameIsBlank) {
                        // Logged as an error; control then falls through to the Failure at the end
                        // of this case.
                        logger.error(ConstraintsHelper.TAG, "No worker to delegate to.");
                    } else {
                        // The delegate gets this worker's own parameters and is stored on worker,
                        // where the try block below reads it back.
                        worker.delegate = worker.getWorkerFactory().createWorkerWithDefaultFallback(
                                worker.getApplicationContext(), workerClassName, worker.workerParameters
                        );
                        if (worker.delegate == null) {
                            // A factory that returns null also ends in Failure after this log.
                            logger.debug(ConstraintsHelper.TAG, "No worker to delegate to.");
                        } else {
                            WorkManagerImpl workManagerImpl = WorkManagerImpl.getInstance(worker.getApplicationContext());
                            Intrinsics.checkNotNullExpressionValue(workManagerImpl, "getInstance(applicationContext)");
                            WorkSpecDao workSpecDao = workManagerImpl.getWorkDatabase().workSpecDao();
                            String uuid = worker.getId().toString();
                            Intrinsics.checkNotNullExpressionValue(uuid, "id.toString()");
                            WorkSpec workSpec = workSpecDao.getWorkSpec(uuid);
                            // Without a stored spec for this worker's id, the constraints cannot
                            // be checked, so the work fails at once.
                            if (workSpec == null) {
                                SettableFuture<ListenableWorker.Result> settableFuture = worker.future;
                                Intrinsics.checkNotNullExpressionValue(settableFuture, "future");
                                ConstraintsHelper.setFailed(settableFuture);
                                return;
                            }

                            Trackers trackers = workManagerImpl.getTrackers();
                            Intrinsics.checkNotNullExpressionValue(trackers, "workManagerImpl.trackers");
                            // worker is passed as the callback that the tracker reports constraint
                            // changes to.
                            final WorkConstraintsTrackerImpl constraintController = new WorkConstraintsTrackerImpl(trackers, worker);
                            // The controller tracks only this worker's spec, so areAllConstraintsMet(workSpecId) asks
                            // about it alone.
                            constraintController.replace(CollectionsKt.listOf(workSpec));

                            String workSpecId = worker.getId().toString();
                            Intrinsics.checkNotNullExpressionValue(workSpecId, "id.toString()");
                            // Unmet constraints end in Retry, and the delegate is never started.
                            if (!constraintController.areAllConstraintsMet(workSpecId)) {

                                logger.debug(ConstraintsHelper.TAG, "Constraints not met for delegate " + workerClassName + ". Requesting retry.");
                                SettableFuture<ListenableWorker.Result> settableFuture = worker.future;
                                Intrinsics.checkNotNullExpressionValue(settableFuture, "future");
                                ConstraintsHelper.setRetry(settableFuture);
                                return;
                            } else {
                                logger.debug(ConstraintsHelper.TAG, "Constraints met for delegate " + workerClassName);

                                try {
                                    ListenableWorker delegate = worker.delegate;
                                    Intrinsics.checkNotNull(delegate);
                                    // startWork runs on this thread. An exception thrown from it
                                    // lands in the catch below, while a failure inside the
                                    // returned future reaches worker.future through setFuture.
                                    ListenableFuture<ListenableWorker.Result> innerFuture = delegate.startWork();
                                    Intrinsics.checkNotNullExpressionValue(innerFuture, "delegate!!.startWork()");

                                    // The result is handed over on the background executor by
                                    // ResultRunnable kind 0, which checks areConstraintsUnmet under the same lock.
                                    innerFuture.addListener(new ResultRunnable(
                                                worker, innerFuture, 0), worker.getBackgroundExecutor()
                                            );

                                    // the result is handed over in ResultRunnable

                                    return;

                                } catch (final Throwable e) {
                                    // Catching Throwable means Errors from startWork also complete
                                    // the future rather than leaving it unset.
                                    logger.debug(ConstraintsHelper.TAG, "Delegated worker " + workerClassName + " threw exception in startWork.", e);
                                    final Object lock = worker.lock;
                                    // If areConstraintsUnmet is set, the exception becomes Retry instead of Failure.
                                    // Holding lock keeps this check in step with ResultRunnable.
                                    synchronized(lock) {
                                        if (!worker.areConstraintsUnmet) {
                                            SettableFuture<ListenableWorker.Result> settableFuture = worker.future;
                                            Intrinsics.checkNotNullExpressionValue(settableFuture, "future");
                                            ConstraintsHelper.setFailed(settableFuture);
                                        } else {
                                            logger.debug(ConstraintsHelper.TAG, "Constraints were unmet, Retrying.");
                                            SettableFuture<ListenableWorker.Result> settableFuture = worker.future;
                                            Intrinsics.checkNotNullExpressionValue(settableFuture, "future");
                                            ConstraintsHelper.setRetry(settableFuture);
                                        }
                                    }
                                    return;
                                }
                            }
                        }
                    }

                    // Reached only by the two "No worker to delegate to" paths: a blank class
                    // name, or a factory that returned null.
                    SettableFuture<ListenableWorker.Result> settableFuture = worker.future;
                    Intrinsics.checkNotNullExpressionValue(settableFuture, "future");
                    ConstraintsHelper.setFailed(settableFuture);
                    return;
                }
            case 1:
                MultiEditActivity activity = (MultiEditActivity)this.target;
                Objects.requireNonNull(activity);
                // Only OutOfMemoryError is caught; any other throwable leaves run before
                // MultiEditRunnable is posted.
                try {
                    // On OutOfMemoryError the error is reported on the UI thread and editedBitmap
                    // keeps its old value. MultiEditRunnable is posted either way.
                    activity.editedBitmap = ScanActivity.getGrayBitmap(activity.originalBitmap);
                } catch (OutOfMemoryError e) {
                    activity.runOnUiThread(new ImageTaskRunnable(activity, e, 0));
                }
                activity.runOnUiThread(new MultiEditRunnable(activity, 1));
                return;

            default:
                // These calls touch views, so this branch has to run on the UI thread.
                SavedDocumentPreviewActivity.PageLoader loader = (SavedDocumentPreviewActivity.PageLoader)this.target;
                // The adapter reads the static pages list, which every
                // SavedDocumentPreviewActivity instance shares.
                loader.owner.pagerAdapter = new PreviewPagerAdapter(loader.owner, SavedDocumentPreviewActivity.pages);
                SavedDocumentPreviewActivity owner = loader.owner;
                owner.viewPager.setAdapter(owner.pagerAdapter);
                SavedDocumentPreviewActivity owner2 = loader.owner;
                // setAdapter runs first, so this index refers to the new adapter's pages.
                owner2.viewPager.setCurrentItem(owner2.currentPage);

                // The counter is one-based: currentPage 0 with 5 pages shows "1 / 5".
                loader.owner.pageCounterText.setText(String.format("%s / %s", loader.owner.currentPage + 1, SavedDocumentPreviewActivity.pages.size()));
                loader.owner.viewPager.addOnPageChangeListener(new SavedPagePagerListener(loader));

                // A fixed size lets RecyclerView skip re-measuring itself when the adapter's
                // contents change.
                loader.owner.thumbnailList.setHasFixedSize(true);

                // Thumbnails scroll horizontally, in normal (not reversed) order.
                loader.owner.thumbnailList.setLayoutManager(new LinearLayoutManager(loader.owner, RecyclerView.HORIZONTAL, false));
                ThumbnailAdapter adapter = new ThumbnailAdapter(loader.owner);
                loader.owner.thumbnailList.setAdapter(adapter);

                return;

        }
    }
}
