/*
 * Checks the picker's and the editor's edge rules one at a time: single-image mode, renumbering
 * after a deselect, the default limit message, finishing with nothing picked, and stepping back in
 * the editor. Picker cells are indexed with the newest image first, as the fake MediaStore lists
 * them.
 */
package com.telsano.camscannerhd.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telsano.camscannerhd.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import imagepicker.ui.ImagePickerActivity;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImportRulesTest extends ImportTestSupport {

    /**
     * Reads the selection-number badge of one grid cell. The cell index counts from the newest
     * image.
     */
    static TextView counter(ImagePickerActivity picker, int cell) {
        return ((ViewGroup) picker.findViewById(R.id.recycler_view)).getChildAt(cell).findViewById(R.id.text_selected_number);
    }

    @Test
    public void singleModeReturnsTheTappedImageAtOnce() throws Exception {
        image(40);
        // This image is made last, so it sits in cell 0, the cell tapped below.
        String tapped = image(50);
        // As the editor's picture tool asks: one image, request code 100.
        Activity editor = Robolectric.buildActivity(Activity.class).setup().get();
        fd.e_2.c_2 builder = fd.e_2.c(editor);
        builder.a.H = 1;
        builder.a.G = false;
        builder.b("Gallery");
        builder.a.Q = 100;
        builder.f();
        ShadowActivity.IntentForResult request = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(100, request.requestCode);
        ImagePickerActivity picker = Robolectric.buildActivity(ImagePickerActivity.class, request.intent).setup().get();
        assertEquals("Gallery", ((TextView) picker.findViewById(R.id.text_title)).getText().toString());
        // In this mode the done button is hidden, and a single tap returns the result at once.
        assertEquals(View.GONE, picker.findViewById(R.id.btn_done).getVisibility());
        tap(picker, 0);
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        assertEquals(Collections.singletonList(tapped), result(picker));
    }

    @Test
    public void deselectingRenumbersTheRestAndKeepsTheirOrder() throws Exception {
        String first = image(40), second = image(50), third = image(60);
        ImagePickerActivity picker = picker(true, 10, null);
        // The cells hold third, second, first, so these taps number first as 1, second as 2 and
        // third as 3.
        tap(picker, 2, 1, 0);
        assertEquals("3", counter(picker, 0).getText().toString());
        // Deselecting first removes its badge. The other two close up to 1 and 2 and keep their
        // relative order.
        tap(picker, 2);
        assertEquals(View.GONE, counter(picker, 2).getVisibility());
        assertEquals("1", counter(picker, 1).getText().toString());
        assertEquals("2", counter(picker, 0).getText().toString());
        click(picker, R.id.btn_done);
        assertEquals(Arrays.asList(second, third), result(picker));
    }

    @Test
    public void limitWithoutMessageNamesTheMaximum() throws Exception {
        image(40);
        image(50);
        ImagePickerActivity picker = picker(true, 1, null);
        tap(picker, 0, 1);
        // With no message given, the toast text names the limit itself.
        assertEquals("You can select up to 1 images", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void doneWithNothingPickedOrNoImagesCancels() {
        ImagePickerActivity picker = picker(true, 10, null);
        // No image is created in this test, so the grid has no cells.
        assertEquals(0, ((ViewGroup) picker.findViewById(R.id.recycler_view)).getChildCount());
        click(picker, R.id.btn_done);
        assertEquals(Activity.RESULT_CANCELED, shadowOf(picker).getResultCode());
        // Done with no selection cancels and sets no result intent.
        assertNull(shadowOf(picker).getResultIntent());
    }

    @Test
    public void previousStepsBackButNeverBeforeTheFirst() throws Exception {
        MultiEditActivity edit = multiEdit(new ArrayList<>(Arrays.asList(image(40, 30, Color.RED, false), image(50, 30, Color.RED, false))));
        // Previous on the first page leaves the position at 0.
        click(edit, R.id.btn_previous);
        assertEquals(0, edit.currentPosition);
        click(edit, R.id.btn_save_next);
        assertEquals(1, edit.currentPosition);
        assertEquals(50, edit.cropImageView.getBitmap().getWidth());
        click(edit, R.id.btn_previous);
        assertEquals(0, edit.currentPosition);
        assertEquals(40, edit.cropImageView.getBitmap().getWidth());
        assertEquals("1 / 2", ((TextView) edit.findViewById(R.id.tv_counter)).getText().toString());
        // The save-and-next above has also created one group, and the test waits for it.
        waitFor(() -> edit.dbHelper.getGroups("").size() == 1);
    }
}
