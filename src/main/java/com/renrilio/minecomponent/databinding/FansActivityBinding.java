/*
 * Base type for the fans screen binding. It holds the toolbar and content frame views, plus the
 * FansActivityViewModel that a subclass binds through setViewModel.
 */
package com.renrilio.minecomponent.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class FansActivityBinding extends androidx.databinding.ViewDataBinding {
// views
@NonNull
public final android.widget.FrameLayout contentLayout;
@NonNull
public final androidx.appcompat.widget.Toolbar toolbar;
// variables
protected com.renrilio.minecomponent.viewmodel.FansActivityViewModel mViewModel;

/**
 * Takes the toolbar before the content layout, the reverse of the field order above, so callers
 * must pass the views in this order.
 */
protected FansActivityBinding(@Nullable Object bindingComponent, @NonNull View root,int localFieldCount
, androidx.appcompat.widget.Toolbar toolbar
, android.widget.FrameLayout contentLayout
) {
    super(bindingComponent, root, localFieldCount);
        this.toolbar = toolbar;
        this.contentLayout = contentLayout;
}

public abstract void setViewModel(@Nullable com.renrilio.minecomponent.viewmodel.FansActivityViewModel viewModel);
}
