/*
 * State for one speaker row: an observable display name and a selected flag, which start as empty
 * and false until SpeakerListViewModel.buildSpeakerItems sets them; each instance gets its own
 * BaseModel.
 */
package com.renrilio.trackscomponent.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.common.component.basiclib.viewmodel.BaseModel;
import com.common.component.basiclib.viewmodel.BaseViewModel;

public class SpeakerListItemViewModel extends BaseViewModel {
    public ObservableField<String> name = new ObservableField<>("");
    public ObservableField<Boolean> selected = new ObservableField<>(false);
    public SpeakerListItemViewModel(@NonNull Application application) {
        super(application, new BaseModel());
    }
}
