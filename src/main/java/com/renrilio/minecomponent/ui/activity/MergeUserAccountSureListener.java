/*
 * Passes the dialog's confirm button on to the merge request in the given activity's view model;
 * cancel does nothing.
 */
package com.renrilio.minecomponent.ui.activity;

import com.renrilio.goskibase.widget.dialog.BaseDialog;

/**
 * Answer of the merge confirmation dialog: confirm sends the merge request of the screen's view
 * model, cancel leaves the screen as it is.
 */
public class MergeUserAccountSureListener implements BaseDialog.ConfirmListener {

    private final MergeUserAccountActivity activity;

    public MergeUserAccountSureListener(MergeUserAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSureClick() {
        // viewModel is read from the activity at click time, so it must already be set when the
        // dialog is answered.
        activity.viewModel.submitMerge();
    }

    @Override
    public void onCancleClick() {
    }
}
