/*
 * A dialog that shows circular upload progress, with a cancel button that asks for confirmation
 * before telling a listener to cancel. Views exist only after onCreate, so progress updates made
 * before the dialog is shown are dropped.
 */
package com.renrilio.mediacomponent.widget;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;

import com.renrilio.goskibase.widget.dialog.BaseDialog;
import com.renrilio.goskibase.widget.dialog.SureCancelDialog;
import com.renrilio.goskibase.widget.progress.CircleProgressBar;
import com.renrilio.mediacomponent.R;

public class UploadProgressDialog extends BaseDialog implements View.OnClickListener {
    CircleProgressBar progressBar;
    ImageButton cancelButton;
    private UploadCancelListener cancelListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.media_dialog_comment_upload);
        initView();
    }

    public UploadProgressDialog(@NonNull Context context) {
        super(context);
    }

    private void initView() {
        progressBar = findViewById(R.id.progress_bar);
        progressBar.setProgress(0);

        cancelButton = findViewById(R.id.cancel_upload);
        cancelButton.setOnClickListener(this);
    }

    /**
     * Sets the bar and its text to the same number; for example, 42 shows "42". The accepted range
     * depends on CircleProgressBar.
     */
    public void updateProgress(int progress) {
        if (progressBar != null) {
            progressBar.setProgress(progress);
            progressBar.setText(String.valueOf(progress));
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.cancel_upload) {
            // A new confirmation dialog is built on each tap, with its title, sure and cancel
            // texts taken from the shared string resources.
            SureCancelDialog sureCancelDialog = new SureCancelDialog(getContext());
            sureCancelDialog.setTitleText(getContext().getString(com.renrilio.goskibase.R.string.common_cancle_publish_media_title));
            sureCancelDialog.setSureText(getContext().getString(com.renrilio.goskibase.R.string.common_sure));
            sureCancelDialog.setCancelText(getContext().getString(com.renrilio.goskibase.R.string.common_cancle));

            sureCancelDialog.setConfirmListener(new ConfirmListener() {
                @Override
                public void onSureClick() {
                    // Only the sure button reaches the listener, and this dialog itself is not
                    // closed here; the cancel choice does nothing.
                    if (cancelListener != null) {
                        cancelListener.uploadCancle();
                    }
                }

                @Override
                public void onCancleClick() {

                }
            });

            sureCancelDialog.show();
        }
    }

    public interface UploadCancelListener {
        void uploadCancle();
    }

    /**
     * Without a listener, confirming does nothing.
     */
    public void setOnUploadCancleListener(UploadCancelListener uploadCancleListener) {
        this.cancelListener = uploadCancleListener;
    }
}
