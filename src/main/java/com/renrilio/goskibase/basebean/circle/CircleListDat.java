/*
 * Describes a circle entry with text fields, an image, level and tag lists of CircleTagDat, and an
 * equipment code kept as a string that three boolean checks interpret.
 */
package com.renrilio.goskibase.basebean.circle;

import java.util.List;

public class CircleListDat {

    private String desc;
    private String name;
    private String img;
    private String equipment;
    private List<CircleTagDat> level;
    private List<CircleTagDat> tag;

    public String getDesc() {
        return desc;
    }

    public String getEquipment() {
        return equipment;
    }

    public String getImg() {
        return img;
    }

    public List<CircleTagDat> getLevel() {
        return level;
    }

    public String getName() {
        return name;
    }

    public List<CircleTagDat> getTag() {
        return tag;
    }

    /**
     * Compares exact strings, so a null or unmatched equipment makes this check and the other two
     * false. "3" matches only here, not in isSkis or isSnowboard, and the three checks can never
     * be true together.
     */
    public boolean isSelectAll() {
        return "3".equals(equipment);
    }

    public boolean isSkis() {
        return "2".equals(equipment);
    }

    public boolean isSnowboard() {
        return "1".equals(equipment);
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setEquipment(String equipment) {
        this.equipment = equipment;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setLevel(List<CircleTagDat> level) {
        this.level = level;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTag(List<CircleTagDat> tag) {
        this.tag = tag;
    }
}
