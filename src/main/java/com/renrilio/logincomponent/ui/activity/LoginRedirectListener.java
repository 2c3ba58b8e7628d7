/*
 * Dialog listener used by RequestCheckCodeActivity: confirming sends the user back to the login
 * route, and cancelling does nothing.
 */
package com.renrilio.logincomponent.ui.activity;

import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.renrilio.goskibase.widget.dialog.BaseDialog;

class LoginRedirectListener implements BaseDialog.ConfirmListener {

    final RequestCheckCodeActivity activity;

    LoginRedirectListener(RequestCheckCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSureClick() {
        // CLEAR_TOP with SINGLE_TOP returns to an existing login activity in the task, finishes
        // the screens above it, and reuses that instance instead of creating a new one.
        ARouter.getInstance()
                .build("/login/registlogin")
                .withFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .navigation(activity);
    }

    @Override
    public void onCancleClick() {

    }
}
