/*
 * Turns a filter index into an Android ColorMatrix and draws the page through it onto a new
 * ARGB_8888 bitmap, leaving the input bitmap unchanged. The numbered applyFilterN methods ignore
 * their Context and forward their index to apply. Any index outside 1 to 11 keeps the identity
 * matrix, so the result is a plain copy. contrast and scale build the component matrices that
 * several filters chain with postConcat, which applies the second matrix to the output of the
 * first.
 */
package filters;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;

/**
 * The editor's colour filters 1 to 11 (0 is the page as it is), each a colour matrix drawn over a
 * copy of the page.
 */
public final class ColorFilters {

    public Bitmap applyFilter1(Context context, Bitmap bitmap) {
        return apply(bitmap, 1);
    }

    public Bitmap applyFilter2(Context context, Bitmap bitmap) {
        return apply(bitmap, 2);
    }

    public Bitmap applyFilter3(Context context, Bitmap bitmap) {
        return apply(bitmap, 3);
    }

    public Bitmap applyFilter4(Context context, Bitmap bitmap) {
        return apply(bitmap, 4);
    }

    public Bitmap applyFilter5(Context context, Bitmap bitmap) {
        return apply(bitmap, 5);
    }

    public Bitmap applyFilter6(Context context, Bitmap bitmap) {
        return apply(bitmap, 6);
    }

    public Bitmap applyFilter7(Context context, Bitmap bitmap) {
        return apply(bitmap, 7);
    }

    public Bitmap applyFilter8(Context context, Bitmap bitmap) {
        return apply(bitmap, 8);
    }

    public Bitmap applyFilter9(Context context, Bitmap bitmap) {
        return apply(bitmap, 9);
    }

    public Bitmap applyFilter10(Context context, Bitmap bitmap) {
        return apply(bitmap, 10);
    }

    public Bitmap applyFilter11(Context context, Bitmap bitmap) {
        return apply(bitmap, 11);
    }

    public Bitmap apply(Bitmap bitmap, int filter) {
        ColorMatrix matrix = new ColorMatrix();
        switch (filter) {
            case 1: // gray
                matrix.setSaturation(0);
                break;
            case 2: // black and white
                matrix.setSaturation(0);
                // After greying, a contrast of 3 spreads the tones: shift is 128 times (1 minus
                // 3), which is -256, so grey 100 becomes 44 and grey 200 becomes 344, clamped to
                // 255, which pushes most pixels toward black or white.
                matrix.postConcat(contrast(3f, 0));
                break;
            case 3: // magic: more contrast and colour
                matrix.setSaturation(1.3f);
                matrix.postConcat(contrast(1.4f, 10));
                break;
            case 4: // bright
                // set replaces the identity: shift is 128 times -0.1 plus 45, which is 32.2, so a
                // channel value of 100 becomes 142.2.
                matrix.set(contrast(1.1f, 45));
                break;
            case 5: // sepia
                matrix.setSaturation(0);
                // Greying first makes the three channels equal, so the unequal scales then give
                // one warm tint whatever the original colour was.
                matrix.postConcat(scale(1.07f, 0.74f, 0.43f));
                break;
            case 6: // invert
                // Each colour channel becomes 255 minus itself while alpha passes through
                // unchanged.
                matrix.set(new float[]{-1, 0, 0, 0, 255, 0, -1, 0, 0, 255, 0, 0, -1, 0, 255, 0, 0, 0, 1, 0});
                break;
            case 7: // vivid
                matrix.setSaturation(2f);
                break;
            case 8: // cool
                matrix.set(scale(0.85f, 1f, 1.25f));
                break;
            case 9: // warm
                matrix.set(scale(1.2f, 1.05f, 0.8f));
                break;
            case 10: // faded
                matrix.setSaturation(0.5f);
                matrix.postConcat(contrast(0.7f, 30));
                break;
            case 11: // dark
                matrix.set(contrast(1.2f, -50));
                break;
            default:
                break;
        }
        return draw(bitmap, matrix);
    }

    /** Scales the colours by scale around the middle grey, then adds offset. */
    public static ColorMatrix contrast(float scale, float offset) {
        // The shift keeps middle grey fixed apart from the offset: with scale 1.4 and offset 10,
        // shift is -41.2, so 128 maps to 138 while 50 maps to 28.8 and 200 maps to 238.8.
        float shift = 128 * (1 - scale) + offset;
        return new ColorMatrix(new float[]{scale, 0, 0, 0, shift, 0, scale, 0, 0, shift, 0, 0, scale, 0, shift, 0, 0, 0, 1, 0});
    }

    public static ColorMatrix scale(float red, float green, float blue) {
        ColorMatrix matrix = new ColorMatrix();
        // Alpha scale 1 leaves transparency untouched.
        matrix.setScale(red, green, blue, 1);
        return matrix;
    }

    public static Bitmap draw(Bitmap bitmap, ColorMatrix matrix) {
        // The result has the source's size and is drawn at 0,0, so the filtered page lines up with
        // the original pixel for pixel.
        Bitmap result = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        paint.setColorFilter(new ColorMatrixColorFilter(matrix));
        new Canvas(result).drawBitmap(bitmap, 0, 0, paint);
        return result;
    }
}
