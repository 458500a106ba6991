// Stand-in for me.pqpo.smartcropperlib.SmartCropper: the edge-detection model is not here, so detection proposes the whole image; crop cuts to the points' bounding box.
package me.pqpo.smartcropperlib;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;

public class SmartCropper {
    public static void buildImageDetector(Context context) {
    }

    /** The four corners (left-top, right-top, right-bottom, left-bottom) of the proposed document. */
    public static Point[] scan(Bitmap bitmap) {
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        return new Point[]{new Point(0, 0), new Point(w, 0), new Point(w, h), new Point(0, h)};
    }

    /**
     * The library warps the quadrilateral of the four points to a rectangle by a perspective
     * transform, whereas here a tilted quadrilateral keeps the background corners of its bounding
     * box.
     */
    public static Bitmap crop(Bitmap bitmap, Point[] points) {
        int left = bitmap.getWidth(), top = bitmap.getHeight(), right = 0, bottom = 0;
        for (Point p : points) {
            left = Math.min(left, p.x);
            top = Math.min(top, p.y);
            right = Math.max(right, p.x);
            bottom = Math.max(bottom, p.y);
        }
        left = Math.max(0, left);
        top = Math.max(0, top);
        right = Math.min(bitmap.getWidth(), right);
        bottom = Math.min(bitmap.getHeight(), bottom);
        if (right <= left || bottom <= top) {
            return null;
        }
        return Bitmap.createBitmap(bitmap, left, top, right - left, bottom - top);
    }
}
