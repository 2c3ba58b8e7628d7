/*
 * Holds a path string with an optional map of string parameters and an integer flag. The
 * one-argument constructor leaves params null, and neither constructor sets flag, so it starts at
 * 0 until setFlag is called.
 */
package com.renrilio.goskibase.basebean.ad;

import java.util.HashMap;

public class LinkData {
    private String path;
    private HashMap<String, String> params;
    private int flag;

    public LinkData(String path) {
        this.path = path;
    }

    public LinkData(String path, HashMap<String, String> params) {
        this.path = path;
        this.params = params;
    }

    public int getFlag() {
        return flag;
    }

    public HashMap<String, String> getParams() {
        return params;
    }

    public String getPath() {
        return path;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public void setParams(HashMap<String, String> params) {
        this.params = params;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
