/*
 * Privacy consent dialog whose body text comes from a string resource. Two bracketed titles in
 * that text become blue, non-underlined links that open web pages built from the UrlConfig host.
 * setCancelable(false) blocks the back key and outside taps, so the user has to tap one of the two
 * buttons. Each button dismisses the dialog and then reports through onSureClick or onCancleClick.
 */
package com.renrilio.goskibase.widget.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.TextView;

import com.renrilio.goskibase.R;
import com.renrilio.goskibase.config.UrlConfig;
import com.renrilio.goskibase.utils.LinkRouter;

public class UserPrivacyNotificationDialog extends BaseDialog{


    private TextView contentView;
    private TextView cancelView;
    private TextView sureView;

    public UserPrivacyNotificationDialog(Context context) {
        super(context);
    }

    /**
     * Placed over the same range as each ClickableSpan, to switch off underlining for the link
     * text.
     */
    public class URLSpanNoUnderline extends UnderlineSpan {

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);

            ds.setUnderlineText(false);
        }
    }

    private SpannableString buildPrivacyText() {
        String content = getContext().getString(R.string.common_agree_privacy_content);
        SpannableString  ss = new SpannableString(content);

        // The first 《 and the first 》 bound the first link, and the last pair bounds the second.
        // The +1 keeps the closing 》 inside the span. Example: in "A《X》B《Y》" the first span covers
        // 1 to 4 and the second covers 5 to 8.
        int firstStartIndex = content.indexOf("《");
        int firstEndIndex = content.indexOf("》") + 1;

        // With a single bracketed title, both pairs are the same and the two sets of spans cover
        // one range. With no 《 at all, indexOf returns -1 and setSpan throws
        // IndexOutOfBoundsException, so the resource must contain at least one pair.
        int secondStartIndex = content.lastIndexOf("《");
        int secondEndIndex = content.lastIndexOf("》") + 1;

        ss.setSpan(new ClickableSpan() {
                       @Override
                       public void onClick(View widget) {
                           String userUrl;
                           UrlConfig urlConfig = UrlConfig.getInstance(getContext());
                           // The address is built when the link is tapped, from the configured
                           // host plus a fixed page path. It therefore follows whatever host
                           // UrlConfig reports at that moment.
                           userUrl = urlConfig.getHostUrl() + "/upload_renrilio/u/h5/gskshr/agreement.html" ;

                           LinkRouter.getInstance().openWebView(userUrl);
                       }
                   },
                firstStartIndex,
                firstEndIndex,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        ss.setSpan(new URLSpanNoUnderline(), firstStartIndex, firstEndIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(R.color.common_colorBlueTextLight)), firstStartIndex, firstEndIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);



        ss.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    String userUrl;
                    UrlConfig urlConfig = UrlConfig.getInstance(getContext());
                    // Same scheme as the first link, with a different page path.
                    userUrl = urlConfig.getHostUrl() + "/upload_renrilio/u/h5/gskshr/privacy.html";

                    LinkRouter.getInstance().openWebView(userUrl);
                }
            },
                secondStartIndex,
                secondEndIndex,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        ss.setSpan(new URLSpanNoUnderline(), secondStartIndex, secondEndIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(R.color.common_colorBlueTextLight)), secondStartIndex, secondEndIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);


        return ss;
    }

    private void initViews() {
        sureView = findViewById(R.id.tv_sure);
        sureView.setOnClickListener(v -> {
            dismiss();

            if (listener != null) {
                listener.onSureClick();
            }
        });

        cancelView = findViewById(R.id.tv_cancel);
        cancelView.setOnClickListener(v -> {
            dismiss();

            if (listener != null) {
                listener.onCancleClick();
            }
        });

        contentView = findViewById(R.id.tv_content);
        contentView.setText(buildPrivacyText());
        // LinkMovementMethod routes taps to the ClickableSpans. Without it the links are drawn but
        // do not respond.
        contentView.setMovementMethod(LinkMovementMethod.getInstance());

        setCancelable(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_layout_privacy_notification_dialog);

        initViews();
    }
}
