package app.work;

import androidx.work.ListenableWorker;
import androidx.work.impl.utils.futures.SettableFuture;

import kotlin.jvm.internal.Intrinsics;

import s1.h_2;

public final class ConstraintsHelper{

    public static final String TAG;

    static {
        String tag = h_2.g("ConstraintTrkngWrkr");
        Intrinsics.checkNotNullExpressionValue(tag, "tagWithPrefix(\"ConstraintTrkngWrkr\")");
        TAG = tag;
    }

    /**
     * Failure ends the work, while the helper below sets Retry. Both return set's boolean result.
     */
    public static final boolean isFailedStop(SettableFuture future){
        return future.set(new ListenableWorker.Result.Failure());
    }

    public static final boolean isStoppedCondition(SettableFuture future){
        return future.set(new ListenableWorker.Result.Retry());
    }
}
