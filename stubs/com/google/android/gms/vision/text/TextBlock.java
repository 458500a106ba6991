// Stands in for GMS Vision's TextBlock: the lines of one block; getValue() joins their text with new lines.
package com.google.android.gms.vision.text;

import android.util.SparseArray;

import l6.h_2;

public final class TextBlock {
    private final SparseArray<h_2> lines;

    public TextBlock(SparseArray<h_2> lines) {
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
