/*
 * Provides final references to a toolbar, a content frame and a floating action button, plus a
 * protected SpecialDetailViewModel slot filled through the abstract setViewModel.
 */
package com.renrilio.sharecomponent.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.renrilio.sharecomponent.viewmodel.SpecialDetailViewModel;

public abstract class SpecialDetailBinding extends ViewDataBinding {
    public final FloatingActionButton fabAction;
    public final FrameLayout flContent;
    /**
     * This starts null because the constructor never sets it.
     */
    protected SpecialDetailViewModel mViewModel;
    public final Toolbar toolbar;

    public abstract void setViewModel(SpecialDetailViewModel viewModel);

    /**
     * After the int, views must come as toolbar, content frame, then action button.
     */
    protected SpecialDetailBinding(Object bindingComponent, View view, int i, Toolbar toolbar, FrameLayout flContent, FloatingActionButton fabAction) {
        super(bindingComponent, view, i);
        this.toolbar = toolbar;
        this.flContent = flContent;
        this.fabAction = fabAction;
    }
}
