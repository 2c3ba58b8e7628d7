/*
 * Dialog confirm listener: confirming asks the owning MineFragment to request the scan-code
 * permission, and cancelling does nothing.
 */
package com.renrilio.minecomponent.ui.fragment;

import com.renrilio.goskibase.widget.dialog.BaseDialog;

class ScanPermissionListener implements BaseDialog.ConfirmListener {
    final MineFragment fragment;

    ScanPermissionListener(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSureClick() {
        fragment.requestScanCodePermission();
    }

    @Override
    public void onCancleClick() {

    }
}
