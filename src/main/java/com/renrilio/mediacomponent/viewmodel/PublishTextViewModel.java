/*
 * Holds the text being written as a data-binding field and turns submit and close clicks into
 * LiveData events: submit posts the current text itself, close posts true. back uses the base
 * class's notifyClose instead of the closeEvent LiveData.
 */
package com.renrilio.mediacomponent.viewmodel;

import android.app.Application;
import android.view.View;

import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import com.common.component.basiclib.viewmodel.BaseViewModel;
import com.common.component.basiclib.viewmodel.DisposableHolder;

public class PublishTextViewModel extends BaseViewModel {
    public ObservableField<String> text;
    public MutableLiveData<String> submittedText;
    public MutableLiveData<Boolean> closeEvent;

    public PublishTextViewModel(Application application) {
        super(application, new DisposableHolder());
        text = new ObservableField<>("");
        submittedText = new MutableLiveData<>();
        closeEvent = new MutableLiveData<>();
    }

    public void back(View view) {
        notifyClose();
    }

    /**
     * Posts whatever the field holds when clicked, including an empty string if nothing was typed.
     */
    public void onSubmitClick(View view) {
        submittedText.postValue(text.get());
    }

    public MutableLiveData<String> getSubmittedText() {
        return submittedText;
    }

    public MutableLiveData<Boolean> getCloseEvent() {
        return closeEvent;
    }

    public void setText(String content) {
        text.set(content);
    }

    /**
     * Lets the view handle closing through its observer, unlike back, which goes through the base
     * class.
     */
    public void onCloseClick(View view) {
        closeEvent.postValue(true);
    }
}
