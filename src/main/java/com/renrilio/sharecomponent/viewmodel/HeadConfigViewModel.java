/*
 * Wraps a HeadConfig and copies its title into a bindable field once at construction. Later
 * changes to the config do not reach title, while getConfig returns the wrapped object itself.
 */
package com.renrilio.sharecomponent.viewmodel;

import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableField;

import com.renrilio.goskibase.basebean.version.HeadConfig;

public class HeadConfigViewModel extends BaseObservable {
    private HeadConfig config;

    public ObservableField<String> title = new ObservableField<>("");
    public HeadConfigViewModel(HeadConfig config) {
        title.set(config.getTitle());
        this.config = config;
    }

    public HeadConfig getConfig() {
        return config;
    }
}
