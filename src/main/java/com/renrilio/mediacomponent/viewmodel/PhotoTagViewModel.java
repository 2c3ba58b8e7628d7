/*
 * Holds one tag string as a data-binding field that starts empty; setTag writes to it directly, so
 * bound views show the new value at once.
 */
package com.renrilio.mediacomponent.viewmodel;

import android.app.Application;

import androidx.databinding.ObservableField;

import com.common.component.basiclib.viewmodel.BaseViewModel;
import com.common.component.basiclib.viewmodel.DisposableHolder;

public class PhotoTagViewModel extends BaseViewModel {
    public ObservableField<String> tag;

    public PhotoTagViewModel(Application application) {
        super(application, new DisposableHolder());
        tag = new ObservableField<>("");
    }

    public void setTag(String value) {
        tag.set(value);
    }
}
