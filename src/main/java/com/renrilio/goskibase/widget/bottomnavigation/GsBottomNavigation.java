/*
 * Configures the library's tab bar once in the constructor and turns the app's tab items into the
 * library's own.
 */
package com.renrilio.goskibase.widget.bottomnavigation;

import android.content.Context;
import android.util.AttributeSet;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;

/**
 * The app's bottom tab bar: a fixed-mode BottomNavigationBar on a white background that takes
 * the app's BottomNavigationItem tabs.
 */
public class GsBottomNavigation extends BottomNavigationBar {

    public GsBottomNavigation(Context context) {
        // Chains to the two-argument constructor so both paths get the same setup.
        this(context, null);
    }

    public GsBottomNavigation(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMode(MODE_FIXED);
        setBackgroundStyle(BACKGROUND_STYLE_STATIC);
        // Passes a colour resource id, not a colour value.
        setBarBackgroundColor(android.R.color.white);
    }

    /**
     * Adds the tab; call initialise() once all tabs are added.
     */
    public GsBottomNavigation addItem(BottomNavigationItem item) {
        // Fully qualified because this package has its own class with the same simple name.
        com.ashokvarma.bottomnavigation.BottomNavigationItem tab =
                new com.ashokvarma.bottomnavigation.BottomNavigationItem(item.getIconResource(), item.getTitle());
        // A value of 0 means not set, so the library's default colour stays.
        if (item.getActiveColor() != 0) {
            tab.setActiveColorResource(item.getActiveColor());
        }
        if (item.getInactiveColor() != 0) {
            tab.setInActiveColorResource(item.getInactiveColor());
        }
        // Resolves to the library's overload that takes its own item type, not to this method.
        addItem(tab);
        // Returns this so several tabs can be added in a chain before initialise().
        return this;
    }
}
