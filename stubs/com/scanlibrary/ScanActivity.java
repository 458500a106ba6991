// Stand-in for com.scanlibrary.ScanActivity's image filters (native OpenCV there), computed per pixel here: gray and black-and-white.
package com.scanlibrary;

import android.graphics.Bitmap;
import android.graphics.Color;

public class ScanActivity {
    private static int luminance(int c) {
        return (299 * Color.red(c) + 587 * Color.green(c) + 114 * Color.blue(c)) / 1000;
    }

    /** kind 0 = gray, 1 = black and white. */
    private static Bitmap filter(Bitmap source, int kind) {
        int w = source.getWidth(), h = source.getHeight();
        int[] pixels = new int[w * h];
        source.getPixels(pixels, 0, w, 0, 0, w, h);
        for (int i = 0; i < pixels.length; i++) {
            int c = pixels[i];
            int y = luminance(c);
            if (kind == 1) {
                y = y < 128 ? 0 : 255;
            }
            pixels[i] = Color.argb(Color.alpha(c), y, y, y);
        }
        Bitmap result = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        result.setPixels(pixels, 0, w, 0, 0, w, h);
        return result;
    }

    public static Bitmap getGrayBitmap(Bitmap bitmap) {
        return filter(bitmap, 0);
    }

    public static Bitmap getBWBitmap(Bitmap bitmap) {
        return filter(bitmap, 1);
    }
}
