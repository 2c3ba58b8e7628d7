/*
 * Adds nothing to SureCancelDialog beyond its own type: the constructor only passes the context
 * up, so all behavior comes from the parent.
 */
package com.renrilio.goskibase.widget.dialog;

import android.content.Context;

/**
 * Yes/no question before leaving the app (e.g. "open Taobao?"): the two-button dialog, used with
 * a title and the sure and cancel texts. As with SureCancelDialog, set everything before show().
 */
public class ConfirmDialog extends SureCancelDialog {

    public ConfirmDialog(Context context) {
        super(context);
    }
}
