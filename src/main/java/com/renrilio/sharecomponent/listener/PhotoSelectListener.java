/*
 * Callback receiving one SkiFieldDetailPhoto through its single method, onPhotoSelected.
 */
package com.renrilio.sharecomponent.listener;

import com.renrilio.goskibase.basebean.circle.SkiFieldDetailPhoto;

public interface PhotoSelectListener  {
    //选择变更
    void onPhotoSelected( SkiFieldDetailPhoto item );

}
