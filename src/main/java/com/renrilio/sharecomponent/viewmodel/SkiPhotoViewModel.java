/*
 * Binds one ski field photo thumbnail and reports taps to a listener. The picture URL is read once
 * at construction, and onClick hands the whole photo object to the listener's onPhotoSelected.
 */
package com.renrilio.sharecomponent.viewmodel;

import android.view.View;

import androidx.databinding.BaseObservable;

import com.renrilio.goskibase.basebean.circle.SkiFieldDetailPhoto;
import com.renrilio.sharecomponent.listener.PhotoSelectListener;

public class SkiPhotoViewModel extends BaseObservable {
    private PhotoSelectListener handler;
    private String picUrl;

    private SkiFieldDetailPhoto photo;

    public SkiPhotoViewModel(SkiFieldDetailPhoto photo, PhotoSelectListener handler) {
        picUrl = photo.getPic();
        this.photo = photo;
        this.handler = handler;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void onClick(View v) {
        handler.onPhotoSelected(photo);
    }
}
