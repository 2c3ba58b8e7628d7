/*
 * Dialog confirm callback for the emergency-call screen: confirming asks the activity's
 * EmergencyCallViewModel to request rescue, passing true when the SkiTracksManager singleton
 * reports the track as not saved; cancelling does nothing.
 */
package com.renrilio.trackscomponent.ui.activity;

import com.renrilio.goskibase.widget.dialog.BaseDialog;
import com.renrilio.trackscomponent.locationimp.SkiTracksManager;
import com.renrilio.trackscomponent.viewmodel.EmergencyCallViewModel;

class EmergencyCallToggleListener implements BaseDialog.ConfirmListener {
    final EmergencyCallActivity activity;

    EmergencyCallToggleListener(EmergencyCallActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSureClick() {
        ((EmergencyCallViewModel) (activity.viewModel)).requestRescue(SkiTracksManager.getInstance().isSaved() == false);
    }

    @Override
    public void onCancleClick() {

    }
}
