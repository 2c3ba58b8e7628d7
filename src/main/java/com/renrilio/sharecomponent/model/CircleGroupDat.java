/*
 * Holds one group of circle tags: a title, the tag list, and two display switches, one for an
 * arrow and one for an icon. Values come from the constructor and can be replaced through setters;
 * nothing is checked.
 */
package com.renrilio.sharecomponent.model;

import com.renrilio.goskibase.basebean.circle.CircleTagDat;

import java.util.List;

public class CircleGroupDat {

    // 是否展示箭头
    private boolean hasFlag;

    // 组名
    private String groupTitle;

    // 组数据
    private List<CircleTagDat> groupData;

    // 是否显示icon
    private boolean showIcon;

    public CircleGroupDat(boolean hasFlag, String groupTitle, List<CircleTagDat> groupData, boolean showIcon) {
        this.hasFlag = hasFlag;
        this.groupTitle = groupTitle;
        // The caller's list is kept by reference, so later changes to it are seen through
        // getGroupData.
        this.groupData = groupData;
        this.showIcon = showIcon;
    }

    public List<CircleTagDat> getGroupData() {
        return groupData;
    }

    public String getGroupTitle() {
        return groupTitle;
    }

    public boolean isHasFlag() {
        return hasFlag;
    }

    public boolean isShowIcon() {
        return showIcon;
    }

    public void setGroupData(List<CircleTagDat> groupData) {
        this.groupData = groupData;
    }

    public void setGroupTitle(String groupTitle) {
        this.groupTitle = groupTitle;
    }

    public void setHasFlag(boolean hasFlag) {
        this.hasFlag = hasFlag;
    }

    public void setShowIcon(boolean showIcon) {
        this.showIcon = showIcon;
    }
}
