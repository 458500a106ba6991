// Stands in for the Hawk key-value store's builder (HawkBuilder): the context the store opens in.
package processor;

import android.content.Context;

public final class ProcessorContext {
    public final Context context;

    public ProcessorContext(Context context) {
        this.context = context;
    }
}
