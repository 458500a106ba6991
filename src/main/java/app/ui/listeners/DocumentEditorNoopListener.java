/*
 * A dialog button handler that keeps no state and does nothing when clicked, shared through one
 * static instance.
 */
package app.ui.listeners;

import android.content.DialogInterface;

public final class DocumentEditorNoopListener implements DialogInterface.OnClickListener {
   public static final DocumentEditorNoopListener instance = new DocumentEditorNoopListener();

   @Override
   public void onClick(DialogInterface dialog, int whichButton) {
   }
}
