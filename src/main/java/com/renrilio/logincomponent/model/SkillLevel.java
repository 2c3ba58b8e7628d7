/*
 * Skill-level item built on CircleTagDat: image, level and slogan go to the parent, and a separate
 * checked flag tracks selection.
 */
package com.renrilio.logincomponent.model;

import com.renrilio.goskibase.basebean.circle.CircleTagDat;

public class SkillLevel extends CircleTagDat {
    private boolean isChecked;

    public SkillLevel(String img, String level, String slogon) {
        super(img, level, slogon);
    }

    public boolean isChecked() {
        return isChecked;
    }


    public void setChecked(boolean checked) {
        isChecked = checked;
    }
}
