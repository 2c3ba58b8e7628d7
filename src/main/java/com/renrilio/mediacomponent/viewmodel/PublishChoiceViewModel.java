package com.renrilio.mediacomponent.viewmodel;

import android.app.Application;
import android.view.View;

import androidx.lifecycle.n;

import com.common.component.basiclib.viewmodel.BaseViewModel;
import com.common.component.basiclib.viewmodel.DisposableHolder;

/**
 * Each publish option (text, video, article, camera) has its own event; back closes the screen
 * through the base class.
 */
public class PublishChoiceViewModel extends BaseViewModel {
    n<Boolean> videoEvent;
    n<Boolean> articleEvent;
    n<Boolean> cameraEvent;
    n<Boolean> textEvent;


    public PublishChoiceViewModel(Application application) {
        super(application, new DisposableHolder());
        cameraEvent = new n<>();
        videoEvent = new n<>();
        textEvent = new n<>();
        articleEvent = new n<>();
    }

    /**
     * Used as a click binding; the View argument is ignored.
     */
    public void onTextClick(View view) {
        textEvent.l(true);
    }

    public void onVideoClick(View view) {
        videoEvent.l(true);
    }

    public void onBackClick(View view) {
        notifyClose();
    }

    public void onArticleClick(View view) {
        articleEvent.l(true);
    }

    public n<Boolean> getVideoEvent() {
        return videoEvent;
    }

    public n<Boolean> getArticleEvent() {
        return articleEvent;
    }

    public n<Boolean> getCameraEvent() {
        return cameraEvent;
    }

    public n<Boolean> getTextEvent() {
        return textEvent;
    }

    public void onCameraClick(View view) {
        cameraEvent.l(true);
    }
}
