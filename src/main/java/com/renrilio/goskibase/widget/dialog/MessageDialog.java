/*
 * Gives CommonSureDialog setters named for a one-button message; each forwards to the parent's
 * setter and returns this, so calls can be chained before show().
 */
package com.renrilio.goskibase.widget.dialog;

import android.content.Context;

/**
 * Shows a message under a heading with one button that closes it (e.g. a scan result). Set
 * everything before show().
 */
public class MessageDialog extends CommonSureDialog {

    public MessageDialog(Context context) {
        super(context);
    }

    public MessageDialog setHeadTitle(String title) {
        setTitleText(title);
        return this;
    }

    public MessageDialog setMessage(String message) {
        setContent(message);
        return this;
    }

    public MessageDialog setButtonText(String text) {
        setSureText(text);
        return this;
    }
}
