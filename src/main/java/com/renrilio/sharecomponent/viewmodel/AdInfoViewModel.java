/*
 * Wraps one ad record for data binding. It copies the record's cover and name into observable
 * fields at construction and keeps the record itself for callers.
 */
package com.renrilio.sharecomponent.viewmodel;

import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableField;

import com.common.component.basiclib.utils.CommonUtils;
import com.renrilio.goskibase.basebean.ADInfo;

public class AdInfoViewModel extends BaseObservable {

    public ObservableField<String> cover = new ObservableField<>("");

    public ObservableField<String> name = new ObservableField<>("");

    private ADInfo adInfo;

    /**
     * adInfo must be non-null, since its cover and name are read directly.
     */
    public AdInfoViewModel(ADInfo adInfo) {
        this.adInfo = adInfo;
        cover.set(adInfo.getCover());
        name.set(adInfo.getName());
    }

    public ADInfo getAdInfo() {
        return adInfo;
    }

    /**
     * Formats the name field's current value, so a later name.set changes the result.
     */
    public String getFormattedName() {
        return CommonUtils.removePrefixSymbol(name.get());
    }
}
