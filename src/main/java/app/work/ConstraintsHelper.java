package app.work;

import androidx.work.ListenableWorker;

import s1.h_2;

import y5.hu2;

public final class ConstraintsHelper{

    public static final String TAG;

    static {
        String tag = h_2.g("ConstraintTrkngWrkr");
        hu2.e(tag, "tagWithPrefix(\"ConstraintTrkngWrkr\")");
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
