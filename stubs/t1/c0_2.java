// Stands in for androidx.work's WorkManagerImpl (t1.c0_2): the process-wide database (c) and trackers (j); no scheduler.
package t1;

import android.content.Context;

import androidx.work.impl.WorkDatabase;

import z1.o_2;

public final class c0_2 {
    private static c0_2 instance;

    public final WorkDatabase c = new WorkDatabase();
    public final o_2 j = new o_2();

    public static synchronized c0_2 d(Context context) {
        if (instance == null) {
            instance = new c0_2();
        }
        return instance;
    }
}
