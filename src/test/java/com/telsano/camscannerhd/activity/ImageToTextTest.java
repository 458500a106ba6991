/*
 * Robolectric tests of ImageToTextActivity's round trip through the picker. Opening the screen
 * must start ImagePickerActivity for a result, and each test answers as the picker would: either
 * with an image_paths list or with a cancel. A plain white JPEG holds no text, so the first test
 * waits for the no-text message.
 */
package com.telsano.camscannerhd.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.telsano.camscannerhd.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import imagepicker.ui.ImagePickerActivity;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageToTextTest {

    private static ImageToTextActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImageToTextActivity.class);
        return Robolectric.buildActivity(ImageToTextActivity.class, intent).setup().get();
    }

    /**
     * Writes a 120 by 80 white JPEG to the temp directory; with no text on it, the expected result
     * is known in advance.
     */
    private static String image() throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(120, 80, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        File file = File.createTempFile("page", ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file.getPath();
    }

    @Test
    public void pickedImageIsReadAndItsResultShown() throws Exception {
        ImageToTextActivity activity = open();
        // The screen starts the picker as it opens, so the request is already queued.
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(ImagePickerActivity.class.getName(), request.intent.getComponent().getClassName());
        // putStringArrayListExtra needs an ArrayList, so the one-item list is copied into one.
        ArrayList<String> picked = new ArrayList<>(List.of(image()));
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, new Intent().putStringArrayListExtra("image_paths", picked));
        String none = activity.getString(R.string.itt_no_text);
        // Waits until the result text equals the no-text string, because the result arrives later
        // than receiveResult returns.
        ScreenTestSupport.waitFor(() -> none.equals(activity.resultText.getText().toString()));
    }

    @Test
    public void pickerCancelledClosesTheScreen() {
        ImageToTextActivity activity = open();
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        // A cancel with null data must finish the screen.
        shadowOf(activity).receiveResult(request, Activity.RESULT_CANCELED, null);
        assertTrue(activity.isFinishing());
    }
}
