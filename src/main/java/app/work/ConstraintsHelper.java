/*
 * Holds the log tag used by the ConstraintTrackingWorker flow, plus two helpers that complete a
 * worker's result future.
 */
package app.work;

import androidx.work.ListenableWorker;
import androidx.work.Logger;
import androidx.work.impl.utils.futures.SettableFuture;

import kotlin.jvm.internal.Intrinsics;

public final class ConstraintsHelper{

    public static final String TAG;

    static {
        // Runs once when the class loads; the Intrinsics check throws if the prefixed tag comes
        // back null.
        String tag = Logger.tagWithPrefix("ConstraintTrkngWrkr");
        Intrinsics.checkNotNullExpressionValue(tag, "tagWithPrefix(\"ConstraintTrkngWrkr\")");
        TAG = tag;
    }

    /**
     * Failure ends the work, while the helper below sets Retry. Both return set's boolean result.
     */
    public static final boolean setFailed(SettableFuture future){
        return future.set(new ListenableWorker.Result.Failure());
    }

    public static final boolean setRetry(SettableFuture future){
        return future.set(new ListenableWorker.Result.Retry());
    }
}
