package com.telsano.camscannerhd.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.SparseArray;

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
import l6.h_2;
import tasks.TextBlocksDisplayTask;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageToTextTest {

    private static ImageToTextActivity open(String imagePath) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImageToTextActivity.class);
        if (imagePath != null) {
            intent.putExtra("image_path", imagePath);
        }
        return Robolectric.buildActivity(ImageToTextActivity.class, intent).setup().get();
    }

    private static String image() throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(120, 80, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        File file = File.createTempFile("page", ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file.getPath();
    }

    private static void waitForNoText(ImageToTextActivity activity) {
        String none = activity.getString(R.string.itt_no_text);
        QrReaderTest.waitFor(() -> none.equals(activity.resultText.getText().toString()));
    }

    @Test
    public void imageGivenEndsInItsDisplay() throws Exception {
        waitForNoText(open(image()));
    }

    @Test
    public void withoutImageThePickedOneIsRead() throws Exception {
        ImageToTextActivity activity = open(null);
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(ImagePickerActivity.class.getName(), request.intent.getComponent().getClassName());
        ArrayList<String> picked = new ArrayList<>(List.of(image()));
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, new Intent().putStringArrayListExtra("image_paths", picked));
        waitForNoText(activity);
    }

    @Test
    public void pickerCancelledClosesTheScreen() {
        ImageToTextActivity activity = open(null);
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(request, Activity.RESULT_CANCELED, null);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void foundBlocksAreShownInOrder() throws Exception {
        ImageToTextActivity activity = open(image());
        waitForNoText(activity);
        SparseArray<v6.a_2> blocks = new SparseArray<>();
        blocks.append(0, new v6.a_2(lines("Invoice", "No. 7")));
        blocks.append(1, new v6.a_2(lines("Total 12")));
        new TextBlocksDisplayTask(activity, blocks, 1).run();
        assertEquals("Invoice\nNo. 7\n\nTotal 12", activity.resultText.getText().toString());
    }

    private static SparseArray<h_2> lines(String... texts) {
        SparseArray<h_2> lines = new SparseArray<>();
        for (int i = 0; i < texts.length; i++) {
            h_2 line = new h_2();
            line.text = texts[i];
            lines.append(i, line);
        }
        return lines;
    }
}
