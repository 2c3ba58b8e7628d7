/*
 * Dialog confirm callback for the emergency-call screen: confirming tells the activity's view
 * model, cast to EmergencyCallViewModel, to clear its countdown, and cancelling does nothing.
 */
package com.renrilio.trackscomponent.ui.activity;

import com.renrilio.goskibase.widget.dialog.BaseDialog;
import com.renrilio.trackscomponent.viewmodel.EmergencyCallViewModel;

class EmergencyCallConfirmListener implements BaseDialog.ConfirmListener {
    final EmergencyCallActivity activity;

    EmergencyCallConfirmListener(EmergencyCallActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSureClick() {
        ((EmergencyCallViewModel) (activity.viewModel)).clearCountdown();
    }

    @Override
    public void onCancleClick() {

    }
}
