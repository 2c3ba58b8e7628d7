/*
 * Binds a theme record by copying name, description and flag into observable fields once at
 * construction. getTag and getName read the record directly, so they reflect later record changes
 * while the fields do not.
 */
package com.renrilio.mediacomponent.viewmodel;

import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableField;

import com.renrilio.goskibase.basebean.share.ThemeData;

public class ThemeItemViewModel extends BaseObservable {
    public ObservableField<String> name = new ObservableField<>("");
    public ObservableField<String> description = new ObservableField<>("");
    public ObservableField<String> flag = new ObservableField<>("");
    ThemeData themeData;

    /**
     * themeData must be non-null, since it is dereferenced immediately.
     */
    public ThemeItemViewModel(ThemeData themeData) {
        this.themeData = themeData;
        this.name.set(themeData.getName());
        this.description.set(themeData.getDescription());
        this.flag.set(themeData.getFlag());
    }

    public String getTag() {
        return themeData.getTag();
    }

    public String getName() {
        return themeData.getName();
    }
}
