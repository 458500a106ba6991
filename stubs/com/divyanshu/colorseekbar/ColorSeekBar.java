// Stand-in for com.divyanshu.colorseekbar.ColorSeekBar: a bar of colours; touching it picks the
// colour under the finger and reports it to its OnColorChangeListener.
package com.divyanshu.colorseekbar;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class ColorSeekBar extends View {
    public interface OnColorChangeListener {
        void onColorChangeListener(int color);
    }

    private static final int[] SEEDS = {Color.BLACK, Color.RED, Color.YELLOW, Color.GREEN, Color.CYAN,
            Color.BLUE, Color.MAGENTA, Color.WHITE};
    private final Paint paint = new Paint();
    private OnColorChangeListener listener;

    public ColorSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnColorChangeListener(OnColorChangeListener listener) {
        this.listener = listener;
    }

    public int getColor(float x) {
        float position = Math.max(0f, Math.min(1f, x / getWidth())) * (SEEDS.length - 1);
        int i = Math.min((int) position, SEEDS.length - 2);
        return (int) new ArgbEvaluator().evaluate(position - i, SEEDS[i], SEEDS[i + 1]);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        paint.setShader(new LinearGradient(0, 0, w, 0, SEEDS, null, Shader.TileMode.CLAMP));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (listener != null) {
            listener.onColorChangeListener(getColor(event.getX()));
        }
        return true;
    }
}
