/*
 * Turns a confirm click into a Boolean LiveData event: onConfirmClick posts true and the view
 * observes confirmEvent, which is public and also available through its getter. No false value is
 * ever posted.
 */
package com.renrilio.mediacomponent.viewmodel;

import android.app.Application;
import android.view.View;

import androidx.lifecycle.MutableLiveData;

import com.common.component.basiclib.viewmodel.BaseViewModel;
import com.common.component.basiclib.viewmodel.DisposableHolder;

public class CropPhotoViewModel extends BaseViewModel {
    public MutableLiveData<Boolean> confirmEvent;

    public CropPhotoViewModel(Application application) {
        super(application, new DisposableHolder());
        confirmEvent = new MutableLiveData<>();
    }

    public void onConfirmClick(View view) {
        confirmEvent.postValue(true);
    }

    public MutableLiveData<Boolean> getConfirmEvent() {
        return confirmEvent;
    }
}
