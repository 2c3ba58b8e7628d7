// Stand-in for AndroidAutoSize (me.jessyan:autosize, not served by the registry): an activity that
// implements this is scaled to its own design size instead of the app's.
package me.jessyan.autosize.internal;

public interface CustomAdapt {
    /** True to scale by the screen's width, false by its height. */
    boolean isBaseOnWidth();

    /** The design width (or height) in dp the screen is drawn for; 0 uses the app's design size. */
    float getSizeInDp();
}
