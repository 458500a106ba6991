/*
 * Builds the result text from the recognised blocks in the SparseArray's index order. The array is
 * read when the task runs, so it must not change between posting and running.
 */
package tasks;

import android.util.SparseArray;

import com.google.android.gms.vision.text.TextBlock;
import com.telsano.camscannerhd.R;
import com.telsano.camscannerhd.activity.ImageToTextActivity;

/** Shows the text blocks found in the image on the image-to-text screen, or that none were found; run on the UI thread. */
public final class TextBlocksDisplayTask implements Runnable {
    public final ImageToTextActivity activity;
    public final SparseArray<TextBlock> blocks;
    public final int kind;

    public TextBlocksDisplayTask(ImageToTextActivity activity, SparseArray<TextBlock> blocks, int kind) {
        this.activity = activity;
        this.blocks = blocks;
        this.kind = kind;
    }

    @Override
    public void run() {
        // An empty array sets the no-text string and returns, so the result field is never left
        // blank.
        if (blocks.size() == 0) {
            activity.resultText.setText(R.string.itt_no_text);
            return;
        }
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < blocks.size(); i++) {
            // A blank line goes between blocks, but not before the first or after the last. For
            // blocks A, B and C the text is A, a blank line, B, a blank line, C.
            if (i > 0) {
                text.append("\n\n");
            }
            // valueAt walks indexes 0 to size-1 in ascending key order, so gaps between keys do
            // not matter.
            text.append(blocks.valueAt(i).getValue());
        }
        activity.resultText.setText(text);
    }
}
