/*
 * Dialog that collects a typed code. onCreate inflates the layout, and bindViews applies the
 * stored texts and wires the buttons. The sure button hands the input field's current text to the
 * InputListener, while cancel only dismisses the dialog with no callback.
 */
package com.renrilio.goskibase.widget.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renrilio.goskibase.R;

/**
 * Two-button dialog with a code input field. Its sure button reports to inputListener, not to the
 * inherited listener, and the title and centering fields have no setters here.
 */
public class UpdateCodeDialog extends BaseDialog {
    private ImageView logoView;
    private TextView contentView;
    private TextView cancelView;
    private TextView sureView;
    private TextView titleView;

    private EditText codeInput;

    private boolean centered = true;
    private String sureText;
    private String cancelText;
    private String content;
    private String title;
    private InputListener inputListener;
    private int logoRes;

    private void bindViews() {
        logoView = findViewById(R.id.iv_logo);
        sureView = findViewById(R.id.tv_sure);
        if (!TextUtils.isEmpty(sureText)) {
            sureView.setText(sureText);
        }
        // codeInput is assigned at the end of bindViews, but this lambda reads it only on a click,
        // by which time the field is set. The text is read after dismiss().
        sureView.setOnClickListener(v -> {
            dismiss();

            if (inputListener != null) {
                // An empty field passes an empty string, so the listener has to handle empty input
                // itself.
                inputListener.onConfirm(v, codeInput.getText().toString());
            }
        });

        cancelView = findViewById(R.id.tv_cancel);
        if (!TextUtils.isEmpty(cancelText)) {
            cancelView.setText(cancelText);
        }
        cancelView.setOnClickListener(v -> dismiss());


        contentView = findViewById(R.id.tv_content);
        if (!TextUtils.isEmpty(content)) {
            contentView.setText(content);
            contentView.setVisibility(View.VISIBLE);
        }
        // centered is private, starts as true and has no setter here, so the content is centered
        // in every case.
        if (centered) {
            contentView.setGravity(Gravity.CENTER);
        } else {
            contentView.setGravity(Gravity.LEFT);
        }
        contentView.setTextIsSelectable(true);

        titleView = findViewById(R.id.tv_title);
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
            titleView.setVisibility(View.VISIBLE);
        }

        // 设置头图
        if (logoView != null && logoRes != 0) {
            LinearLayout mainLayout = findViewById(R.id.dialog_layout);
            mainLayout.setPadding(0,0,0,0);
            logoView.setImageResource(logoRes);
        }


        // 获取验证码
        codeInput = findViewById(R.id.chk_code);
    }

    public UpdateCodeDialog(Context context) {
        super(context);
    }

    public UpdateCodeDialog setCancelText(String cancelText) {
        this.cancelText = cancelText;
        return this;
    }

    public UpdateCodeDialog setContent(String content) {
        this.content = content;
        return this;
    }

    /**
     * Without an input listener, the sure button only closes the dialog and the entered text is
     * dropped.
     */
    public UpdateCodeDialog setInputListener(InputListener inputListener) {
        this.inputListener = inputListener;
        return this;
    }

    public UpdateCodeDialog setSureText(String sureText) {
        this.sureText = sureText;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_dialog_update_sure_false);

        bindViews();
    }
}
