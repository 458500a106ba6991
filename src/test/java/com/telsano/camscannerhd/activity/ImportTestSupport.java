/*
 * Shared setup for the import tests: an in-memory images table registered under the MediaStore
 * authority, JPEG fixtures that may be listed in it, and helpers that start the picker through its
 * builder, tap grid cells, read the returned paths and open the editor. The @Before step resets
 * static state that the import screens share, so each test starts from the same values.
 */
package com.telsano.camscannerhd.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.ViewGroup;

import com.telsano.camscannerhd.R;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import common.AppConstants;
import imagepicker.ui.ImagePickerActivity;
import imagepicker.util.PickerToast;

/** What the import tests share: a MediaStore with real JPEGs, the picker started through its builder. */
abstract class ImportTestSupport extends ScreenTestSupport {
    /** The device's images table: rows inserted through the ContentResolver, newest first on query. */
    public static class MediaProvider extends ContentProvider {
        /**
         * The rows are kept in query order, and index 0 is the latest insert.
         */
        final ArrayList<ContentValues> rows = new ArrayList<>();

        @Override public boolean onCreate() { return true; }
        @Override public Uri insert(Uri uri, ContentValues values) {
            // The id is taken before the add, so the first row gets 1, the second gets 2, and so
            // on. The returned Uri ends with the same number.
            values.put(MediaStore.Images.Media._ID, rows.size() + 1);
            rows.add(0, values);
            return Uri.withAppendedPath(uri, "" + rows.size());
        }
        @Override public Cursor query(Uri uri, String[] projection, String sel, String[] args, String sort) {
            // Only the requested columns are copied, and a column a row lacks comes back as null.
            // Selection, arguments and sort order are ignored, so the cursor always follows list
            // order.
            MatrixCursor cursor = new MatrixCursor(projection);
            for (ContentValues row : rows) {
                Object[] values = new Object[projection.length];
                for (int i = 0; i < projection.length; i++) values[i] = row.get(projection[i]);
                cursor.addRow(values);
            }
            return cursor;
        }
        @Override public String getType(Uri uri) { return "image/jpeg"; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    @Before
    public void resetImport() {
        // Static fields outlive a single test, so they are reset before each one. Registering the
        // provider again creates a new instance with an empty row list.
        PickerToast.INSTANCE.setToast(null);
        AppConstants.documentType = "Group";
        GroupDocumentActivity.groupName = null;
        Robolectric.setupContentProvider(MediaProvider.class, MediaStore.AUTHORITY);
    }

    /** A w x h JPEG of one colour, added to MediaStore when shared. */
    static String image(int w, int h, int color, boolean shared) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        File file = File.createTempFile("picked", ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Quality 100 on one flat colour keeps the decoded size exactly w by h.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
        // Only shared images are inserted, so only they appear in the picker grid. Unshared ones
        // are still real files that the editor can load.
        if (shared) {
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DATA, file.getPath());
            RuntimeEnvironment.getApplication().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        }
        return file.getPath();
    }

    static String image(int w) throws Exception {
        // Width alone tells the images apart, so height and colour are fixed and the image is
        // always listed.
        return image(w, 30, Color.RED, true);
    }

    /** Starts the picker as a caller does through the builder; the request it sent. */
    static ShadowActivity.IntentForResult pickerRequest(boolean multi, int max, String limitMessage) {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        fd.e_2.c_2 builder = fd.e_2.c(caller);
        builder.a.G = multi;
        builder.a.H = max;
        builder.a.Q = 7;
        // A null message leaves the picker to build its own limit text, as
        // limitWithoutMessageNamesTheMaximum shows.
        builder.c(limitMessage);
        builder.f();
        // The started intent is only recorded. The caller decides when to build
        // ImagePickerActivity from it.
        return shadowOf(caller).getNextStartedActivityForResult();
    }

    static ImagePickerActivity picker(boolean multi, int max, String limitMessage) {
        return Robolectric.buildActivity(ImagePickerActivity.class, pickerRequest(multi, max, limitMessage).intent).setup().get();
    }

    static void tap(ImagePickerActivity picker, int... cells) {
        ViewGroup grid = picker.findViewById(R.id.recycler_view);
        // Indexes refer to the grid's current child views. getChildAt returns null past the last
        // one, so performClick would then throw.
        for (int cell : cells) grid.getChildAt(cell).performClick();
    }

    static ArrayList<String> result(Activity activity) {
        return shadowOf(activity).getResultIntent().getStringArrayListExtra("image_paths");
    }

    static MultiEditActivity multiEdit(ArrayList<String> paths) {
        // The editor is built with no intent, so its paths arrive only through this static field,
        // which must be set before setup() creates it.
        MultiEditActivity.imagePaths = paths;
        return Robolectric.buildActivity(MultiEditActivity.class).setup().get();
    }
}
