// Stand-in for XPopup (com.lxj:xpopup, not served by the registry): a popup placed next to an anchor
// view (XPopup.Builder.atView), below it or, when there is more room there, above it.
package com.lxj.xpopup.core;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.enums.PopupPosition;
import com.lxj.xpopup.impl.PartShadowPopupView;
import com.lxj.xpopup.util.XPopupUtils;

public class AttachPopupView extends BasePopupView {

    /** Gap between the anchor and the popup, from the builder's offsetY (4dp when that is 0). */
    protected int defaultOffsetY;
    /** Shift to the right of the anchor's left edge, from the builder's offsetX. */
    protected int defaultOffsetX;
    /** Room a shadow drawable such as R.drawable._xpopup_shadow takes around the content. */
    protected int bgDrawableMargin;
    /** Holds the getImplLayoutId layout and carries the popup's background. */
    protected FrameLayout attachPopupContainer;

    private boolean showUp;
    private boolean positioned;
    private boolean showPending;

    public AttachPopupView(@NonNull Context context) {
        super(context);
        bgDrawableMargin = XPopupUtils.dp2px(context, 6);
        attachPopupContainer = new FrameLayout(context);
        installContent(attachPopupContainer, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.LEFT));
    }

    /** Background for the container; null leaves the content's own background (white without a shadow). */
    protected Drawable getPopupBackground() {
        return null;
    }

    @Override
    protected void initPopupContent() {
        if (popupInfo.getAtView() == null && popupInfo.touchPoint == null) {
            throw new IllegalArgumentException("atView() or touchPoint must not be null for AttachPopupView ！");
        }
        defaultOffsetY = popupInfo.offsetY == 0 ? XPopupUtils.dp2px(getContext(), 4) : popupInfo.offsetY;
        defaultOffsetX = popupInfo.offsetX;
        Drawable background = getPopupBackground();
        if (background != null) {
            attachPopupContainer.setBackground(background);
        } else if (!popupInfo.hasShadowBg) {
            // with nothing dimmed behind it the popup needs its own edge
            attachPopupContainer.setBackgroundColor(Color.WHITE);
            attachPopupContainer.setElevation(XPopupUtils.dp2px(getContext(), 6));
        }
        XPopupUtils.applyPopupSize((ViewGroup) getPopupContentView(), getMaxWidth(), getMaxHeight(), new Runnable() {
            @Override
            public void run() {
                doAttach();
            }
        });
    }

    @Override
    void onShowAgain() {
        positioned = false;
        showPending = false;
        whenLaidOut(getPopupContentView(), new Runnable() {
            @Override
            public void run() {
                doAttach();
            }
        });
    }

    /** Places the content by its anchor; the show animation waits for this. */
    protected void doAttach() {
        if (getParent() == null) {
            return;
        }
        View content = getPopupContentView();
        Rect anchor = anchorRect();
        int width = content.getMeasuredWidth();
        int height = content.getMeasuredHeight();
        showUp = decideShowUp(anchor, height, getHeight());
        // The popup always lines up with the anchor's left edge plus offsetX in this stub, whereas
        // XPopup's AttachPopupView lines it up with the anchor's right edge when the anchor's
        // centre lies in the right half of the window.
        float x = Math.max(0, Math.min(anchor.left + defaultOffsetX, getWidth() - width));
        float y = showUp ? anchor.top - height - defaultOffsetY : anchor.bottom + defaultOffsetY;
        y = Math.max(0, Math.min(y, getHeight() - height));
        content.setTranslationX(x - content.getLeft());
        content.setTranslationY(y - content.getTop());
        positioned = true;
        if (showPending) {
            showPending = false;
            doShowAnimation();
        }
    }

    /** Whether the popup sits above its anchor (worked out from the anchor before it is placed). */
    protected boolean isShowUpToTarget() {
        if (positioned) {
            return showUp;
        }
        View area = getHeight() > 0 || !(getParent() instanceof View) ? this : (View) getParent();
        View content = getPopupContentView();
        if (content.getMeasuredHeight() == 0) {
            content.measure(View.MeasureSpec.makeMeasureSpec(area.getWidth(), View.MeasureSpec.AT_MOST),
                    View.MeasureSpec.makeMeasureSpec(area.getHeight(), View.MeasureSpec.AT_MOST));
        }
        return decideShowUp(anchorRect(), content.getMeasuredHeight(), area.getHeight());
    }

    private boolean decideShowUp(Rect anchor, int height, int areaHeight) {
        if (popupInfo.popupPosition == PopupPosition.Top) {
            return true;
        }
        if (popupInfo.popupPosition == PopupPosition.Bottom) {
            return false;
        }
        int spaceBelow = areaHeight - anchor.bottom;
        int spaceAbove = anchor.top;
        return height + defaultOffsetY > spaceBelow && spaceAbove > spaceBelow;
    }

    /** The anchor view's bounds, or the touch point, in this overlay's coordinates. */
    private Rect anchorRect() {
        int[] origin = new int[2];
        getLocationOnScreen(origin);
        View atView = popupInfo.getAtView();
        if (atView != null) {
            int[] location = new int[2];
            atView.getLocationOnScreen(location);
            int left = location[0] - origin[0];
            int top = location[1] - origin[1];
            return new Rect(left, top, left + atView.getWidth(), top + atView.getHeight());
        }
        PointF point = popupInfo.touchPoint;
        int x = (int) point.x - origin[0];
        int y = (int) point.y - origin[1];
        return new Rect(x, y, x, y);
    }

    @Override
    protected void doShowAnimation() {
        if (!positioned) {
            showPending = true;
            return;
        }
        super.doShowAnimation();
    }

    @Override
    float restingTranslationY(View content) {
        return content.getTranslationY();
    }

    @Override
    PopupAnimation defaultAnimation() {
        boolean up = isShowUpToTarget();
        if (this instanceof PartShadowPopupView) {
            return up ? PopupAnimation.TranslateFromBottom : PopupAnimation.TranslateFromTop;
        }
        return up ? PopupAnimation.ScrollAlphaFromBottom : PopupAnimation.ScrollAlphaFromTop;
    }
}
