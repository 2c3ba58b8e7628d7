/*
 * Confirming the dialog tells the owning fragment's view model to clear its history, while
 * cancelling does nothing.
 */
package com.renrilio.trackscomponent.ui.fragment;

import com.renrilio.goskibase.widget.dialog.BaseDialog;

class SkiFieldDialogListener implements BaseDialog.ConfirmListener {
    final SearchSkiFieldFragment fragment;

    SkiFieldDialogListener(SearchSkiFieldFragment fragment) {
        this.fragment=fragment;
    }

    @Override
    public void onSureClick() {
        fragment.viewModel.clearHistory();
    }

    @Override
    public void onCancleClick() {

    }
}
