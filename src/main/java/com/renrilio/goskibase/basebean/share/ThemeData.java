/*
 * Plain holder for a theme's tag, flag, name, description and picture count, with one getter and
 * one setter per field and no other logic.
 */
package com.renrilio.goskibase.basebean.share;

public class ThemeData {

    private String tag;
    private String flag;
    private String name;
    private String description;
    /**
     * An int, so it reads 0 rather than null when never set.
     */
    private int picNum;

    public String getDescription() {
        return description;
    }

    public String getFlag() {
        return flag;
    }

    public String getName() {
        return name;
    }

    public int getPicNum() {
        return picNum;
    }

    public String getTag() {
        return tag;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPicNum(int picNum) {
        this.picNum = picNum;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}
