/*
 * Covers tool strip positions 0 to 8, one test each. Each test acts as a user would and then
 * checks pixels of the saved page file against the known page colour (150, 150, 230). Thresholds
 * allow for JPEG loss. The position and row indexes tie each test to the current order of tools
 * and list rows.
 */
package com.telsano.camscannerhd.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;

import com.telsano.camscannerhd.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.Collections;

import common.AppConstants;

/** Each tool of the strip, used as a user does, leaves its mark in the saved page file. */
public class EditorToolsTest extends EditorTestSupport {

    @Test
    public void colourFilterTurnsThePageGray() {
        tool(0);
        row(R.id.rv_filters, 1);
        panelDone(R.id.filter_panel);
        // Row 1 of the filters must grey the page: at the centre, red and green must each be
        // within 6 of blue.
        int p = centre(save());
        assertEquals(Color.red(p), Color.blue(p), 6);
        assertEquals(Color.green(p), Color.blue(p), 6);
        // Saving also sets RESULT_OK and updates the static preview bitmap, whose centre must be
        // grey to within 2.
        assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());
        int shown = centre(AppConstants.previewBitmap);
        assertEquals(Color.red(shown), Color.blue(shown), 2);
    }

    @Test
    public void brightnessLightensThePage() {
        tool(1);
        ((SeekBar) editor.findViewById(R.id.sb_brightness)).setProgress(140);
        panelDone(R.id.adjust_panel);
        // Brightness progress 140 must raise red from 150 to about 210, within 6.
        assertEquals(150 + 60, Color.red(centre(save())), 6);
    }

    @Test
    public void highlightStrokeIsSavedYellowOverThePage() {
        tool(2);
        stroke(editor.drawingView.b);
        panelDone(R.id.highlight_panel);
        int p = centre(save());
        // Yellow over the blue-heavy page: at the centre, where the stroke crossed, red must be
        // above 190 and blue below 160.
        assertTrue(Integer.toHexString(p), Color.red(p) > 190 && Color.blue(p) < 160);
    }

    @Test
    public void pickedPictureIsPlacedInTheMiddleOfThePage() {
        tool(3);
        ShadowActivity.IntentForResult picker = shadowOf(editor).getNextStartedActivityForResult();
        // The image tool must start the picker with request code 100. The test then answers as the
        // picker would, with a list of one path.
        assertEquals(100, picker.requestCode);
        String picture = jpeg(60, 60, Color.RED).getPath();
        shadowOf(editor).receiveResult(picker.intent, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("image_paths", new ArrayList<>(Collections.singletonList(picture))));
        idle();
        int p = centre(save());
        // The centre must be nearly pure red (red above 220, blue below 40), which shows the 60 by
        // 60 picture sits over the middle.
        assertTrue(Integer.toHexString(p), Color.red(p) > 220 && Color.blue(p) < 40);
    }

    @Test
    public void signatureStrokesArePlacedOnThePage() {
        tool(4);
        assertEquals(View.VISIBLE, editor.signatureLayout.getVisibility());
        stroke(editor.signatureView);
        click(editor.findViewById(R.id.tv_sig_done));
        Bitmap saved = save();
        int darkest = 255;
        // Scans 20 pixels of the centre column, since the stroke line may be thin. Red below 60
        // anywhere there means a dark stroke landed.
        for (int y = saved.getHeight() / 2 - 10; y < saved.getHeight() / 2 + 10; y++) {
            darkest = Math.min(darkest, Color.red(saved.getPixel(saved.getWidth() / 2, y)));
        }
        assertTrue(String.valueOf(darkest), darkest < 60);
    }

    @Test
    public void watermarkTextIsLaidOverThePage() {
        tool(5);
        // The watermark tool hides the edit options while text is entered.
        assertEquals(View.GONE, editor.editOptionsLayout.getVisibility());
        editor.textInput.setText("DRAFT");
        click(editor.findViewById(R.id.tv_text_done));
        // More than 200 pixels must differ from the page by over 40 in some channel.
        assertTrue(changed(save()) > 200);
    }

    @Test
    public void textTakesThePickedColourAndIsPlacedOnThePage() {
        tool(6);
        View colours = editor.findViewById(R.id.color_seek_bar);
        // A touch at one seventh of the colour bar's width is expected to pick red. The page has
        // more blue than red, so any pixel where red beats blue by over 40 comes from the text.
        float red = colours.getWidth() / 7f;
        colours.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, red, 5, 0));
        editor.textInput.setText("Hello");
        row(R.id.rv_fonts, 1);
        click(editor.findViewById(R.id.tv_text_done));
        Bitmap saved = save();
        int redPixels = 0;
        for (int y = 0; y < saved.getHeight(); y++) {
            for (int x = 0; x < saved.getWidth(); x++) {
                int p = saved.getPixel(x, y);
                redPixels += Color.red(p) - Color.blue(p) > 40 ? 1 : 0;
            }
        }
        assertTrue(String.valueOf(redPixels), redPixels > 20);
    }

    @Test
    public void vignetteOverlayDarkensTheCorners() {
        tool(7);
        row(R.id.rv_overlays, 1);
        panelDone(R.id.overlay_panel);
        Bitmap saved = save();
        // Corner pixel (2, 2) must lose more than 60 of its blue, ending below 170, while the
        // centre stays within 10 of 230.
        assertTrue(Color.blue(saved.getPixel(2, 2)) < Color.blue(PAGE) - 60);
        assertEquals(Color.blue(PAGE), Color.blue(centre(saved)), 10);
    }

    @Test
    public void roseEffectTintsThePage() {
        tool(8);
        row(R.id.rv_effects, 1);
        panelDone(R.id.effect_panel);
        int p = centre(save());
        // Rose effect row 1 must take red to 150 × 1.25 = 187.5 and green to 150 × 0.8 = 120, each
        // within 6.
        assertEquals(150 * 1.25, Color.red(p), 6);
        assertEquals(150 * 0.8, Color.green(p), 6);
    }
}
