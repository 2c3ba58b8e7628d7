/*
 * Builds a loading box from a fixed layout and style and ties the wheel's animation to the
 * dialog's life: onStart starts the spin and onStop stops it, so the wheel's frame loop runs only
 * while the dialog is shown.
 */
package com.common.component.basiclib.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.common.component.basiclib.R;
import com.common.component.basiclib.widget.ProgressWheel;

/**
 * Small modal box with a spinning wheel and an optional message, shown while a request runs. The
 * message can be set before or after show().
 */
public class LoadingDialog extends Dialog {

    private final ProgressWheel wheel;
    private final TextView messageView;

    public LoadingDialog(Context context) {
        super(context, R.style.Basiclib2_LoadingDialog);
        setContentView(R.layout.basiclib2_dialog_loading);
        // Touches outside do not close the box, but it stays cancelable, so the back key still
        // dismisses it.
        setCanceledOnTouchOutside(false);
        wheel = findViewById(R.id.basiclib2_loading_wheel);
        messageView = findViewById(R.id.basiclib2_loading_message);
    }

    /**
     * Shows the message under the wheel; an empty or null message hides the text.
     */
    public void setMessage(String message) {
        messageView.setText(message);
        messageView.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void onStart() {
        super.onStart();
        wheel.spin();
    }

    @Override
    protected void onStop() {
        wheel.stopSpinning();
        super.onStop();
    }
}
