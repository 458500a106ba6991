// Stand-in for androidx.appcompat.widget.Toolbar, on the framework Toolbar.
package androidx.appcompat.widget;

import android.content.Context;

public class Toolbar extends android.widget.Toolbar {
    public Toolbar(Context context) {
        super(context);
    }
}
