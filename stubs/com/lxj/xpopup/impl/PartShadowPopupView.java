// Stand-in for XPopup (com.lxj:xpopup, not served by the registry): a full-width drop-down that
// slides out from under its anchor (a filter bar, say). Only the part of the window on the popup's
// side of the anchor is covered and dimmed, so the anchor and everything past it stay usable.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.PointF;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.AttachPopupView;
import com.lxj.xpopup.enums.PopupPosition;

public class PartShadowPopupView extends AttachPopupView {

    public PartShadowPopupView(@NonNull Context context) {
        super(context);
        ViewGroup.LayoutParams params = attachPopupContainer.getLayoutParams();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        attachPopupContainer.setLayoutParams(params);
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        // the content touches the anchor unless the builder asks for a gap
        defaultOffsetY = popupInfo.offsetY;
        defaultOffsetX = 0;
    }

    /** Shrinks the overlay to the side of the anchor the popup opens on, then places the content. */
    @Override
    protected void doAttach() {
        if (!(getParent() instanceof View)) {
            return;
        }
        View parent = (View) getParent();
        int[] origin = new int[2];
        parent.getLocationOnScreen(origin);
        int anchorTop;
        int anchorBottom;
        View atView = popupInfo.getAtView();
        if (atView != null) {
            int[] location = new int[2];
            atView.getLocationOnScreen(location);
            anchorTop = location[1] - origin[1];
            anchorBottom = anchorTop + atView.getHeight();
        } else {
            PointF point = popupInfo.touchPoint;
            anchorTop = (int) point.y - origin[1];
            anchorBottom = anchorTop;
        }
        boolean below;
        if (popupInfo.popupPosition == PopupPosition.Bottom) {
            below = true;
        } else if (popupInfo.popupPosition == PopupPosition.Top) {
            below = false;
        } else {
            below = (anchorTop + anchorBottom) / 2 <= parent.getHeight() / 2;
        }
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) getLayoutParams();
        if (below) {
            params.topMargin = anchorBottom;
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        } else {
            params.topMargin = 0;
            params.height = Math.max(0, anchorTop);
        }
        setLayoutParams(params);
        final ViewTreeObserver observer = getViewTreeObserver();
        observer.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (isAttachedToWindow() && isLayoutRequested()) {
                    return;
                }
                if (observer.isAlive()) {
                    observer.removeOnGlobalLayoutListener(this);
                } else {
                    getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
                if (isAttachedToWindow()) {
                    PartShadowPopupView.super.doAttach();
                }
            }
        });
    }
}
