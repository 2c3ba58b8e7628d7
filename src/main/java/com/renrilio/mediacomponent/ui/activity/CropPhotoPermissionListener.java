/*
 * Confirm callback for a permission prompt. Tapping sure calls the crop activity's
 * requestPhotoPermission, and cancel does nothing.
 */
package com.renrilio.mediacomponent.ui.activity;

import com.renrilio.goskibase.widget.dialog.BaseDialog;

class CropPhotoPermissionListener implements BaseDialog.ConfirmListener {
    private final CropPhotoActivity activity;

    CropPhotoPermissionListener(CropPhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSureClick() {
        activity.requestPhotoPermission();
    }

    @Override
    public void onCancleClick() {

    }
}
