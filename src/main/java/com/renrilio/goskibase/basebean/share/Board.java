/*
 * Filter option pairing a shown name with a sent value; only the name has a setter, so relabelling
 * an option leaves the value sent unchanged.
 */
package com.renrilio.goskibase.basebean.share;

/**
 * A board filter option of the photo search (single board, double board...): shown name and the
 * value sent back as the "board" filter.
 */
public class Board {

    private String name;
    private String value;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }
}
