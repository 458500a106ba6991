// Stand-in for androidx.fragment.app.Fragment.
package androidx.fragment.app;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

public class Fragment {
    Activity activity;
    private Bundle arguments;

    public Bundle getArguments() {
        return arguments;
    }

    public void setArguments(Bundle arguments) {
        this.arguments = arguments;
    }

    public Activity requireActivity() {
        if (activity == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to an activity.");
        }
        return activity;
    }

    public Context getContext() {
        return activity;
    }
}
