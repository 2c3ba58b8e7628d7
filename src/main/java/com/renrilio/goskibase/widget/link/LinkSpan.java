/*
 * A clickable span that holds one URL string and acts on the URL's scheme when tapped. A "mention"
 * scheme passes the text after the last '@' to the attached LinkClickCallback, an "email" scheme
 * opens an email-client chooser, and a scheme starting with "http" gets no action. It also paints
 * its text in a fixed color.
 */
package com.renrilio.goskibase.widget.link;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;

class LinkSpan extends ClickableSpan {

    private final String url;

    private LinkClickCallback listener;

    public LinkSpan(String url, boolean isPrivate) {
        super();
        this.url = url;
    }

    private String getUrl() {
        return url;
    }

    // A long press currently has no effect
    public void onLongPress(View view) {
        Uri uri = Uri.parse(getUrl());
        if (uri != null) {
            TextUtils.isEmpty("");
        }
    }

    public void setListener(LinkClickCallback listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        Uri uri = Uri.parse(getUrl());
        Context context = view.getContext();
        // Schemes are tested by prefix, so http and https both skip this branch and no action is
        // taken.
        if (!uri.getScheme().startsWith("http")) {
            if (uri.getScheme().startsWith("mention")) {
                String url = uri.toString();
                if (listener != null) {
                    listener.onMention(url.substring(url.lastIndexOf("@") + 1));
                }
            } else if (uri.getScheme().startsWith("email")) {
                try {
                    // Build the email intent
                    Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
                    emailIntent.setType("text/plain");
                    emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, "");

                    // Show the email client chooser
                    Intent emailChooser = Intent.createChooser(emailIntent, "Choose Email Client");
                    // Failures while building or starting the chooser are caught and printed
                    // rather than thrown out of onClick.
                    context.startActivity(emailChooser);
                } catch (Exception ignore) {
                    ignore.printStackTrace();
                }
            }
        }
    }

    @Override
    public void updateDrawState(TextPaint textPaint) {
        // super is not called, so only the color is changed; the link color and underline that
        // ClickableSpan would normally apply are not set here.
        textPaint.setColor(0xFF3777D6);
    }
}
