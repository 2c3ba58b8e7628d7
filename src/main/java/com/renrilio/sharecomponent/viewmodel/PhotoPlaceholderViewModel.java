/*
 * Stands for a photo slot with no content; the constructor takes a photo but keeps nothing from
 * it.
 */
package com.renrilio.sharecomponent.viewmodel;

import androidx.databinding.BaseObservable;

import com.renrilio.goskibase.basebean.circle.SkiFieldDetailPhoto;

public class PhotoPlaceholderViewModel extends BaseObservable {

    public PhotoPlaceholderViewModel(SkiFieldDetailPhoto photo) {

    }


}
