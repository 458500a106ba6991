/*
 * Shared setup for the editor tests. Before each test it writes a 200 by 300 JPEG of the colour
 * PAGE, puts the decoded bitmap in AppConstants.previewBitmap and builds DocumentEditorActivity
 * with the file's path as image_path. Helpers pick tools and list rows by child index, press a
 * panel's Done, draw a horizontal stroke, save through the toolbar and measure the result against
 * PAGE. tool, row and stroke idle the looper after acting, so posted work runs before the next
 * step.
 */
package com.telsano.camscannerhd.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.telsano.camscannerhd.R;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

import common.AppConstants;
import common.ImageUtils;

/** The editor opened on a real JPEG page of one colour, as the page preview opens it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
abstract class EditorTestSupport extends ScreenTestSupport {
    /**
     * Red and green 150, blue 230. Grey filters, tints and yellow marks all move the channels far
     * enough from this to be measured.
     */
    static final int PAGE = Color.rgb(150, 150, 230);
    File page;
    DocumentEditorActivity editor;

    @Before
    public void openEditor() {
        page = jpeg(200, 300, PAGE);
        // Set before the activity is built, so it is already in place when the editor starts.
        AppConstants.previewBitmap = BitmapFactory.decodeFile(page.getPath());
        editor = Robolectric.buildActivity(DocumentEditorActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DocumentEditorActivity.class)
                        .putExtra("image_path", page.getPath())).setup().get();
        idle();
    }

    static File jpeg(int w, int h, int color) {
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        // The uptime and width in the name stop a picture made later in the same test, such as the
        // 60-wide one, from overwriting the page file.
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "page" + SystemClock.uptimeMillis() + w + ".jpg");
        ImageUtils.writeBitmap(bitmap, file);
        return file;
    }

    void tool(int position) {
        ((ViewGroup) editor.findViewById(R.id.rv_tools)).getChildAt(position).performClick();
        idle();
    }

    void row(int recycler, int position) {
        ((ViewGroup) editor.findViewById(recycler)).getChildAt(position).performClick();
        idle();
    }

    void panelDone(int panel) {
        click(editor.findViewById(panel).findViewById(R.id.tv_panel_done));
    }

    /** A finger drawn across the middle of the view, left to right. */
    static void stroke(View view) {
        // Uses the vertical middle of the view.
        float y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, y, 0));
        // For a 200-wide view this sends moves at x = 10, 20, up to 200, and then lifts at 200.
        for (int x = 10; x <= view.getWidth(); x += 10) {
            view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, view.getWidth(), y, 0));
        idle();
    }

    /** Saves through the toolbar and reads the page file back. */
    Bitmap save() {
        click(editor.findViewById(R.id.tv_save));
        // The page is read back from the JPEG, so colours come back with some loss; the tests
        // allow a margin for that.
        return BitmapFactory.decodeFile(page.getPath());
    }

    static int centre(Bitmap bitmap) {
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    /** How many pixels of the bitmap differ from the page colour by more than 40 in some channel. */
    static int changed(Bitmap bitmap) {
        int count = 0;
        for (int y = 0; y < bitmap.getHeight(); y++) {
            for (int x = 0; x < bitmap.getWidth(); x++) {
                int p = bitmap.getPixel(x, y);
                // For example, (150, 150, 185) counts because its blue is 45 off, while (180, 150,
                // 230) does not because its red is only 30 off.
                if (Math.abs(Color.red(p) - Color.red(PAGE)) > 40 || Math.abs(Color.green(p) - Color.green(PAGE)) > 40
                        || Math.abs(Color.blue(p) - Color.blue(PAGE)) > 40) {
                    count++;
                }
            }
        }
        return count;
    }
}
