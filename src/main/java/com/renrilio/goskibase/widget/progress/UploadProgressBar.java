/*
 * Inline view that reflects the upload of one file path, driven by updateState calls. States 2 and
 * 4 show the ring and the percent text, -1 swaps them for retry and delete controls, and 3 hides
 * the view. Retry forwards the stored path to the UploadController at once. Delete first asks for
 * confirmation in a SureCancelDialog, then cancels that path through the controller and hides the
 * view. The view starts hidden, so nothing shows until a state of 2, 4 or -1 arrives.
 */
package com.renrilio.goskibase.widget.progress;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renrilio.goskibase.R;
import com.renrilio.goskibase.unread.UploadController;
import com.renrilio.goskibase.widget.dialog.BaseDialog;
import com.renrilio.goskibase.widget.dialog.SureCancelDialog;

public class UploadProgressBar extends FrameLayout implements View.OnClickListener{
    private TextView percentText;
    private TextView retryButton;
    private ImageView deleteButton;
    private TextView tipsText;
    private LinearLayout progressLayout;
    private UploadController opListener;
    private CircleProgressBar progressBar;
    /**
     * Replaced on every updateState call, so retry and delete act on the path from the most recent
     * update.
     */
    private String filePath = "";

    public UploadProgressBar(Context context) {
        super(context);
        initViews();
    }

    public UploadProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    private void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.common_layout_upload_manager, this);

        percentText = (TextView) findViewById(R.id.upload_progress1);
        retryButton = (TextView) findViewById(R.id.retry_upload);
        retryButton.setOnClickListener(this);
        deleteButton = (ImageView) findViewById(R.id.delete_upload);
        deleteButton.setOnClickListener(this);
        tipsText = findViewById(R.id.upload_tips);
        progressBar = findViewById(R.id.progress_bar);
        progressLayout = findViewById(R.id.upload_progress_layout);
        // Starts hidden; only updateState with state 2, 4 or -1 makes it visible.
        setVisibility(View.GONE);
    }
    
    // state 2 or 4: uploading, -1: failed, 3: done
    public void updateState(String path, int state, int progress) {
        // Stored before the state is checked, so an unlisted state such as 1 still changes the
        // target path while leaving the visibility as it was.
        filePath = path;
        // Uploading: for progress 37 the ring is set to 37 and the text to "37%", while retry and
        // delete stay hidden.
        if (state == 2 || state == 4) {
            setVisibility(View.VISIBLE);
            progressLayout.setVisibility(View.VISIBLE);
            retryButton.setVisibility(View.GONE);
            progressBar.setProgress(progress);
            deleteButton.setVisibility(View.GONE);
            percentText.setText(progress + "%");
            tipsText.setText(getResources().getString(R.string.common_uploading_not_exit));
        } else if (state == -1) {
            setVisibility(View.VISIBLE);
            tipsText.setText(getResources().getString(R.string.common_uploading_has_error));
            progressLayout.setVisibility(View.GONE);
            retryButton.setVisibility(View.VISIBLE);
            deleteButton.setVisibility(VISIBLE);
        } else if (state == 3) {
            setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.retry_upload) {
            if (opListener != null) {
                // Retry only forwards the path. The view keeps its failed layout until a later
                // updateState call changes it.
                opListener.retryUploadFile(filePath);
            }
        } else if (v.getId() ==  R.id.delete_upload) {
            // Delete asks for confirmation first. On sure, the controller is told to cancel the
            // path, and the view hides itself even when no controller is set.
            SureCancelDialog dialog = new SureCancelDialog(getContext());
            dialog.setTitleText(getContext().getString(R.string.common_cancle_publish_media_title));
            dialog.setSureText(getContext().getString(R.string.common_sure));
            dialog.setCancelText(getContext().getString(R.string.common_cancle));
            dialog.setConfirmListener(new BaseDialog.ConfirmListener() {
                @Override
                public void onSureClick() {
                    if (opListener != null) {
                        opListener.cancleUploadFile(filePath);
                    }
                    setVisibility(View.GONE);
                }

                @Override
                public void onCancleClick() {

                }
            });
            dialog.show();
        }
    }

    public void setUploadOpListener(UploadController listener) {
        opListener = listener;
    }
}
