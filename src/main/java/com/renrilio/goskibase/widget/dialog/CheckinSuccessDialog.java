/*
 * Single-button dialog showing a title, a main text and a secondary text, all supplied through
 * chained setters before show(). onCreate inflates the check-in layout and only then copies the
 * stored strings into the views. Setters called after the dialog is first created therefore do not
 * change views that were already filled. Tapping the confirm button closes the dialog and then
 * calls the inherited listener's onSureClick.
 */
package com.renrilio.goskibase.widget.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.renrilio.goskibase.R;

public class CheckinSuccessDialog extends BaseDialog {

    private TextView titleView;
    private TextView contentView;
    private TextView subContentView;
    private Button confirmButton;

    private String title;
    private String content;
    private String subContent;

    public CheckinSuccessDialog(Context context) {
        super(context);
    }

    /**
     * A null or empty string leaves the layout's own text and visibility unchanged. The content
     * and sub-content views are made visible only when they have text.
     */
    private void bindViews() {
        confirmButton = findViewById(R.id.btn_confirm);
        confirmButton.setOnClickListener(v -> {
                    dismiss();

                    if (listener != null) {
                        listener.onSureClick();
                    }
        });

        titleView = findViewById(R.id.tv_title);
        contentView = findViewById(R.id.tv_content);
        subContentView = findViewById(R.id.tv_sub_content);

        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
        }

        if (!TextUtils.isEmpty(content)) {
            contentView.setText(content);
            contentView.setVisibility(View.VISIBLE);
        }

        if (!TextUtils.isEmpty(subContent)) {
            subContentView.setText(subContent);
            subContentView.setVisibility(View.VISIBLE);
        }

        findViewById(R.id.btn_confirm).setOnClickListener(v -> {
            dismiss();

            if (listener != null) {
                listener.onSureClick();
            }
        });
    }

    public CheckinSuccessDialog setContent(String content) {
        this.content = content;
        return this;
    }

    public CheckinSuccessDialog setSubContent(String subContent) {
        this.subContent = subContent;
        return this;
    }

    public CheckinSuccessDialog setTitleText(String title) {
        this.title = title;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before bindViews, because findViewById finds these views
        // only after setContentView.
        setContentView(R.layout.common_dialog_checkin_success);

        bindViews();
    }
}
