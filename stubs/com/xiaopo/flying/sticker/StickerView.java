// Stand-in for com.xiaopo.flying.sticker.StickerView: images laid over a photo, each added at the
// centre (shrunk to fit) and drawn with its own matrix; a finger drags the sticker it touches.
package com.xiaopo.flying.sticker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class StickerView extends View {
    public interface OnStickerOperationListener {
        default void onStickerAdded(Bitmap sticker) {
        }

        default void onStickerDragFinished(Bitmap sticker) {
        }
    }

    private final List<Bitmap> stickers = new ArrayList<>();
    private final List<Matrix> matrices = new ArrayList<>();
    private OnStickerOperationListener listener;
    private int current = -1;
    private float lastX, lastY;

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StickerView setOnStickerOperationListener(OnStickerOperationListener listener) {
        this.listener = listener;
        return this;
    }

    public int getStickerCount() {
        return stickers.size();
    }

    public void addSticker(Bitmap sticker) {
        float scale = Math.min(1f, 0.8f * Math.min(getWidth() / (float) sticker.getWidth(),
                getHeight() / (float) sticker.getHeight()));
        Matrix matrix = new Matrix();
        matrix.setScale(scale, scale);
        matrix.postTranslate((getWidth() - sticker.getWidth() * scale) / 2, (getHeight() - sticker.getHeight() * scale) / 2);
        stickers.add(sticker);
        matrices.add(matrix);
        invalidate();
        if (listener != null) {
            listener.onStickerAdded(sticker);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (int i = 0; i < stickers.size(); i++) {
            canvas.drawBitmap(stickers.get(i), matrices.get(i), null);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX(), y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                current = -1;
                for (int i = stickers.size() - 1; i >= 0 && current < 0; i--) {
                    Matrix inverse = new Matrix();
                    matrices.get(i).invert(inverse);
                    float[] point = {x, y};
                    inverse.mapPoints(point);
                    if (point[0] >= 0 && point[1] >= 0 && point[0] < stickers.get(i).getWidth() && point[1] < stickers.get(i).getHeight()) {
                        current = i;
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (current >= 0) {
                    matrices.get(current).postTranslate(x - lastX, y - lastY);
                    invalidate();
                }
                break;
            case MotionEvent.ACTION_UP:
                if (current >= 0 && listener != null) {
                    listener.onStickerDragFinished(stickers.get(current));
                }
                break;
        }
        lastX = x;
        lastY = y;
        return current >= 0;
    }
}
