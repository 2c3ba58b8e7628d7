/*
 * Signals that the video cover screen is done. A confirm click posts true to finished, which
 * observers can use to close the screen; no other state is kept.
 */
package com.renrilio.mediacomponent.viewmodel;

import android.app.Application;
import android.view.View;

import androidx.lifecycle.MutableLiveData;

import com.common.component.basiclib.viewmodel.BaseViewModel;
import com.common.component.basiclib.viewmodel.DisposableHolder;

public class VideoCoverViewModel extends BaseViewModel {
    public MutableLiveData<Boolean> finished = new MutableLiveData<>();

    public VideoCoverViewModel(Application application) {
        super(application, new DisposableHolder());
    }

    public MutableLiveData<Boolean> getFinished() {
        return finished;
    }


    /**
     * Bound as a click handler. Each click posts true again, even if finished already holds true.
     */
    public void onConfirm(View view) {
        this.finished.postValue(true);
    }

}
