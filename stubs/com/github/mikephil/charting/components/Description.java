// Stand-in for MPAndroidChart (not served by the registry): the description text drawn in the
// chart's bottom-right corner.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {

    private final String mText = "Description Label";

    public Description() {
        // Stays in dp; the library converts it to pixels.
        mTextSize = 8f;
    }

    public String getText() {
        return mText;
    }
}
