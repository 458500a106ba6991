/*
 * Starts a PDF export of the named document and then closes the dialog.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.view.View;

import com.telsano.camscannerhd.activity.MainActivity;

public final class ExportPdfClick implements View.OnClickListener {

    public final MainActivity activity;
    public final String documentName;
    public final Dialog dialog;

    public ExportPdfClick(MainActivity activity, String documentName, Dialog dialog) {
        this.activity = activity;
        this.documentName = documentName;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The arguments are the document name, the format label "PDF", two empty strings and the
        // scope "all". The dismiss below runs right after this start call and does not wait for
        // the export.
        activity.new PdfExportTask(
                        documentName,
                        "PDF",
                        "",
                        "",
                        "all")
                .execute(new String[0]);
        dialog.dismiss();
    }
}
