/*
 * Centre-positioned popup whose layout id comes straight from the CenterPopupView superclass; this
 * class adds no behaviour of its own.
 */
package com.renrilio.trackscomponent.widget;

import android.content.Context;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;

public class ShareVideoDialogPopupView extends CenterPopupView {
    public ShareVideoDialogPopupView(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return super.getImplLayoutId();
    }
}
