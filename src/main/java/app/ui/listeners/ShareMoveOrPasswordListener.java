/*
 * Click listener with three jobs chosen by kind. Kind 0 shares images of the current group through
 * a chooser, either every image in the group or just the selected one, and then closes its dialog.
 * Kind 1 replaces a bottom sheet with a dialog for moving a document into a folder. It reads the
 * alldocs table, stores the candidate folders in the activity's folderList and shows them as radio
 * buttons, wired to RadioSelectionListener, MoveDocumentListener, DialogDismissClick and
 * NewFolderListener. Any other kind unmasks a password field.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteOpenHelper;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.text.method.HideReturnsTransformationMethod;
import android.view.View;
import android.view.Window;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.telsano.camscannerhd.R;
import com.telsano.camscannerhd.activity.BaseActivity;
import com.telsano.camscannerhd.activity.GroupDocumentActivity;
import com.telsano.camscannerhd.activity.MainActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;
import java.util.Objects;

import helpers.AdHelper;
import model.DocumentEntry;

public final class ShareMoveOrPasswordListener implements View.OnClickListener {
    public final Object owner;
    public final Object second;
    public final Object third;
    public final int kind;

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0 -> {
                // Shares either every image of the group or only the current one
                GroupDocumentActivity activity = (GroupDocumentActivity) owner;
                // The mode must be non-null; only the exact, case-sensitive "Multiple" shares the
                // whole group, and any other text shares only activity.selectedPath.
                String mode = (String) second;
                Dialog dialog = (Dialog) third;
                ArrayList<DocumentEntry> documents = GroupDocumentActivity.documents;
                Objects.requireNonNull(activity);
                Intent intent;
                if (mode.equals("Multiple")) {
                    // The group is looked up with its spaces removed, so "My Scans" is queried as
                    // "MyScans"; the share subject below keeps the spaces.
                    ArrayList<DocumentEntry> selected = activity.dbHelper.getGroupDocuments(GroupDocumentActivity.groupName.replace(" ", ""));
                    // With no documents nothing is shared, but the dialog is still dismissed at
                    // the end.
                    if (selected.size() <= 0) {
                        Toast.makeText(activity, activity.getResources().getString(R.string.noDocumentFound), Toast.LENGTH_SHORT).show();
                    } else {
                        ArrayList uris = new ArrayList<>();
                        for (DocumentEntry entry : selected) {
                            // Each image path becomes a URI through getFileUri, one per entry, in
                            // the order the query returned them.
                            uris.add(BaseActivity.getFileUri(entry.imagePath, activity));
                        }
                        Intent shareIntent = new Intent();
                        shareIntent.setAction("android.intent.action.SEND_MULTIPLE");
                        shareIntent.setType("image/*");
                        shareIntent.putExtra("android.intent.extra.STREAM", uris);
                        // The read-grant flag lets the receiving app open the shared URIs;
                        // setFlags replaces any flags set before.
                        shareIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        shareIntent.putExtra("android.intent.extra.SUBJECT", GroupDocumentActivity.groupName);
                        // A null title gives the system chooser its default heading.
                        intent = Intent.createChooser(shareIntent, null);
                        activity.startActivity(intent);
                    }
                } else {
                    Uri uri = BaseActivity.getFileUri(activity.selectedPath, activity);
                    Intent shareIntent = new Intent();
                    shareIntent.setAction("android.intent.action.SEND");
                    shareIntent.setType("image/*");
                    shareIntent.putExtra("android.intent.extra.STREAM", uri);
                    shareIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    shareIntent.putExtra("android.intent.extra.SUBJECT", GroupDocumentActivity.groupName);
                    intent = Intent.createChooser(shareIntent, null);
                    activity.startActivity(intent);
                }
                // Runs after every branch, including the empty-group toast.
                dialog.dismiss();
            }
            case 1 -> {
                // Shows the "move to folder" dialog listing the top-level folders
                MainActivity activity = (MainActivity) owner;
                DocumentEntry document = (DocumentEntry) second;
                BottomSheetDialog sheet = (BottomSheetDialog) third;
                // Cleared before the dialog opens, so the move starts with no folder chosen.
                activity.selectedFolderName = "";
                Dialog dialog = new Dialog(activity);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.setContentView(R.layout.move_folder_dialog);
                dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // Only the close icon, the move button or other listeners in the dialog can close
                // it.
                dialog.setCanceledOnTouchOutside(false);
                dialog.setCancelable(false);
                // The same helper instance is given to MoveDocumentListener below, so the move
                // works through it too.
                SQLiteOpenHelper helper = new AdHelper(activity);
                // The old list object is emptied and then replaced by the new list built below.
                activity.folderList.clear();
                ArrayList<DocumentEntry> folders = new ArrayList<>();
                // Columns are read by position: 0 id, 1 name, 2 date, 3 thumbnail, 4 parent
                // folder. Every row is read, but only top-level folders are kept.
                Cursor cursor = helper.getReadableDatabase().rawQuery("SELECT  * FROM alldocs", null);
                if (cursor.moveToFirst()) {
                    do {
                        DocumentEntry entry = new DocumentEntry();
                        // Column 0 must parse as an int, or the click throws
                        // NumberFormatException.
                        int id = Integer.parseInt(cursor.getString(0));
                        entry.name = cursor.getString(1);
                        entry.date = cursor.getString(2);
                        entry.thumbnail = cursor.getString(3);
                        entry.parentFolder = cursor.getString(4);
                        // Column 4 must not be null. Only top-level folders (an empty thumbnail)
                        // other than the document being moved are listed.
                        if (entry.parentFolder.isEmpty() && entry.thumbnail.isEmpty() && !entry.name.equals(document.name)) {
                            // For example, a row named "Receipts" with an empty thumbnail and
                            // parent is listed, a scan with a thumbnail path is not, and a folder
                            // named like the moved document is skipped; columns 1 and 3 must be
                            // non-null too.
                            folders.add(entry);
                        }
                    } while (cursor.moveToNext());
                }
                // Closed once all rows are copied into entries and before any view is built.
                cursor.close();
                activity.folderList = folders;
                RadioGroup group = dialog.findViewById(R.id.radio_group);
                View newFolderLayout = dialog.findViewById(R.id.ll_new_folder_add);
                Typeface typeface = Typeface.createFromAsset(activity.getAssets(), "font/inter_medium.ttf");
                // One radio button per folder, in table order, so index i in folderList matches
                // the i-th button added.
                for (int index = 0; index < activity.folderList.size(); index++) {
                    TextView radioButton = new RadioButton(activity);
                    radioButton.setText(activity.folderList.get(index).name);
                    radioButton.setTypeface(typeface);
                    radioButton.setTextSize(15.0F);
                    // The colour is read through the static MainActivity.instance, which must be
                    // set when this runs.
                    radioButton.setTextColor(ContextCompat.getColor(MainActivity.instance, R.color.black));
                    group.addView(radioButton);
                }
                group.setOnCheckedChangeListener(new RadioSelectionListener(activity));
                ((TextView) dialog.findViewById(R.id.tv_move)).setOnClickListener(new MoveDocumentListener(activity, helper, document, dialog, 1));
                ((ImageView) dialog.findViewById(R.id.iv_close)).setOnClickListener(new DialogDismissClick(dialog, 2));
                newFolderLayout.setOnClickListener(new NewFolderListener(activity, document, dialog, 1));
                dialog.show();
                // The move dialog is already showing before the bottom sheet is dismissed.
                sheet.dismiss();
            }
            default -> {
                ImageView hideIcon = (ImageView) owner;
                ImageView showIcon = (ImageView) second;
                EditText passwordField = (EditText) third;
                hideIcon.setVisibility(View.GONE);
                showIcon.setVisibility(View.VISIBLE);
                passwordField.setTransformationMethod(new HideReturnsTransformationMethod());
                // The cursor is put back after the last character.
                passwordField.setSelection(passwordField.getText().length());
            }
        }
    }

    public ShareMoveOrPasswordListener(Object owner, Object second, Object third, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.second = second;
        this.third = third;
    }
}
