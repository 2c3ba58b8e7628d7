/*
 * Wraps an ADInfo in data-binding fields: the constructor copies the share picture, cover, name
 * and a count label once, so later changes to the ADInfo do not reach these fields, and getAdInfo
 * returns the original object.
 */
package com.renrilio.trackscomponent.viewmodel;

import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableField;

import com.renrilio.goskibase.basebean.ADInfo;

public class ADViewModel extends BaseObservable {
    public ObservableField<String> sharePic = new ObservableField<>("");
    public ObservableField<String> cover = new ObservableField<>("");
    public ObservableField<String> subtitle = new ObservableField<>("");
    public ObservableField<String> name = new ObservableField<>("");
    private ADInfo adInfo;
    public ADViewModel(ADInfo adInfo) {
        this.adInfo = adInfo;
        this.sharePic.set(adInfo.getNewSharePic());
        this.cover.set(adInfo.getCover());
        // The subtitle wraps the item count in a fixed label, e.g. a count of 5 becomes "共5个".
        this.subtitle.set("共"+adInfo.getNum()+"个");
        this.name.set(adInfo.getName());
    }

    public ADInfo getAdInfo() {
        return adInfo;
    }
}
