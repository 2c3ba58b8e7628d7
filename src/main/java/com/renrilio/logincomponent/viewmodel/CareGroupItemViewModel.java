/*
 * Wraps a CareGroup model as a data-binding row in a typed list. Its image, description, value and
 * display name are read from that model, and so is its checked state. setChecked writes straight
 * into the model, so any other holder of the same CareGroup sees the change.
 */
package com.renrilio.logincomponent.viewmodel;

import androidx.databinding.BaseObservable;

import com.common.component.basiclib.bean.ItemTyped;
import com.renrilio.logincomponent.model.CareGroup;

public class CareGroupItemViewModel extends BaseObservable implements ItemTyped {
    CareGroup careGroup;

    public CareGroupItemViewModel(CareGroup careGroup) {
        this.careGroup = careGroup;
    }

    public String getImageUrl() {
        return careGroup.getImg();
    }

    /**
     * 获取用户群体描述
     */
    public String getDescription() {
        return careGroup.getDesc();
    }

    /**
     * 获取用户群体值
     */
    public String getValue() {
        return careGroup.getValue();
    }

    /**
     * 获取用户群体展示名
     */
    public String getDisplayName() {
        return careGroup.getShowName();
    }

    public boolean isChecked() {
        return careGroup.isChecked();
    }

    public void setChecked(boolean checked) {
        careGroup.setChecked(checked);
    }

    @Override
    public int getItemType() {
        return 2;
    }
}
