/*
 * Image view that clips its drawing to a rectangle with rounded corners of radius 18 that covers
 * the whole view.
 */
package com.telsano.camscannerhd.document_view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

public class roundshapeImageview extends ImageView{
    public float radius = 18.0f;
    public Path path = new Path();

    public roundshapeImageview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void onDraw(Canvas canvas) {

        RectF rect = new RectF(0, 0, this.getWidth(), this.getHeight());
        // The reset is needed because addRoundRect appends, so without it each draw would add
        // another shape to the path.
        path.reset();
        path.addRoundRect(rect, radius, radius, Path.Direction.CW);
        canvas.clipPath(path);
        super.onDraw(canvas);
    }
}
