// Stands in for GMS Vision's TextBlock (v6.a_2): the lines of one block; getValue() joins their text with new lines.
package v6;

import android.util.SparseArray;

import l6.h_2;

public final class a_2 {
    private final SparseArray<h_2> lines;

    public a_2(SparseArray<h_2> lines) {
        this.lines = lines;
    }

    public String getValue() {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < lines.size(); i++) {
            if (i > 0) {
                text.append('\n');
            }
            text.append(lines.valueAt(i).text);
        }
        return text.toString();
    }
}
