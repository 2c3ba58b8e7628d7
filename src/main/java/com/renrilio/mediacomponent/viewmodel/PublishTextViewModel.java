package com.renrilio.mediacomponent.viewmodel;

import android.app.Application;
import android.view.View;

import androidx.databinding.ObservableField;
import androidx.lifecycle.n;

import com.common.component.basiclib.viewmodel.BaseViewModel;
import com.common.component.basiclib.viewmodel.DisposableHolder;

/**
 * submittedText receives the current text on submit; closeEvent and back are two separate ways to
 * leave the screen.
 */
public class PublishTextViewModel extends BaseViewModel {
    public ObservableField<String> text;
    public n<String> submittedText;
    public n<Boolean> closeEvent;

    public PublishTextViewModel(Application application) {
        super(application, new DisposableHolder());
        text = new ObservableField<>("");
        submittedText = new n<>();
        closeEvent = new n<>();
    }

    public void back(View view) {
        notifyClose();
    }

    /**
     * Publishes the text exactly as it is, even when it is empty.
     */
    public void onSubmitClick(View view) {
        submittedText.l(text.get());
    }

    public n<String> getSubmittedText() {
        return submittedText;
    }

    public n<Boolean> getCloseEvent() {
        return closeEvent;
    }

    public void setText(String content) {
        text.set(content);
    }

    public void onCloseClick(View view) {
        closeEvent.l(true);
    }
}
