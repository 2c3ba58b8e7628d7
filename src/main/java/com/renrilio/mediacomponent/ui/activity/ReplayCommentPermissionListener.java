/*
 * Confirm callback that stores the reply activity, a Context and a request code at construction.
 * When sure is tapped it passes the context and code to the activity's requestPermission, and
 * cancel does nothing.
 */
package com.renrilio.mediacomponent.ui.activity;

import android.content.Context;

import com.renrilio.goskibase.widget.dialog.BaseDialog;

class ReplayCommentPermissionListener implements BaseDialog.ConfirmListener {
    private final ReplayCommentActivity activity;
    private final Context context;
    private final int requestCode;

    ReplayCommentPermissionListener(ReplayCommentActivity replayCommentActivity, Context context, int requestCode) {
        this.activity = replayCommentActivity;
        this.context = context;
        this.requestCode = requestCode;
    }

    @Override
    public void onSureClick() {
        activity.requestPermission(context, requestCode);
    }

    @Override
    public void onCancleClick() {

    }
}
