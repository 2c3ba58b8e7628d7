/*
 * Records one turning point of a track as an index, an integer turn type and an altitude. It is
 * Serializable so it can be passed whole, and toString prints only the index and the turn type.
 */
package com.renrilio.goskibase.basebean.tracks;

import java.io.Serializable;

/*
 * 轨迹回转点
 * */
public class MarkBean implements Serializable {

    private int index;
    private int turnType;
    private double altitude;

    public double getAltitude() {
        return altitude;
    }

    public int getIndex() {
        return index;
    }

    public int getTurnType() {
        return turnType;
    }

    public void setAltitude(double altitude) {
        this.altitude = altitude;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setTurnType(int turnType) {
        this.turnType = turnType;
    }

    @Override
    public String toString() {
        // No separator is added between the two parts, so index 5 with turnType 2 prints
        // "index:5turnType:2".
        return "index:" + index + "turnType:" + turnType;
    }
}
