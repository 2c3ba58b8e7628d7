/*
 * Holds a single read-only picture URL; nothing in the class sets it.
 */
package com.renrilio.goskibase.basebean.ad;

/**
 * A single advertisement picture (the smart-device page banner): its URL.
 */
public class ADImage {

    private String url;

    public String getUrl() {
        return url;
    }
}
