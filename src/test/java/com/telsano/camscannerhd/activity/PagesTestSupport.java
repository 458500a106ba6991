/*
 * Opens the group, preview and dialog screens as a user would reach them, and reads their results:
 * the latest dialog, the toast, the chooser intent and PDF page counts. Each helper builds the
 * next activity from the intent the previous one started, so tests chain openGroup, tile and
 * openPreview. GroupDocumentActivity keeps its pages and current instance in statics. resetPages
 * clears them before each test, and tests call it again before opening a second group.
 */
package com.telsano.camscannerhd.activity;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.lowagie.text.pdf.PdfReader;
import com.telsano.camscannerhd.R;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import helpers.AdHelper;

/** What the page tests share: documents seeded as the scanner saves them, the screens opened by a user's taps. */
abstract class PagesTestSupport extends ScreenTestSupport {
    final Application app = RuntimeEnvironment.getApplication();
    final AdHelper db = new AdHelper(app);

    @Before
    public void resetPages() {
        // openGroup waits for this static list to fill. Left over from an earlier group, it would
        // already be non-empty, and the wait would return before the new group loads.
        GroupDocumentActivity.documents.clear();
        GroupDocumentActivity.instance = null;
    }

    GroupDocumentActivity openGroup(String name) {
        GroupDocumentActivity group = Robolectric.buildActivity(GroupDocumentActivity.class,
                new Intent(app, GroupDocumentActivity.class).putExtra("current_group", name)).setup().get();
        waitFor(() -> !GroupDocumentActivity.documents.isEmpty());
        return group;
    }

    static View tile(GroupDocumentActivity group, int position, int id) {
        // Children follow page order, with the new-scan tile after the last page. Only laid-out
        // tiles exist as children, so the position must be on screen.
        return ((android.view.ViewGroup) group.findViewById(R.id.rv_group_doc)).getChildAt(position).findViewById(id);
    }

    /** Taps page position on the group screen and opens the preview it leads to. */
    SavedDocumentPreviewActivity openPreview(GroupDocumentActivity group, int position) {
        click(tile(group, position, R.id.iv_doc));
        // The preview is built from the intent the tap started, so the chosen position reaches it
        // through that intent.
        SavedDocumentPreviewActivity preview = Robolectric.buildActivity(SavedDocumentPreviewActivity.class, started(group)).setup().get();
        // Waiting for the pager adapter means the pages have loaded before tests move the pager or
        // read the counters.
        waitFor(() -> preview.pagerAdapter != null);
        return preview;
    }

    static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    static void clickIn(int id) {
        // Acts on the latest dialog, so a step that opens a new dialog changes what later calls
        // reach. The same id, such as tv_delete, can therefore mean a sheet button and then its
        // confirmation.
        click(dialog().findViewById(id));
    }

    static void type(int id, String text) {
        ((EditText) dialog().findViewById(id)).setText(text);
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The intent inside a chooser that the activity started. */
    static Intent chosen(Activity activity) {
        // Unwraps the intent a chooser carries in EXTRA_INTENT; for a share, this inner intent
        // holds the action, the type and the streams.
        return started(activity).getParcelableExtra(Intent.EXTRA_INTENT);
    }

    static int pdfPages(File pdf, String password) throws Exception {
        // A wrong password or a missing file makes PdfReader throw, which fails the test. The
        // password bytes use the platform default charset.
        PdfReader reader = password == null ? new PdfReader(pdf.getPath()) : new PdfReader(pdf.getPath(), password.getBytes());
        return reader.getNumberOfPages();
    }
}
