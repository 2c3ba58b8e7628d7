// Stand-in for XPopup (com.lxj:xpopup, not served by the registry): a popup centred in the window,
// at most 80% of the window wide unless the builder's maxWidth says otherwise.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

public class CenterPopupView extends BasePopupView {

    public CenterPopupView(@NonNull Context context) {
        super(context);
        installContent(new FrameLayout(context), new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    @Override
    protected int getMaxWidth() {
        int maxWidth = super.getMaxWidth();
        return maxWidth != 0 ? maxWidth : (int) (getResources().getDisplayMetrics().widthPixels * 0.8f);
    }
}
