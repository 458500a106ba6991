package app.work;

import androidx.work.ListenableWorker;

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
     * Failure ends the work, while the helper below sets Retry. Both return j's boolean result.
     */
    public static final boolean isFailedStop(d2.c_2 future){
        return future.j(new ListenableWorker.Result.Failure());
    }

    public static final boolean isStoppedCondition(d2.c_2 future){
        return future.j(new ListenableWorker.Result.Retry());
    }
}
