/*
 * Passes the document name and the text typed in the name view to the activity's processDocument
 * with the "save" action, then closes the dialog.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.telsano.camscannerhd.activity.MainActivity;

public final class SaveNameListener implements View.OnClickListener {
   public final MainActivity activity;
   public final String docName;
   public final TextView nameView;
   public final Dialog dialog;

   public SaveNameListener(MainActivity activity, String docName, TextView nameView, Dialog dialog) {
      this.activity = activity;
      this.docName = docName;
      this.nameView = nameView;
      this.dialog = dialog;
   }

   @Override
   public void onClick(View v) {
      // The text is read at click time, not at construction, so edits made before the click count.
      activity.processDocument(docName, "save", nameView.getText().toString());
      dialog.dismiss();
   }
}
