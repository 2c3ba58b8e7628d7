/*
 * Confirm callback that stores the camera flag and request code given at construction. On sure it
 * passes both unchanged to the publish activity's requestPermiss, and cancel does nothing.
 */
package com.renrilio.mediacomponent.ui.activity;

import com.renrilio.goskibase.widget.dialog.BaseDialog;

class PhotoPublishPermissionListener implements BaseDialog.ConfirmListener {
    private final PhotoPublishBaseActivity activity;
    private final boolean fromCamera;
    private final int requestCode;

    PhotoPublishPermissionListener(PhotoPublishBaseActivity publishArticleActivity, boolean fromCamera, int requestCode) {
        this.activity = publishArticleActivity;
        this.fromCamera = fromCamera;
        this.requestCode = requestCode;
    }

    @Override
    public void onSureClick() {
        activity.requestPermiss(fromCamera, requestCode);
    }

    @Override
    public void onCancleClick() {

    }
}
