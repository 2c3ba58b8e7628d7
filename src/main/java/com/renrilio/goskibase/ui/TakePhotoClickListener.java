/*
 * Confirm-dialog listener that, on confirm, asks the given activity to take a photo with the
 * captureType fixed at construction; cancel does nothing.
 */
package com.renrilio.goskibase.ui;

import com.renrilio.goskibase.widget.dialog.BaseDialog;

class TakePhotoClickListener implements BaseDialog.ConfirmListener {

    final BaseMediaControlActivity activity;
    final int captureType;

    TakePhotoClickListener(BaseMediaControlActivity activity, int captureType) {
        this.activity = activity;
        this.captureType = captureType;

    }

    @Override
    public void onSureClick() {
        activity.takePhotoCaptureType(captureType);
    }

    @Override
    public void onCancleClick() {

    }
}
