/*
 * Care-group model built on CircleTagDat with a selection flag; the constructor copies its
 * arguments into inherited fields, using showName for both display name and type name.
 */
package com.renrilio.logincomponent.model;

import com.renrilio.goskibase.basebean.circle.CircleTagDat;

public class CareGroup extends CircleTagDat {
    private boolean isChecked;

    public CareGroup(String img, String showName, String talkSlogon, String value) {
        super(img, showName, talkSlogon);
        setShowName(showName);
        setDesc(talkSlogon);
        setImg(img);
        setTypeName(showName);
        setValue(value);
    }

    public boolean isChecked() {
        return isChecked;
    }


    public void setChecked(boolean checked) {
        isChecked = checked;
    }
}
