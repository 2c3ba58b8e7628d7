/*
 * Holds a ski resort's id, name and skiroad text for Java serialization. hongbao has a getter but
 * no setter, so code outside this class can only read it.
 */
package com.renrilio.goskibase.basebean.tracks;

import java.io.Serializable;

public class SkiResortDat implements Serializable {
    private int hongbao;

    private long id;

    private String name;

    private String skiroad;
    public int getHongbao() {
        return hongbao;
    }
    public long getId() {
        return id;
    }
    public void setId(long id) {
        this.id = id;
    }
    public String getName() {
        return name;
    }
    public void setName(String name) {
        this.name = name;
    }
    public String getSkiroad() {
        return skiroad;
    }
    public void setSkiroad(String skiroad) {
        this.skiroad = skiroad;
    }
}
