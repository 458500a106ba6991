// Stands in for GMS Vision's RecognitionOptions (l6.j_2): the frame rect a.
package l6;

import android.graphics.Rect;

public final class j_2 {
    public final Rect a;

    public j_2(Rect rect) {
        this.a = rect;
    }
}
