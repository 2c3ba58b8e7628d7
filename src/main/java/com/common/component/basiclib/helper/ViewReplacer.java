/*
 * Shows a given view in the slot that a reference view occupies in its parent, swapping out
 * whatever fills that slot now. The constructor records the parent, the slot index and the
 * reference view's layout params, and every switchView reuses them.
 */
package com.common.component.basiclib.helper;

import android.view.View;
import android.view.ViewGroup;

/**
 * @描述: ViewReplacer
 */

public class ViewReplacer implements ViewSwitcher {
    private View originalView;
    private View currentView;
    private ViewGroup parent;
    private ViewGroup.LayoutParams layoutParams;
    private int index = 0;

    public ViewReplacer(View originalView) {
        this.originalView = originalView;
        layoutParams = originalView.getLayoutParams();
        // 获取父布局
        if (originalView.getParent() != null) {
            parent = (ViewGroup) originalView.getParent();
        } else {
            // Without a parent, the root view itself serves as the container and must be a
            // ViewGroup.
            parent = (ViewGroup) originalView.getRootView();
        }

        // 查找子View位于父布局中的位置
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            if (originalView == parent.getChildAt(i)) {
                index = i;
                break;
            }
        }
        currentView = originalView;
    }

    @Override
    public void switchView(View view) {
        if (view == null) {
            return;
        }
        currentView = view;
        // Skips the swap when the view already fills the slot. Otherwise the view is first
        // detached from any earlier parent, because addView rejects a view that already has one.
        if (parent.getChildAt(index) != view) {
            ViewGroup p = (ViewGroup) view.getParent();
            if (p != null) {
                p.removeView(view);
            }
            parent.removeViewAt(index);
            parent.addView(view, index, layoutParams);
        }
    }
}
