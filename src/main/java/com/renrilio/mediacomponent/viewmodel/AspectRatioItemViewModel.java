/*
 * Binds one crop aspect-ratio option to a list item. The constructor copies the ratio's image
 * resource and title into observable fields for data binding, and keeps the ratio so the caller
 * can read back which option an item stands for.
 */
package com.renrilio.mediacomponent.viewmodel;

import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableField;

import com.renrilio.mediacomponent.model.CropAspectRatio;

public class AspectRatioItemViewModel extends BaseObservable {
    public ObservableField<Integer> imageSource = new ObservableField<>(0);
    public ObservableField<String> title = new ObservableField<String>("");

    /**
     * Kept so that getAspectRatio can hand back the same option that supplied the image and title.
     */
    CropAspectRatio aspectRatio;

    public AspectRatioItemViewModel(CropAspectRatio aspectRatio) {
        this.aspectRatio = aspectRatio;

        imageSource.set(aspectRatio.getImageSource());
        title.set(aspectRatio.getTitle());
    }

    public CropAspectRatio getAspectRatio() {
        return aspectRatio;
    }

}
