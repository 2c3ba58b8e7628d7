/*
 * Confirm-dialog listener: the confirm button asks the given PhotoTagFragment to request its save
 * permission, and cancelling does nothing.
 */
package com.renrilio.mediacomponent.ui.fragment;

import com.renrilio.goskibase.widget.dialog.BaseDialog;

class PhotoTagPermissionListener implements BaseDialog.ConfirmListener {
    final PhotoTagFragment fragment;

    PhotoTagPermissionListener(PhotoTagFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSureClick() {
        fragment.requestSavePermission();
    }

    @Override
    public void onCancleClick() {
    }
}
