/*
 * Confirm listener for a dialog on the group member screen: cancel does nothing, and confirm
 * reloads group members for the activity's location with the constant -2L.
 */
package com.renrilio.trackscomponent.ui.activity;

import com.renrilio.goskibase.widget.dialog.BaseDialog;

class ShowGroupMemberDialogListener implements BaseDialog.ConfirmListener {
    final ShowGroupMemberActivity activity;

     ShowGroupMemberDialogListener(ShowGroupMemberActivity activity) {
      this.activity = activity;
      }

      @Override
      public void onCancleClick() {

      }

      @Override
      public void onSureClick() {
      activity.viewModel.loadGroupMembers(activity.location, -2L);
      }
}
