/*
 * An SQLiteOpenHelper for documents.db. Each document or folder is a row of alldocs, and each
 * document's pages live in their own table, named after the document with spaces removed and
 * quoted by table(). Creating, renaming or deleting a document therefore touches both alldocs and
 * that page table. Parent links are stored by name in the folder column, so renames and deletes
 * also rewrite the children's folder values. Pages are found and deleted by imgname.
 */
package helpers;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import model.DocumentEntry;

/**
 * The documents database: table alldocs lists the documents and folders (id, name, date, thumbnail,
 * parent folder); each document has a table of its pages named after it without spaces.
 */
public class AdHelper extends SQLiteOpenHelper {
    public static final String TABLE_DOCS = "alldocs";

    public AdHelper(Context context) {
        super(context, "documents.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE alldocs (id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, date TEXT,"
                + " thumbnail TEXT, folder TEXT NOT NULL DEFAULT '')");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** A new document's name; it is also a valid table name once spaces are removed. */
    public static String newGroupName() {
        // Only digits and underscores follow the prefix, and the name changes once per second.
        return "Doc_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
    }

    private static String table(String groupName) {
        // Spaces are removed and the result quoted, so "My Doc" and "MyDoc" both map to the table
        // "MyDoc", and the quoting lets a name that starts with a digit be used as a table name.
        return "\"" + groupName.replace(" ", "") + "\"";
    }

    /** Adds a document (or a folder, with an empty thumbnail) to alldocs and creates its page table. */
    public void createGroup(String groupName, String thumbnail) {
        SQLiteDatabase db = getWritableDatabase();
        // IF NOT EXISTS keeps an existing table and its pages if the name is reused.
        db.execSQL("CREATE TABLE IF NOT EXISTS " + table(groupName)
                + " (id INTEGER PRIMARY KEY AUTOINCREMENT, imgname TEXT, imgpath TEXT, imgnote TEXT)");
        ContentValues values = new ContentValues();
        values.put("name", groupName);
        // The date is stored as text in day/month/year order.
        values.put("date", new SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.US).format(new Date()));
        values.put("thumbnail", thumbnail);
        // folder is not set, so the column default '' puts the new entry at the top level until
        // moveGroup changes it.
        db.insert(TABLE_DOCS, null, values);
    }

    public void addGroupPage(String groupName, String pageName, String imagePath) {
        ContentValues values = new ContentValues();
        values.put("imgname", pageName);
        values.put("imgpath", imagePath);
        // Every new page starts with this placeholder note.
        values.put("imgnote", "Insert text here...");
        getWritableDatabase().insert(table(groupName), null, values);
    }

    /** The documents and folders inside folder ("" for the top level). */
    public ArrayList<DocumentEntry> getGroups(String folder) {
        ArrayList<DocumentEntry> list = new ArrayList<>();
        // Columns are read by position, matching the onCreate order id, name, date, thumbnail,
        // folder; index 0, the id, is skipped.
        Cursor cursor = getReadableDatabase().rawQuery("SELECT * FROM alldocs WHERE folder = ?", new String[]{folder});
        while (cursor.moveToNext()) {
            DocumentEntry entry = new DocumentEntry();
            entry.name = cursor.getString(1);
            entry.date = cursor.getString(2);
            entry.thumbnail = cursor.getString(3);
            entry.parentFolder = cursor.getString(4);
            list.add(entry);
        }
        cursor.close();
        return list;
    }

    /** The pages of a document, in the order they were added; tableName is the name without spaces. */
    public ArrayList<DocumentEntry> getGroupDocuments(String tableName) {
        ArrayList<DocumentEntry> list = new ArrayList<>();
        // table() strips spaces again, so passing the full name with spaces reaches the same
        // table; ORDER BY id returns pages in insertion order because ids come from AUTOINCREMENT.
        Cursor cursor = getReadableDatabase().rawQuery("SELECT imgname, imgpath, imgnote FROM " + table(tableName) + " ORDER BY id", null);
        while (cursor.moveToNext()) {
            DocumentEntry entry = new DocumentEntry();
            entry.pageName = cursor.getString(0);
            entry.imagePath = cursor.getString(1);
            entry.text = cursor.getString(2);
            list.add(entry);
        }
        cursor.close();
        return list;
    }

    public void deleteGroupPage(String groupName, String pageName) {
        // Every row with this imgname is removed; the image file on disk is not touched here.
        getWritableDatabase().delete(table(groupName), "imgname = ?", new String[]{pageName});
    }

    /** Deletes a document: its alldocs row and its page table; documents inside it go to the top level. */
    public void deleteGroup(String groupName) {
        SQLiteDatabase db = getWritableDatabase();
        // The row is removed and the page table dropped, then the children are re-parented to ""
        // so that they still appear in getGroups("").
        db.delete(TABLE_DOCS, "name = ?", new String[]{groupName});
        db.execSQL("DROP TABLE IF EXISTS " + table(groupName));
        ContentValues values = new ContentValues();
        values.put("folder", "");
        db.update(TABLE_DOCS, values, "folder = ?", new String[]{groupName});
    }

    /**
     * Renames the alldocs row, then the page table, then the children's folder links, in that
     * order.
     */
    public void renameGroup(Context context, String oldName, String newName) {
        SQLiteDatabase db = getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("name", newName);
        db.update(TABLE_DOCS, values, "name = ?", new String[]{oldName});
        // ALTER TABLE runs only when the space-stripped names differ; renaming "My Doc" to "MyDoc"
        // keeps the same table.
        if (!table(oldName).equals(table(newName))) {
            db.execSQL("ALTER TABLE " + table(oldName) + " RENAME TO " + table(newName));
        }
        ContentValues children = new ContentValues();
        children.put("folder", newName);
        db.update(TABLE_DOCS, children, "folder = ?", new String[]{oldName});
    }

    /**
     * Sets the thumbnail column that getGroups returns as the entry's cover image.
     */
    public void updateGroupFirstImage(String groupName, String imagePath) {
        ContentValues values = new ContentValues();
        values.put("thumbnail", imagePath);
        getWritableDatabase().update(TABLE_DOCS, values, "name = ?", new String[]{groupName});
    }

    /**
     * folder holds the parent's name; "" puts the entry back at the top level.
     */
    public void moveGroup(String groupName, String folder) {
        ContentValues values = new ContentValues();
        values.put("folder", folder);
        getWritableDatabase().update(TABLE_DOCS, values, "name = ?", new String[]{groupName});
    }
}
