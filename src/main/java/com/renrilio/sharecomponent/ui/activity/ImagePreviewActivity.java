/*
 * Uses GPreviewActivity's image preview with this module's own layout.
 */
package com.renrilio.sharecomponent.ui.activity;

import com.renrilio.goskibase.widget.previewlibrary.GPreviewActivity;
import com.renrilio.sharecomponent.R;

public class ImagePreviewActivity extends GPreviewActivity {

    @Override
    public int setContentLayout() {
        return R.layout.share_activity_image_preview;
    }
}
