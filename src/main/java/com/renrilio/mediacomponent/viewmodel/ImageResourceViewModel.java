/*
 * Represents one picked image or video in a list, exposing its publish URI, a video flag and a
 * duration for binding. Preview and delete clicks become LiveData events that carry the item's
 * list position. The position must be set with setPosition when the row is bound, or clicks report
 * the default.
 */
package com.renrilio.mediacomponent.viewmodel;

import android.view.View;

import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import com.common.component.basiclib.bean.ItemTyped;
import com.renrilio.goskibase.basebean.share.ImageResource;

public class ImageResourceViewModel extends BaseObservable implements ItemTyped {
    public ObservableField<String> publishUri = new ObservableField<>();
    public ObservableField<String> videoTimes = new ObservableField<>("");
    public MutableLiveData<Integer> deleteEvent = new MutableLiveData<>();
    public MutableLiveData<Integer> previewEvent = new MutableLiveData<>();
    public ObservableField<Boolean> videoFlag = new ObservableField<>(false);
    /**
     * -1 means no position has been set; clicks before setPosition post -1.
     */
    private int position = -1;

    public void onPreviewClick(View view) {
        previewEvent.postValue(position);
    }

    public void onDeleteClick(View view) {
        deleteEvent.postValue(position);
    }

    private ImageResource imageResource;
    public ImageResourceViewModel (ImageResource imageResource) {
        this.imageResource = imageResource;
        // A null video path marks an image; any non-null path, even an empty one, marks a video
        // and also copies the duration. The publish URI is copied in both cases.
        if(imageResource.getVideoPath() == null) {
            publishUri.set(imageResource.getPublishUri());
            videoFlag.set(false);
        } else {
            videoFlag.set(true);
            publishUri.set(imageResource.getPublishUri());
            videoTimes.set(imageResource.getVideoTimes());
        }
    }

    public MutableLiveData<Integer> getDeleteEvent() {
        return this.deleteEvent;
    }
    public MutableLiveData<Integer> getPreviewEvent() {
        return this.previewEvent;
    }

    public String getPublishUri() {
        return this.publishUri.get();
    }

    /**
     * Reads the record live, unlike videoFlag, which is fixed at construction.
     */
    public boolean hasVideo() {
        return imageResource.getVideoPath() != null;
    }

    public void setPosition(int position) {
        this.position = position;
    }
    @Override
    public int getItemType() {
        return 1;
    }
}
