/*
 * Turns the four publish options (text, video, article, camera) into separate Boolean LiveData
 * events that post true on click, and sends back presses to the base class's notifyClose. The view
 * subscribes through the getters to learn which option was chosen.
 */
package com.renrilio.mediacomponent.viewmodel;

import android.app.Application;
import android.view.View;

import androidx.lifecycle.MutableLiveData;

import com.common.component.basiclib.viewmodel.BaseViewModel;
import com.common.component.basiclib.viewmodel.DisposableHolder;

public class PublishChoiceViewModel extends BaseViewModel {
    /**
     * The fields are package-private, so code in the same package can also reach them without the
     * getters.
     */
    MutableLiveData<Boolean> videoEvent;
    MutableLiveData<Boolean> articleEvent;
    MutableLiveData<Boolean> cameraEvent;
    MutableLiveData<Boolean> textEvent;


    public PublishChoiceViewModel(Application application) {
        super(application, new DisposableHolder());
        cameraEvent = new MutableLiveData<>();
        videoEvent = new MutableLiveData<>();
        textEvent = new MutableLiveData<>();
        articleEvent = new MutableLiveData<>();
    }

    public void onTextClick(View view) {
        textEvent.postValue(true);
    }

    public void onVideoClick(View view) {
        videoEvent.postValue(true);
    }

    public void onBackClick(View view) {
        notifyClose();
    }

    public void onArticleClick(View view) {
        articleEvent.postValue(true);
    }

    public MutableLiveData<Boolean> getVideoEvent() {
        return videoEvent;
    }

    public MutableLiveData<Boolean> getArticleEvent() {
        return articleEvent;
    }

    public MutableLiveData<Boolean> getCameraEvent() {
        return cameraEvent;
    }

    public MutableLiveData<Boolean> getTextEvent() {
        return textEvent;
    }

    public void onCameraClick(View view) {
        cameraEvent.postValue(true);
    }
}
