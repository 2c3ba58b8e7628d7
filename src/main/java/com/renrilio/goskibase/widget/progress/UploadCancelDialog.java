/*
 * Shows an upload in a dialog with a circular progress bar and a cancel button. The layout is set
 * and the views are bound in onCreate, so updateProgress has no effect until the dialog has been
 * shown. Tapping cancel opens a SureCancelDialog to ask first. Only a confirmation reaches the
 * UploadCancelListener registered through setOnUploadCancleListener.
 */
package com.renrilio.goskibase.widget.progress;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

import com.renrilio.goskibase.R;
import com.renrilio.goskibase.widget.dialog.BaseDialog;
import com.renrilio.goskibase.widget.dialog.SureCancelDialog;

public class UploadCancelDialog extends BaseDialog implements View.OnClickListener {
    ImageButton cancelButton;
    CircleProgressBar progressBar;

    public UploadCancelDialog(Context context) {
        super(context);
    }

    private void initViews() {
        progressBar = (CircleProgressBar) findViewById(R.id.progress_bar);
        progressBar.setProgress(0.0F);
        cancelButton = findViewById(R.id.cancel_upload);
        cancelButton.setOnClickListener(this);
    }

    /**
     * Does nothing while progressBar is still null, which is the case until onCreate has run
     * initViews. The same int goes to the bar and, as plain text, to its label, so 42 shows as
     * "42" with no percent sign.
     */
    public void updateProgress(int progress) {
        if (progressBar != null) {
            progressBar.setProgress(progress);
            progressBar.setText(String.valueOf(progress));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_dialog_file_upload);
        initViews();
    }

    @Override
    public void onClick(View v) {
        // The tap does not cancel the upload directly. A SureCancelDialog asks first, and only its
        // sure button reaches cancelListener. Its cancel button does nothing.
        if (v.getId() == R.id.cancel_upload) {
            SureCancelDialog dialog = new SureCancelDialog(getContext());
            dialog.setTitleText(getContext().getString(R.string.common_cancle_publish_file_dialog_title));
            dialog.setSureText(getContext().getString(R.string.common_sure));
            dialog.setCancelText(getContext().getString(R.string.common_cancle));
            dialog.setConfirmListener(new BaseDialog.ConfirmListener() {
                @Override
                public void onSureClick() {
                    if (cancelListener != null) {
                        cancelListener.uploadCancle();
                    }
                }

                @Override
                public void onCancleClick() {

                }
            });
            dialog.show();
        }
    }

    public interface UploadCancelListener {
        void uploadCancle();
    }

    /**
     * Stays null until setOnUploadCancleListener is called; while null, confirming the cancel has
     * no effect.
     */
    private UploadCancelListener cancelListener;
    public void setOnUploadCancleListener(UploadCancelListener listener) {
        cancelListener = listener;
    }
}
