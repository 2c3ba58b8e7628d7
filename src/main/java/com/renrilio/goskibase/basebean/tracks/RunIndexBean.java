/*
 * Stores a start and end index pair for a run, and the class is Serializable. Nothing checks the
 * order or range of the two values, and the no-argument constructor leaves both at 0.
 */
package com.renrilio.goskibase.basebean.tracks;

import java.io.Serializable;

/*
 * 雪道索引
 * */
public class RunIndexBean implements Serializable {

    private int fromIndex;
    private int endIndex;

    public int getEndIndex() {
        return endIndex;
    }

    public int getFromIndex() {
        return fromIndex;
    }

    public void setEndIndex(int endIndex) {
        this.endIndex = endIndex;
    }

    public void setFromIndex(int fromIndex) {
        this.fromIndex = fromIndex;
    }

    public RunIndexBean() {
    }

    public RunIndexBean(int fromIndex, int endIndex) {
        this.fromIndex = fromIndex;
        this.endIndex = endIndex;
    }
}
