/*
 * Two-button confirm/cancel dialog. Chained setters configure the title, content, button labels,
 * content alignment and an optional header image. The values stay in fields until onCreate
 * inflates the layout and bindViews applies them. Either button dismisses the dialog first and
 * then calls onSureClick or onCancleClick on the inherited listener, if one is set.
 */
package com.renrilio.goskibase.widget.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renrilio.goskibase.R;

public class SureCancelDialog extends BaseDialog {
    private ImageView logoView;
    private TextView contentView;
    private TextView cancelView;
    private TextView sureView;
    private TextView titleView;

    /**
     * Defaults to true, so content is centered unless setCentered(false) is called before the
     * dialog is first created.
     */
    private boolean centered = true;
    private String sureText;
    private String cancelText;
    private String content;
    private String title;
    /**
     * Zero means no header image. Any other value is used as a drawable resource id.
     */
    private int logoRes;

    private void bindViews() {
        logoView = findViewById(R.id.iv_logo);

        sureView = findViewById(R.id.tv_sure);
        if (!TextUtils.isEmpty(sureText)) {
            sureView.setText(sureText);
        }
        sureView.setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.onSureClick();
            }
        });

        cancelView = findViewById(R.id.tv_cancel);
        if (!TextUtils.isEmpty(cancelText)) {
            cancelView.setText(cancelText);
        }
        cancelView.setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.onCancleClick();
            }
        });


        contentView = findViewById(R.id.tv_content);
        if (!TextUtils.isEmpty(content)) {
            contentView.setText(content);
            contentView.setVisibility(View.VISIBLE);
        }
        // Gravity is set on every bind, so the content gravity from the layout is always
        // overridden.
        if (centered) {
            contentView.setGravity(Gravity.CENTER);
        } else {
            contentView.setGravity(Gravity.LEFT);
        }
        contentView.setTextIsSelectable(true);

        titleView = findViewById(R.id.tv_title);
        // The title view is made visible only when a non-empty title was set. Otherwise it keeps
        // the layout's visibility.
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
            titleView.setVisibility(View.VISIBLE);
        }

        // 设置头图
        if (logoView != null && logoRes != 0) {
            // When a header image is shown, the root layout's padding is set to zero on all four
            // sides. Without one, the layout keeps its own padding.
            LinearLayout mainLayout = findViewById(R.id.dialog_layout);
            mainLayout.setPadding(0,0,0,0);
            logoView.setImageResource(logoRes);
        }
    }

    public SureCancelDialog(Context context) {
        super(context);

    }

    public SureCancelDialog setCancelText(String cancelText) {
        this.cancelText = cancelText;
        return this;
    }

    public SureCancelDialog setContent(String content) {
        this.content = content;
        return this;
    }

    public SureCancelDialog setLogoResource(int logoRid) {
        this.logoRes = logoRid;
        return this;
    }

    public SureCancelDialog setCentered(boolean centered) {
        this.centered = centered;
        return this;
    }

    public SureCancelDialog setSureText(String sureText) {
        this.sureText = sureText;
        return this;
    }

    public SureCancelDialog setTitleText(String title) {
        this.title = title;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_dialog_sure_false);

        bindViews();
    }
}
