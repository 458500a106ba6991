/*
 * One drawer row's title and icon value, both set by the constructor.
 */
package model;

/**
 * One row of the main screen's drawer: its title and icon.
 */
public class DrawerItem {
    public String name;
    public int icon;

    public DrawerItem(String name, int icon) {
        this.name = name;
        this.icon = icon;
    }
}
