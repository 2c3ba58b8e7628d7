/*
 * Exposes a circle tag group with its title and a bindable expanded flag, which is taken from the
 * constructor argument.
 */
package com.renrilio.sharecomponent.viewmodel;

import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableField;

import com.common.component.basiclib.utils.StringUtils;
import com.renrilio.goskibase.basebean.circle.CircleTagDat;
import com.renrilio.sharecomponent.model.CircleGroupDat;

import java.util.ArrayList;
import java.util.List;

public class CircleGroupViewModel extends BaseObservable {
    //数据
    CircleGroupDat groupDat;
    //UI
    public ObservableField<Boolean> expanded=new ObservableField<>(false);

    public CircleGroupViewModel(CircleGroupDat dat,boolean expand) {
        groupDat = dat;
        expanded.set(expand);
    }

    /**
     * A null group gives a fresh empty list; otherwise the group's own list is returned as is.
     */
    public List<CircleTagDat> getTags() {
        if (groupDat == null) return new ArrayList<>();
        return groupDat.getGroupData();
    }

    /**
     * A null group or a null title both give an empty string.
     */
    public String getGroupTitle() {
        if (groupDat == null) return "";
        return StringUtils.nullToEmpty(groupDat.getGroupTitle());
    }
}
