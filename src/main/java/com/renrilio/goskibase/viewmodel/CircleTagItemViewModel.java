/*
 * Adapts one circle tag for a selectable list item. Image, name and follow state are read from the
 * wrapped tag on each call, while the checked flag is fixed when the item is built.
 */
package com.renrilio.goskibase.viewmodel;

import com.renrilio.goskibase.basebean.circle.CircleTagDat;

public class CircleTagItemViewModel extends androidx.databinding.BaseObservable {


    CircleTagDat circleTag;

    public boolean isChecked() {
        return checked;
    }

    /**
     * Only the constructor sets this, and there is no setter, so changing the checked state means
     * building a new item.
     */
    private boolean checked;

    public CircleTagItemViewModel(CircleTagDat circleTag,boolean checked) {
        this.circleTag = circleTag;
        this.checked=checked;

    }

    public CircleTagDat getCircleTag() {
        return circleTag;
    }

    public String getImg() {
        return circleTag.getImg();
    }

    public String getShowName() {
        return circleTag.getShowName();
    }

    public boolean hasFollowed() {
        return circleTag.hasFollowed();
    }
}
