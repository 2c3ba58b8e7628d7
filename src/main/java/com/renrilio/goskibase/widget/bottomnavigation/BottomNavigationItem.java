/*
 * Plain holder for one tab's settings, read by GsBottomNavigation.addItem when it builds the
 * library's tab.
 */
package com.renrilio.goskibase.widget.bottomnavigation;

/**
 * One tab of GsBottomNavigation: an id the screen knows it by, its title, icon and the colour
 * resources of its active and inactive states.
 */
public class BottomNavigationItem {

    private final int id;
    private final String title;
    /**
     * Drawable resource id; 0 until it is set.
     */
    private int iconResource;
    /**
     * Colour resource id; 0 means not set, and GsBottomNavigation then keeps the library default.
     */
    private int activeColor;
    private int inactiveColor;

    public BottomNavigationItem(int id, String title) {
        this.id = id;
        this.title = title;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public int getIconResource() {
        return iconResource;
    }

    public void setIconResource(int iconResource) {
        this.iconResource = iconResource;
    }

    public int getActiveColor() {
        return activeColor;
    }

    /**
     * A colour resource id.
     */
    public void setActiveColor(int activeColor) {
        this.activeColor = activeColor;
    }

    public int getInactiveColor() {
        return inactiveColor;
    }

    /**
     * A colour resource id.
     */
    public void setInactiveColor(int inactiveColor) {
        this.inactiveColor = inactiveColor;
    }
}
