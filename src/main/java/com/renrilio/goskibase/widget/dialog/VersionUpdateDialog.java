/*
 * Two-button version update prompt. Values set through chained setters are applied in bindViews
 * after onCreate inflates the update layout. An optional header image is shown in a
 * RoundedImageView with rounded corners. Each button dismisses the dialog first and then calls
 * onSureClick or onCancleClick on the inherited listener, when one is set.
 */
package com.renrilio.goskibase.widget.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.common.component.basiclib.utils.CommonUtils;
import com.renrilio.goskibase.R;

import io.alterac.blurkit.RoundedImageView;

public class VersionUpdateDialog extends BaseDialog {
    private RoundedImageView logoView;
    private TextView contentView;
    private TextView cancelView;
    private TextView sureView;
    private TextView titleView;

    private boolean centered = true;
    private String sureText;
    private String cancelText;
    private String content;
    private String title;
    /**
     * Zero leaves the header image unset. setLogoResource supplies a drawable id.
     */
    private int logoRes;

    private void bindViews() {
        logoView = findViewById(R.id.iv_logo);

        sureView = findViewById(R.id.tv_sure);
        if (!TextUtils.isEmpty(sureText)) {
            sureView.setText(sureText);
        }
        // dismiss() runs before the callback, so whatever the listener opens starts while this
        // dialog is already closing.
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
        // centered defaults to true. Gravity is set on every bind, overriding the layout's own
        // value.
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
            // The radius is given as 5 dp and converted through CommonUtils.dp2px before it
            // reaches setCornerRadius.
            logoView.setCornerRadius(CommonUtils.dp2px(getContext(),5.0F));
        }
    }

    public VersionUpdateDialog(Context context) {
        super(context);

    }

    public VersionUpdateDialog setCancelText(String cancelText) {
        this.cancelText = cancelText;
        return this;
    }

    public VersionUpdateDialog setContent(String content) {
        this.content = content;
        return this;
    }

    public VersionUpdateDialog setLogoResource(int logoRid) {
        this.logoRes = logoRid;
        return this;
    }

    /**
     * Read only once, in bindViews during onCreate, so it must be set before the dialog is first
     * shown.
     */
    public VersionUpdateDialog setCentered(boolean centered) {
        this.centered = centered;
        return this;
    }

    public VersionUpdateDialog setSureText(String sureText) {
        this.sureText = sureText;
        return this;
    }

    public VersionUpdateDialog setTitleText(String title) {
        this.title = title;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_dialog_version_update);

        bindViews();
    }
}
