/*
 * Turns each photo-edit toolbar click (rotate, text, filter, crop) into its own Boolean LiveData
 * event, posting true so the view can open the matching tool. Back presses skip LiveData and go
 * through the base class's notifyClose. Each event has a separate LiveData, so observers subscribe
 * only to the actions they handle.
 */
package com.renrilio.mediacomponent.viewmodel;

import android.app.Application;
import android.view.View;

import androidx.lifecycle.MutableLiveData;

import com.common.component.basiclib.viewmodel.BaseViewModel;
import com.common.component.basiclib.viewmodel.DisposableHolder;

public class PhotoEditViewModel extends BaseViewModel {
    private MutableLiveData<Boolean> rotateEvent;
    private MutableLiveData<Boolean> textEvent;
    private MutableLiveData<Boolean> filterEvent;
    private MutableLiveData<Boolean> cropEvent;

    public PhotoEditViewModel(Application application) {
        super(application, new DisposableHolder());
        rotateEvent = new MutableLiveData<>();
        textEvent = new MutableLiveData<>();
        filterEvent = new MutableLiveData<>();
        cropEvent = new MutableLiveData<>();
    }

    /**
     * Unlike the other handlers, this posts no event and delegates to the base view model's close
     * notification.
     */
    public void back(View view) {
        notifyClose();
    }

    public MutableLiveData<Boolean> getRotateEvent() {
        return rotateEvent;
    }

    public MutableLiveData<Boolean> getTextEvent() {
        return textEvent;
    }

    public MutableLiveData<Boolean> getFilterEvent() {
        return filterEvent;
    }

    public void onRotateClick(View view) {
        rotateEvent.postValue(true);
    }

    public void onTextClick(View view) {
        textEvent.postValue(true);
    }

    public MutableLiveData<Boolean> getCropEvent() {
        return cropEvent;
    }

    public void onFilterClick(View view) {
        filterEvent.postValue(true);
    }

    public void onCropClick(View view) {
        cropEvent.postValue(true);
    }
}
