/*
 * Pairs a clothing name with its list of color descriptions. The getters and setters store and
 * return the same references without copying.
 */
package com.renrilio.goskibase.basebean.share;

import java.util.List;

public class ClothDesc {
    private String name;
    private List<ColorDesc> color;

    public List<ColorDesc> getColor() {
        return color;
    }

    public String getName() {
        return name;
    }

    public void setColor(List<ColorDesc> color) {
        this.color = color;
    }

    public void setName(String name) {
        this.name = name;
    }
}
