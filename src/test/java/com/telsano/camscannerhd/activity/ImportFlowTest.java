/*
 * Drives the import path end to end under Robolectric. Images go into the fake MediaStore, are
 * picked in a real ImagePickerActivity started through the builder, are passed on as a path list
 * to MultiEditActivity, and are saved through its AdHelper into a group whose page files are
 * decoded again. Each test image has its own width, so the decoded widths show which file became
 * which page, and in what order.
 */
package com.telsano.camscannerhd.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.view.View;

import com.telsano.camscannerhd.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import helpers.AdHelper;
import imagepicker.ui.ImagePickerActivity;
import model.DocumentEntry;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImportFlowTest extends ImportTestSupport {

    /**
     * Gives the width of each saved page's decoded file, in the order the pages come back. Because
     * every test image has a distinct width, this list reads as the page order.
     * BitmapFactory.decodeFile returns null for a file it cannot decode, and getWidth would then
     * throw.
     */
    static List<Integer> pageWidths(List<DocumentEntry> pages) {
        List<Integer> widths = new ArrayList<>();
        for (DocumentEntry page : pages) widths.add(BitmapFactory.decodeFile(page.imagePath).getWidth());
        return widths;
    }

    @Test
    public void pickedImagesAreSavedAsOneDocumentInClickOrder() throws Exception {
        // Newer MediaStore rows list first, so cell 0 holds third (60), cell 1 holds second (50)
        // and cell 2 holds first (40). Tapping 2, 0, 1 below therefore picks first, third, second,
        // and both the result and the saved pages must keep that order.
        String first = image(40), second = image(50), third = image(60);
        ShadowActivity.IntentForResult request = pickerRequest(true, 10, null);
        assertEquals(7, request.requestCode);
        ImagePickerActivity picker = Robolectric.buildActivity(ImagePickerActivity.class, request.intent).setup().get();
        tap(picker, 2, 0, 1);
        click(picker, R.id.btn_done);
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        ArrayList<String> paths = result(picker);
        assertEquals(Arrays.asList(first, third, second), paths);

        MultiEditActivity edit = multiEdit(paths);
        assertEquals("1 / 3", ((android.widget.TextView) edit.findViewById(R.id.tv_counter)).getText().toString());
        // There is one save-and-next per image. After the press on the last page, the editor must
        // open the group and finish.
        for (int i = 0; i < 3; i++) click(edit, R.id.btn_save_next);
        AdHelper db = edit.dbHelper;
        // The condition needs exactly one group holding all three pages.
        waitFor(() -> db.getGroups("").size() == 1 && db.getGroupDocuments(db.getGroups("").get(0).name).size() == 3);
        String name = db.getGroups("").get(0).name;
        assertEquals(Arrays.asList(40, 60, 50), pageWidths(db.getGroupDocuments(name)));
        Intent next = shadowOf(edit).getNextStartedActivity();
        assertEquals(GroupDocumentActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(name, next.getStringExtra("current_group"));
        assertTrue(edit.isFinishing());
        // The position stays on the last index, 2 for three images, and does not run past the end.
        assertEquals(2, edit.currentPosition);
    }

    @Test
    public void imagesAreAddedToTheOpenDocument() throws Exception {
        AdHelper db = new AdHelper(RuntimeEnvironment.getApplication());
        // This image is not shared, so it exists only in the group and never appears in the picker
        // grid. Its width of 30 marks it as the first page.
        String existing = image(30, 30, Color.GREEN, false);
        db.createGroup("Doc_open", existing);
        db.addGroupPage("Doc_open", "first.jpg", existing);
        String first = image(40), second = image(50);
        GroupDocumentActivity group = Robolectric.buildActivity(GroupDocumentActivity.class,
                new Intent().putExtra("current_group", "Doc_open")).setup().get();
        click(group, R.id.tv_import);
        ShadowActivity.IntentForResult request = shadowOf(group).getNextStartedActivityForResult();
        ImagePickerActivity picker = Robolectric.buildActivity(ImagePickerActivity.class, request.intent).setup().get();
        // Only the two shared images are listed: cell 0 is second (50) and cell 1 is first (40).
        // Tapping 1 then 0 picks first, then second.
        tap(picker, 1, 0);
        click(picker, R.id.btn_done);
        // The picker's result intent is fed back to the group screen. That screen puts the paths
        // into MultiEditActivity.imagePaths and finishes.
        shadowOf(group).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        assertEquals(Arrays.asList(first, second), MultiEditActivity.imagePaths);
        assertTrue(group.isFinishing());

        MultiEditActivity edit = Robolectric.buildActivity(MultiEditActivity.class, started(group)).setup().get();
        click(edit, R.id.btn_save_next);
        click(edit, R.id.btn_save_next);
        waitFor(() -> db.getGroupDocuments("Doc_open").size() == 3);
        // The new pages follow the existing one (30, then 40 and 50), and no second group is
        // created.
        assertEquals(Arrays.asList(30, 40, 50), pageWidths(db.getGroupDocuments("Doc_open")));
        assertEquals(1, db.getGroups("").size());
        assertEquals("Doc_open", shadowOf(edit).getNextStartedActivity().getStringExtra("current_group"));
    }

    @Test
    public void oneImportedImageBecomesAOnePageDocumentThatOpens() throws Exception {
        MultiEditActivity edit = multiEdit(new ArrayList<>(Arrays.asList(image(40))));
        click(edit, R.id.btn_save_next);
        AdHelper db = edit.dbHelper;
        waitFor(() -> db.getGroups("").size() == 1 && db.getGroupDocuments(db.getGroups("").get(0).name).size() == 1);
        assertEquals(db.getGroups("").get(0).name, shadowOf(edit).getNextStartedActivity().getStringExtra("current_group"));
        assertTrue(edit.isFinishing());
    }

    @Test
    public void pickerRefusesMoreThanTheLimit() throws Exception {
        image(40);
        // The cells run third, second, first. With a limit of 2, the third tap (on first) is
        // refused with the caller's message, so the result is third, second.
        String second = image(50), third = image(60);
        ImagePickerActivity picker = picker(true, 2, "Two at most");
        tap(picker, 0, 1, 2);
        assertEquals("Two at most", ShadowToast.getTextOfLatestToast());
        click(picker, R.id.btn_done);
        assertEquals(Arrays.asList(third, second), result(picker));
    }

    @Test
    public void grayFilterIsShownAndSaved() throws Exception {
        MultiEditActivity edit = multiEdit(new ArrayList<>(Arrays.asList(image(40, 30, Color.rgb(200, 40, 40), false))));
        click(edit, R.id.btn_gray);
        waitFor(() -> edit.progressBar.getVisibility() == View.GONE);
        Bitmap shown = edit.cropImageView.getBitmap();
        // (20, 15) is the centre of the 40 by 30 image. It must be gray both on screen and in the
        // saved page file, so the filter reaches the stored output and not only the view.
        assertTrue(isGray(shown.getPixel(20, 15)));
        click(edit, R.id.btn_save_next);
        AdHelper db = edit.dbHelper;
        waitFor(() -> db.getGroups("").size() == 1 && db.getGroupDocuments(db.getGroups("").get(0).name).size() == 1);
        Bitmap page = BitmapFactory.decodeFile(db.getGroupDocuments(db.getGroups("").get(0).name).get(0).imagePath);
        assertTrue(isGray(page.getPixel(20, 15)));
    }
}
