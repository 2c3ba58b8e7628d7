package com.common.component.basiclib.widget.tablayout.listener;

/**
 * Selection callbacks of {@link com.common.component.basiclib.widget.tablayout.SlidingTabLayout}.
 */
public interface OnTabSelectListener {

    /**
     * Another tab became the current one, by a tap, a page swipe or setCurrentTab.
     */
    void onTabSelect(int position);

    /**
     * The current tab was tapped again.
     */
    void onTabReselect(int position);
}
