/*
 * Holds two data-binding flags for the media chooser, previewEnabled and multiSelect, and turns a
 * choose click into a LiveData event that posts true. The setters write straight into the
 * observable fields, so bound views update at once without a LiveData round trip.
 */
package com.renrilio.mediacomponent.viewmodel;

import android.app.Application;
import android.view.View;

import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import com.common.component.basiclib.viewmodel.BaseViewModel;
import com.common.component.basiclib.viewmodel.DisposableHolder;

public class MediaChoiceViewModel extends BaseViewModel {
    public ObservableField<Boolean> previewEnabled;
    public ObservableField<Boolean> multiSelect;
    private MutableLiveData<Boolean> chooseEvent;

    public MediaChoiceViewModel(Application application) {
        super(application, new DisposableHolder());
        // Preview starts off and multiple selection starts on, until the setters change them.
        previewEnabled = new ObservableField<>(false);
        multiSelect = new ObservableField<>(true);
        chooseEvent = new MutableLiveData<>();
    }

    public void onChooseClick(View view) {
        chooseEvent.postValue(true);
    }

    public MutableLiveData<Boolean> getChooseEvent() {
        return chooseEvent;
    }

    public void setMultiSelect(boolean select) {
        multiSelect.set(select);
    }

    /**
     * Takes a boxed Boolean, so a null argument is stored as is and the field then holds null
     * rather than false.
     */
    public void setPreviewEnabled(Boolean enabled) {
        previewEnabled.set(enabled);
    }
}
