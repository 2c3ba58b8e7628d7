/*
 * Passes the dialog's confirm press to requestScanCodePermission on the MainActivity given at
 * construction; cancel does nothing.
 */
package com.renrilio.android.ui.activity;

import com.renrilio.goskibase.widget.dialog.BaseDialog;

class ScanCodePermissionListener implements BaseDialog.ConfirmListener{
    final MainActivity mainActivity;
    ScanCodePermissionListener(MainActivity mainActivity){
        this.mainActivity = mainActivity;
    }
        @Override
        public void onSureClick() {
            mainActivity.requestScanCodePermission();
        }

        @Override
        public void onCancleClick() {

        }
    }
