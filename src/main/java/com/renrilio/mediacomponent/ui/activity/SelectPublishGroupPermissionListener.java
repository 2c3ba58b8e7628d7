/*
 * Dialog callback for the group selection screen in which sure does nothing and cancel calls the
 * activity's publishContent, so choosing cancel still publishes.
 */
package com.renrilio.mediacomponent.ui.activity;

import com.renrilio.goskibase.widget.dialog.BaseDialog;

class SelectPublishGroupPermissionListener implements BaseDialog.ConfirmListener {
    private final SelectPublishGroupActivity activity;

    SelectPublishGroupPermissionListener(SelectPublishGroupActivity groupActivity) {
        this.activity = groupActivity;
    }

    @Override
    public void onSureClick() {

    }

    @Override
    public void onCancleClick() {
        activity.publishContent();
    }
}
