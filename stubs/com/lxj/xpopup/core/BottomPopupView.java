// Stand-in for XPopup (com.lxj:xpopup, not served by the registry): a sheet along the bottom edge of
// the window that slides up into view.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.lxj.xpopup.enums.PopupAnimation;

public class BottomPopupView extends BasePopupView {

    public BottomPopupView(@NonNull Context context) {
        super(context);
        // A plain FrameLayout holds the sheet, so it cannot be dragged down to close, unlike
        // XPopup's bottom popup.
        installContent(new FrameLayout(context), new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    @Override
    PopupAnimation defaultAnimation() {
        return PopupAnimation.TranslateFromBottom;
    }
}
