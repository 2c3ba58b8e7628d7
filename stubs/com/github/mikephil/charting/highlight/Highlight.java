// Stand-in for MPAndroidChart (not served by the registry): which value of which data set is
// highlighted, and where it was drawn.
package com.github.mikephil.charting.highlight;

public class Highlight {

    private final float x;
    private final float y;
    private final int dataSetIndex;

    public Highlight(float x, float y, int dataSetIndex) {
        this.x = x;
        this.y = y;
        this.dataSetIndex = dataSetIndex;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public int getDataSetIndex() {
        return dataSetIndex;
    }

    /** Same value of the same data set. */
    public boolean equalTo(Highlight other) {
        // Compares only the data set and x; the library also compares the stack and data index.
        return other != null && other.dataSetIndex == dataSetIndex && other.x == x;
    }

    @Override
    public String toString() {
        return "Highlight, x: " + x + ", y: " + y + ", dataSetIndex: " + dataSetIndex;
    }
}
