/*
 * Single-button dialog whose body may be plain text or HTML. Setters keep only non-empty strings,
 * so passing null or "" leaves the earlier value in place. onCreate inflates the layout, and
 * bindViews copies the values into the views. Content that HtmlUtils.isHtml reports as HTML goes
 * through RichText so its links can be tapped, while plain text is set directly.
 */
package com.renrilio.goskibase.widget.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.renrilio.goskibase.R;
import com.renrilio.goskibase.widget.text.HtmlUtils;
import com.renrilio.goskibase.widget.text.RichText;

public class CommonSureDialog extends BaseDialog {
    private ImageView logoView;
    private TextView contentView;
    private TextView sureView;
    private TextView titleView;

    private String sureText;
    private String content;
    private String title;

    private void bindViews() {
        sureView = findViewById(R.id.tv_sure);
        if (!TextUtils.isEmpty(sureText)) {
            sureView.setText(sureText);
        }
        // Here the listener is called first and the dialog dismissed afterwards, the reverse of
        // the other dialogs in this package.
        sureView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onSureClick();
            }

            dismiss();
        });


        titleView = findViewById(R.id.tv_title);
        titleView.setTextIsSelectable(true);
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
        }

        contentView = findViewById(R.id.tv_content);
        if (!TextUtils.isEmpty(content)) {
            boolean isHtml = HtmlUtils.isHtml(content);
            // Only the plain-text branch forces the view visible. The HTML branch leaves the
            // visibility defined by the layout.
            if (isHtml) {
                // HTML content gets link handling here; it is set again after the branch.
                contentView.setMovementMethod(LinkMovementMethod.getInstance());
                // The builder starts from an empty string and is given the content through both
                // append and setLink. Its build() result becomes the view's text.
                RichText.Builder helper = RichText.from("");
                helper.prepare();
                helper.append(content);
                helper.setLink(content);
                contentView.setText(helper.build());
            } else {
                contentView.setText(content);
                contentView.setVisibility(View.VISIBLE);
            }
        }
        // Runs for every content; HTML content gets the LinkMovementMethod back afterwards.
        contentView.setMovementMethod(ScrollingMovementMethod.getInstance());
        // setTextIsSelectable replaces the view's movement method. That is why the link movement
        // method is applied again below for HTML content.
        contentView.setTextIsSelectable(true);
        if (!TextUtils.isEmpty(content) && HtmlUtils.isHtml(content)) {
            contentView.setMovementMethod(LinkMovementMethod.getInstance());
        }

        logoView = findViewById(R.id.iv_logo);
    }

    public CommonSureDialog(Context context) {
        super(context);

    }

    public CommonSureDialog setContent(String content) {
        if (!TextUtils.isEmpty(content)) {
            this.content = content;
        }

        return this;
    }

    public CommonSureDialog setSureText(String sureText) {
        if (!TextUtils.isEmpty(sureText)) {
            this.sureText = sureText;
        }
        return this;
    }

    public CommonSureDialog setTitleText(String title) {
        if (!TextUtils.isEmpty(title)) {
            this.title = title;
        }
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_dialog_sure);

        bindViews();
    }
}
