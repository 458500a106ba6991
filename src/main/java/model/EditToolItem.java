/*
 * Immutable value for one entry of the tool strip; the constructor sets its three public fields
 * once and callers read them directly.
 */
package model;

/**
 * One tool of the editor's tool strip: its icon, its id (1 to 9, which picks the action) and its
 * label.
 */
public final class EditToolItem {
    public final int icon;
    public final int id;
    public final String title;

    public EditToolItem(int icon, int id, String title) {
        this.icon = icon;
        this.id = id;
        this.title = title;
    }
}
