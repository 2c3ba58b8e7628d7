/*
 * Receives a photo and its new checked state from the ski-field day adapters' checkboxes.
 */
package com.renrilio.sharecomponent.listener;

import com.renrilio.goskibase.basebean.circle.SkiFieldDetailPhoto;

/**
 * @Description : 照片的选择回调
 */
public interface PhotoCheckListener  {

    void onPhotoChecked(SkiFieldDetailPhoto item, boolean checked);

}
