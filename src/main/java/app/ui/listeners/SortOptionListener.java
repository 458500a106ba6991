/*
 * Handles a four-item sort list: items 0 to 3 store ascending date, descending date, ascending
 * name or descending name under the "sortBy" preference. Each then starts the activity's
 * LoadDocumentsTask to reload the list and dismisses the dialog.
 */
package app.ui.listeners;

import android.content.DialogInterface;
import android.content.SharedPreferences;

import com.telsano.camscannerhd.activity.MainActivity;

import common.AppConstants;

public final class SortOptionListener implements DialogInterface.OnClickListener {
   public final MainActivity activity;

   public SortOptionListener(MainActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(DialogInterface dialog, int which) {
      if (which == 0) {
         // The editor is created through MainActivity.instance but used through activity, so both
         // must refer to the same object, or putString goes to an old or null editor.
         MainActivity.instance.prefsEditor = MainActivity.instance.sharedPreferences.edit();
         SharedPreferences.Editor editor = activity.prefsEditor;
         editor.putString("sortBy", "Ascending date");
         // apply() updates the in-memory preferences at once and writes them to disk in the
         // background.
         activity.prefsEditor.apply();
         activity.new LoadDocumentsTask().execute(new String[0]);
      } else if (which == 1) {
         MainActivity.instance.prefsEditor = MainActivity.instance.sharedPreferences.edit();
         activity.prefsEditor.putString("sortBy", AppConstants.sortByDateDescending);
         activity.prefsEditor.apply();
         activity.new LoadDocumentsTask().execute(new String[0]);
      } else if (which == 2) {
         MainActivity.instance.prefsEditor = MainActivity.instance.sharedPreferences.edit();
         SharedPreferences.Editor editor2 = activity.prefsEditor;
         editor2.putString("sortBy", "Ascending name");
         activity.prefsEditor.apply();
         activity.new LoadDocumentsTask().execute(new String[0]);
      } else if (which == 3) {
         MainActivity.instance.prefsEditor = MainActivity.instance.sharedPreferences.edit();
         activity.prefsEditor.putString("sortBy", AppConstants.sortByNameDescending);
         activity.prefsEditor.apply();
         activity.new LoadDocumentsTask().execute(new String[0]);
      } else {
         return;
      }
      dialog.dismiss();
   }
}
