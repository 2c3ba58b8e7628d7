/*
 * Holds state for the video crop screen. It has an observable cropping flag for data binding, so
 * the layout can show progress while a crop runs. A finished signal is posted when the user
 * confirms.
 */
package com.renrilio.mediacomponent.viewmodel;

import android.app.Application;
import android.view.View;

import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import com.common.component.basiclib.viewmodel.BaseViewModel;
import com.common.component.basiclib.viewmodel.DisposableHolder;

public class VideoCropViewModel extends BaseViewModel {

    private MutableLiveData<Boolean> finished = new MutableLiveData<>();
    /**
     * Starts false and changes only through setCropping, which the code running the crop calls
     * around the operation.
     */
    public ObservableField<Boolean> cropping = new ObservableField<>(false);

    public VideoCropViewModel(Application application) {
        super(application, new DisposableHolder());
    }

    public MutableLiveData<Boolean> getFinished() {
        return finished;
    }

    /**
     * Bound as a click handler. It only posts the finished signal; it does not check cropping.
     */
    public void onConfirm(View view) {
        this.finished.postValue(true);
    }

    public void setCropping(boolean isCropping) {
        this.cropping.set(isCropping);
    }
}
