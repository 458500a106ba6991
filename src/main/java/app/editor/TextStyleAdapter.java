/*
 * Builds the light and shade rows of the "Overlay" tool on top of PageStyleAdapter. drawOverlay
 * paints one gradient rectangle over the whole canvas. preview applies it to a copy of the
 * thumbnail, and selection is stored in the activity's overlayIndex. drawOverlay is static and
 * only needs a canvas and its size.
 */
package app.editor;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.Shader;

import com.telsano.camscannerhd.R;
import com.telsano.camscannerhd.activity.DocumentEditorActivity;

/**
 * The overlays of the "Overlay" tool (tool id 8): light and shade laid over the whole page.
 */
public final class TextStyleAdapter extends PageStyleAdapter {

    public TextStyleAdapter(DocumentEditorActivity activity) {
        super(activity, R.array.editor_overlays);
    }

    /**
     * Overlay 0, or any number above 4, draws nothing and returns. Row 0 therefore shows the page
     * unchanged.
     */
    public static void drawOverlay(Canvas canvas, int overlay, int width, int height) {
        Shader shader;
        switch (overlay) {
            case 1: // vignette
                // Centred on the page. Its radius is three quarters of the longer side, so a 1000
                // x 1400 page gives 1050. That is longer than half the diagonal, about 860, so the
                // corners stay inside the gradient.
                shader = new RadialGradient(width / 2f, height / 2f, Math.max(width, height) * 0.75f, 0x00000000, 0xB0000000, Shader.TileMode.CLAMP);
                break;
            case 2: // sunlight
                // Runs from the top edge, where the colour is strongest, to fully transparent at
                // the bottom edge.
                shader = new LinearGradient(0, 0, 0, height, 0x90FFB300, 0x00FFB300, Shader.TileMode.CLAMP);
                break;
            case 3: // shade
                shader = new LinearGradient(0, 0, 0, height, 0x00000000, 0xA0000000, Shader.TileMode.CLAMP);
                break;
            case 4: // frost
                // Runs diagonally from the top-left corner to the bottom-right corner.
                shader = new LinearGradient(0, 0, width, height, 0x90FFFFFF, 0x00FFFFFF, Shader.TileMode.CLAMP);
                break;
            default:
                return;
        }
        Paint paint = new Paint();
        paint.setShader(shader);
        canvas.drawRect(0, 0, width, height, paint);
    }

    @Override
    Bitmap preview(Bitmap thumb, int position) {
        // Copies into a mutable ARGB_8888 bitmap so the shared thumbnail is left untouched and the
        // canvas can draw on the copy.
        Bitmap bitmap = thumb.copy(Bitmap.Config.ARGB_8888, true);
        drawOverlay(new Canvas(bitmap), position, bitmap.getWidth(), bitmap.getHeight());
        return bitmap;
    }

    @Override
    int selected() {
        return activity.overlayIndex;
    }

    @Override
    void select(int position) {
        activity.overlayIndex = position;
    }
}
