/*
 * Makes a view switchable without losing it. It replaces the view in its parent with a FrameLayout
 * at the same index and with the same layout params, then puts the original back inside at full
 * size and adds an empty placeholder after it. A ViewReplacer bound to that placeholder swaps
 * views into the second slot, so they draw over the original, which stays attached.
 */
package com.common.component.basiclib.helper;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * @描述: ViewSwapper
 */

public class ViewSwapper implements ViewSwitcher {

    private ViewSwitcher switcher;

    public ViewSwapper(View originalView) {
        ViewGroup parent = null;
        if (originalView.getParent() != null) {
            parent = (ViewGroup) originalView.getParent();
        } else {
            // With no parent, the content frame under the root view is used as the container.
            parent = (ViewGroup) originalView.getRootView().findViewById(android.R.id.content);
        }
        int childCount = parent.getChildCount();
        int index = 0;
        for (int i = 0; i < childCount; i++) {
            if (originalView == parent.getChildAt(i)) {
                index = i;
                break;
            }
        }

        // 拿到原来视图的所有参数
        ViewGroup.LayoutParams params = originalView.getLayoutParams();

        FrameLayout newParent = new FrameLayout(originalView.getContext());

        parent.removeViewAt(index);
        parent.addView(newParent, index, params);

        ViewGroup.LayoutParams params1 = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);

        View dummyView = new View(originalView.getContext());

        // 把原来的布局显示加入到新的容器中
        newParent.addView(originalView, params1);
        newParent.addView(dummyView, params1);
        switcher = new ViewReplacer(dummyView);
    }

    @Override
    public void switchView(View view) {
        switcher.switchView(view);
    }

}
