/*
 * Dialog confirm callback that hands its captured photo list to the detail activity's
 * write-permission request; cancelling drops the request.
 */
package com.renrilio.sharecomponent.ui.activity;

import com.renrilio.goskibase.widget.dialog.BaseDialog;

import java.util.List;

class PhotoSavePermissionListener implements BaseDialog.ConfirmListener {
    final EveryDatePhotoDetailActivity activity;
    final List photos;

    PhotoSavePermissionListener(EveryDatePhotoDetailActivity activity, List photos) {
        this.activity = activity;
        this.photos = photos;
    }

    @Override
    public void onSureClick() {
        // The photo list is passed through exactly as it was given at construction.
        activity.requestWriteFilePermisson(photos);
    }

    @Override
    public void onCancleClick() {

    }
}
