/*
 * Exposes one CycleViewPager from a bound layout as a final reference and declares no view-model
 * setter, so it supplies only that view.
 */
package com.renrilio.sharecomponent.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.renrilio.goskibase.widget.cycleviewplayer.CycleViewPager;

public abstract class CycleViewPagerBinding extends ViewDataBinding {
    public final CycleViewPager cycleViewPager;

    /**
     * The int is handed to ViewDataBinding as is.
     */
    protected CycleViewPagerBinding(Object bindingComponent, View view, int i, CycleViewPager cycleViewPager) {
        super(bindingComponent, view, i);
        this.cycleViewPager = cycleViewPager;
    }
}
