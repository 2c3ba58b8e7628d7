/*
 * Wraps one SkillLevel for data binding: the desc, show name and type name getters and the checked
 * flag read and write through to the wrapped model, while the selected flag lives only in this
 * view model. Every method except the selected pair dereferences skillLevel, so a null argument to
 * the constructor fails with a NullPointerException on first use.
 */
package com.renrilio.logincomponent.viewmodel;

import com.renrilio.logincomponent.model.SkillLevel;

public class SkillLevelViewModel extends androidx.databinding.BaseObservable {

    private SkillLevel skillLevel;
    private boolean selected;

    public SkillLevelViewModel(SkillLevel skillLevel) {
        this.skillLevel = skillLevel;

    }



    public String getDesc() {
        return skillLevel.getDesc();
    }

    public String getShowName() {
        return skillLevel.getShowName();
    }

    public String getTypeName() {
        return skillLevel.getTypeName();
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setChecked(boolean isChecked) {
        skillLevel.setChecked(isChecked);
    }

    public boolean isChecked() {

        return skillLevel.isChecked();


    }
}
