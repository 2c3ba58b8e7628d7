package com.renrilio.mediacomponent.viewmodel;

import android.app.Application;
import android.view.View;

import androidx.lifecycle.n;

import com.common.component.basiclib.viewmodel.BaseViewModel;
import com.common.component.basiclib.viewmodel.DisposableHolder;

/**
 * Exposes a confirmEvent that is set to true when the user confirms.
 */
public class CropPhotoViewModel extends BaseViewModel {
    public n<Boolean> confirmEvent;

    public CropPhotoViewModel(Application application) {
        super(application, new DisposableHolder());
        confirmEvent = new n<>();
    }

    /**
     * Used as a click binding; the View argument is ignored.
     */
    public void onConfirmClick(View view) {
        confirmEvent.l(true);
    }

    public n<Boolean> getConfirmEvent() {
        return confirmEvent;
    }
}
