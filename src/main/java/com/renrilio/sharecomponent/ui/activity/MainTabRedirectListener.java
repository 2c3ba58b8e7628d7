/*
 * Dialog confirm callback that, on confirm, sends the user back to the main route with fixed
 * selector extras; cancelling does nothing.
 */
package com.renrilio.sharecomponent.ui.activity;

import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.renrilio.goskibase.widget.dialog.BaseDialog;

class MainTabRedirectListener implements BaseDialog.ConfirmListener {
    final CircleHomeActivity activity;

    MainTabRedirectListener(CircleHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSureClick() {
        // Clear-top plus single-top brings an existing main activity instance forward and finishes
        // the screens above it, instead of stacking a new one; fragment, tab and subtab are each
        // passed as 1.
        ARouter.getInstance().build("/app/main")
                .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP)
                .withInt("fragment", 1)
                .withInt("tab", 1)
                .withInt("subtab", 1)
                .navigation(activity);
    }

    @Override
    public void onCancleClick() {

    }
}
