// Stand-in for me.pqpo.smartcropperlib.view.CropImageView: an ImageView holding four crop points (whole image by default) that the user can drag; crop() cuts the bitmap to them.
package me.pqpo.smartcropperlib.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

import me.pqpo.smartcropperlib.SmartCropper;

public class CropImageView extends ImageView {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Point[] cropPoints;
    private int dragged = -1;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.CYAN);
        paint.setStrokeWidth(3 * context.getResources().getDisplayMetrics().density);
    }

    public void setImageToCrop(Bitmap bitmap) {
        setImageBitmap(bitmap);
        setCropPoints(bitmap == null ? null : SmartCropper.scan(bitmap));
    }

    public void setFullImgCrop() {
        Bitmap bitmap = getBitmap();
        if (bitmap != null) {
            setCropPoints(fullImagePoints(bitmap));
        }
    }

    private static Point[] fullImagePoints(Bitmap bitmap) {
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        return new Point[]{new Point(0, 0), new Point(w, 0), new Point(w, h), new Point(0, h)};
    }

    public void setCropPoints(Point[] points) {
        cropPoints = points;
        invalidate();
    }

    public Bitmap getBitmap() {
        Drawable drawable = getDrawable();
        return drawable instanceof BitmapDrawable ? ((BitmapDrawable) drawable).getBitmap() : null;
    }

    /** True when the four points make a convex quadrilateral. */
    public boolean canRightCrop() {
        if (cropPoints == null || cropPoints.length != 4) {
            return false;
        }
        int sign = 0;
        for (int i = 0; i < 4; i++) {
            Point a = cropPoints[i], b = cropPoints[(i + 1) % 4], c = cropPoints[(i + 2) % 4];
            long cross = (long) (b.x - a.x) * (c.y - b.y) - (long) (b.y - a.y) * (c.x - b.x);
            int s = Long.signum(cross);
            if (s == 0 || (sign != 0 && s != sign)) {
                return false;
            }
            sign = s;
        }
        return true;
    }

    public Bitmap crop() {
        Bitmap bitmap = getBitmap();
        return bitmap == null || !canRightCrop() ? null : SmartCropper.crop(bitmap, cropPoints);
    }

    private float[] viewPoints() {
        float[] pts = new float[8];
        for (int i = 0; i < 4; i++) {
            pts[2 * i] = cropPoints[i].x;
            pts[2 * i + 1] = cropPoints[i].y;
        }
        getImageMatrix().mapPoints(pts);
        for (int i = 0; i < 8; i += 2) {
            pts[i] += getPaddingLeft();
            pts[i + 1] += getPaddingTop();
        }
        return pts;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (cropPoints == null || cropPoints.length != 4 || getDrawable() == null) {
            return;
        }
        float[] p = viewPoints();
        for (int i = 0; i < 4; i++) {
            int j = (i + 1) % 4;
            canvas.drawLine(p[2 * i], p[2 * i + 1], p[2 * j], p[2 * j + 1], paint);
            canvas.drawCircle(p[2 * i], p[2 * i + 1], paint.getStrokeWidth() * 4, paint);
        }
    }

    /**
     * Only the four corners can be dragged, and each stays clamped inside the bitmap, whereas the
     * library's CropImageView also lets the user drag the midpoints of the edges and shows a
     * magnifier during the drag.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Bitmap bitmap = getBitmap();
        if (cropPoints == null || cropPoints.length != 4 || bitmap == null) {
            return super.onTouchEvent(event);
        }
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            float[] p = viewPoints();
            float best = paint.getStrokeWidth() * 12;
            dragged = -1;
            for (int i = 0; i < 4; i++) {
                float d = (float) Math.hypot(p[2 * i] - event.getX(), p[2 * i + 1] - event.getY());
                if (d < best) {
                    best = d;
                    dragged = i;
                }
            }
            return dragged >= 0 || super.onTouchEvent(event);
        }
        if (dragged < 0) {
            return super.onTouchEvent(event);
        }
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            Matrix inverse = new Matrix();
            getImageMatrix().invert(inverse);
            float[] pt = {event.getX() - getPaddingLeft(), event.getY() - getPaddingTop()};
            inverse.mapPoints(pt);
            cropPoints[dragged] = new Point(Math.max(0, Math.min(bitmap.getWidth(), Math.round(pt[0]))),
                    Math.max(0, Math.min(bitmap.getHeight(), Math.round(pt[1]))));
            invalidate();
        } else if (event.getActionMasked() != MotionEvent.ACTION_DOWN) {
            dragged = -1;
        }
        return true;
    }
}
