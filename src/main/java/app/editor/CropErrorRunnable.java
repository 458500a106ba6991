/*
 * Builds the colour-tint rows of the "Effect" tool on top of PageStyleAdapter. Row i is previewed
 * with the colour matrix that effect(i) builds from row i of TINTS. Selection is stored in the
 * activity's effectIndex.
 */
package app.editor;

import android.graphics.Bitmap;
import android.graphics.ColorMatrix;

import com.telsano.camscannerhd.R;
import com.telsano.camscannerhd.activity.DocumentEditorActivity;

import filters.ColorFilters;

/**
 * The colour effects of the "Effect" tool (tool id 9): a tint of the whole page.
 */
public final class CropErrorRunnable extends PageStyleAdapter {
    /**
     * Each row holds three scale factors, passed in order to ColorFilters.scale. The
     * editor_effects array must not have more entries than this table has rows.
     */
    private static final float[][] TINTS = {{1f, 1f, 1f}, {1.25f, 0.8f, 0.9f}, {0.8f, 1.2f, 0.8f},
            {0.8f, 0.9f, 1.3f}, {1.2f, 1.05f, 0.6f}, {0.6f, 0.65f, 0.95f}};

    public CropErrorRunnable(DocumentEditorActivity activity) {
        super(activity, R.array.editor_effects);
    }

    /**
     * Valid indices are 0 to 5. Any other index throws ArrayIndexOutOfBoundsException.
     */
    public static ColorMatrix effect(int index) {
        return ColorFilters.scale(TINTS[index][0], TINTS[index][1], TINTS[index][2]);
    }

    @Override
    Bitmap preview(Bitmap thumb, int position) {
        return ColorFilters.draw(thumb, effect(position));
    }

    @Override
    int selected() {
        return activity.effectIndex;
    }

    @Override
    void select(int position) {
        activity.effectIndex = position;
    }
}
