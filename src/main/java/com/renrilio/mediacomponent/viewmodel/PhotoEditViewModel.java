package com.renrilio.mediacomponent.viewmodel;

import android.app.Application;
import android.view.View;

import androidx.lifecycle.n;

import com.common.component.basiclib.viewmodel.BaseViewModel;
import com.common.component.basiclib.viewmodel.DisposableHolder;

/**
 * Each edit tool (rotate, text, filter, crop) has its own event, set to true by its click binding.
 */
public class PhotoEditViewModel extends BaseViewModel {
    private n<Boolean> rotateEvent;
    private n<Boolean> textEvent;
    private n<Boolean> filterEvent;
    private n<Boolean> cropEvent;

    public PhotoEditViewModel(Application application) {
        super(application, new DisposableHolder());
        rotateEvent = new n<>();
        textEvent = new n<>();
        filterEvent = new n<>();
        cropEvent = new n<>();
    }

    /**
     * Closes the screen through the base class.
     */
    public void back(View view) {
        notifyClose();
    }

    public n<Boolean> getRotateEvent() {
        return rotateEvent;
    }

    public n<Boolean> getTextEvent() {
        return textEvent;
    }

    public n<Boolean> getFilterEvent() {
        return filterEvent;
    }

    public void onRotateClick(View view) {
        rotateEvent.l(true);
    }

    public void onTextClick(View view) {
        textEvent.l(true);
    }

    public n<Boolean> getCropEvent() {
        return cropEvent;
    }

    public void onFilterClick(View view) {
        filterEvent.l(true);
    }

    public void onCropClick(View view) {
        cropEvent.l(true);
    }
}
