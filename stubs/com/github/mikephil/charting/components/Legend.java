// Stand-in for MPAndroidChart (not served by the registry): the legend drawn below the chart, a
// colour square and the label of each labelled data set.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {

    /** Size of the colour square in dp. */
    private final float mFormSize = 8f;

    public Legend() {
        // These stay in dp; the library converts them to pixels.
        mTextSize = 10f;
        mXOffset = 5f;
        mYOffset = 3f;
    }

    public float getFormSize() {
        return mFormSize;
    }
}
