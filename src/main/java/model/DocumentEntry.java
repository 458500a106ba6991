/*
 * A plain holder filled by AdHelper: getGroups sets the alldocs fields and getGroupDocuments the
 * page fields, so an instance normally uses only one group; AdHelper never sets pageData.
 */
package model;

import android.graphics.Bitmap;

/**
 * One row of the document list (an alldocs row) or one page of a document (a row of its table).
 */
public class DocumentEntry {
    // alldocs: name, creation date, cover image path, parent folder ("" at top level)
    public String name;
    public String date;
    public String thumbnail;
    public String parentFolder;
    // page table: key (imgname), image file (imgpath), note HTML (imgnote)
    public String pageName;
    public String imagePath;
    public String text;
    // the page's decoded image, on screens that keep pages in memory
    public Bitmap pageData;
}
