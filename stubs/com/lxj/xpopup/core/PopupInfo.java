// Stand-in for XPopup (com.lxj:xpopup, not served by the registry): the settings an XPopup.Builder
// collects and hands to the popup it builds (shared by reference, so later builder calls still
// count).
package com.lxj.xpopup.core;

import android.graphics.PointF;
import android.view.View;

import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.enums.PopupPosition;
import com.lxj.xpopup.interfaces.XPopupCallback;

/**
 * Only part of XPopup's settings are kept in this stub; fields such as isCenterHorizontal and
 * hasBlurBg exist in XPopup but not here.
 */
public class PopupInfo {
    public Boolean isDismissOnBackPressed = true;
    public Boolean isDismissOnTouchOutside = true;
    /** List popups close by themselves once a row is picked. */
    public Boolean autoDismiss = true;
    /** Dims the window behind the popup. */
    public Boolean hasShadowBg = true;
    public View atView;
    /** Null picks the animation that suits the popup's kind. */
    public PopupAnimation popupAnimation;
    /** A point on the screen to attach to when there is no anchor view. */
    public PointF touchPoint;
    /** 0 means no limit. */
    public int maxWidth;
    /** 0 means no limit. */
    public int maxHeight;
    public XPopupCallback xPopupCallback;
    /** Lifts the popup above the soft keyboard while it is open. */
    public Boolean isMoveUpToKeyboard = true;
    /** Null lets an attached popup take the side of its anchor with more room. */
    public PopupPosition popupPosition;
    public int offsetX;
    public int offsetY;

    public View getAtView() {
        return atView;
    }
}
