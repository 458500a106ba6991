// Stands in for GMS Vision's TextNativeHandle (l6.n_2): the recognizer is present, but its model is not, so it finds no lines.
package l6;

import android.content.Context;

public final class n_2 extends a5_2<d_2> {
    private final d_2 recognizer = (image, frame, options) -> new h_2[0];

    public n_2(Context context, m_2 options) {
    }

    @Override
    public d_2 b() {
        return recognizer;
    }
}
