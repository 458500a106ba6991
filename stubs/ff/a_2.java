// Stand-in for the photo-editor library's BrushDrawingView (obfuscated ff.a_2): the layer of brush
// strokes drawn by finger over the photo; eraser strokes clear earlier strokes.
package ff;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class a_2 extends View {
    final List<Path> paths = new ArrayList<>();
    private final List<Paint> paints = new ArrayList<>();
    private int brushColor = Color.BLACK;
    private float brushSize = 25;
    private boolean drawingMode, eraser;

    public a_2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBrushColor(int color) {
        brushColor = color;
        eraser = false;
    }

    public void setBrushSize(float size) {
        brushSize = size;
    }

    public void setBrushDrawingMode(boolean on) {
        drawingMode = on;
        eraser = false;
    }

    public void brushEraser() {
        drawingMode = true;
        eraser = true;
    }

    public void clearAll() {
        paths.clear();
        paints.clear();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int layer = canvas.saveLayer(null, null);
        for (int i = 0; i < paths.size(); i++) {
            canvas.drawPath(paths.get(i), paints.get(i));
        }
        canvas.restoreToCount(layer);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!drawingMode) {
            return false;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            Path path = new Path();
            path.moveTo(event.getX(), event.getY());
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeCap(Paint.Cap.ROUND);
            paint.setStrokeJoin(Paint.Join.ROUND);
            // The eraser here is always twice the brush width, whereas the library's PhotoEditor
            // sets the eraser size separately from the brush size.
            paint.setStrokeWidth(eraser ? brushSize * 2 : brushSize);
            paint.setColor(brushColor);
            if (eraser) {
                paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            }
            paths.add(path);
            paints.add(paint);
        } else if (!paths.isEmpty()) {
            paths.get(paths.size() - 1).lineTo(event.getX(), event.getY());
        }
        invalidate();
        return true;
    }
}
