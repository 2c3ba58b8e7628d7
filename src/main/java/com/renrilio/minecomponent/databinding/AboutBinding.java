/*
 * Base type for the About screen binding. It holds the app icon, toolbar and new-version layout
 * views found in the inflated layout, plus the AboutViewModel that a subclass binds through
 * setViewModel.
 */
package com.renrilio.minecomponent.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class AboutBinding extends androidx.databinding.ViewDataBinding {
// views
@NonNull
public final android.widget.ImageView appIcon;
@NonNull
public final androidx.appcompat.widget.Toolbar toolbar;
@NonNull
public final android.widget.LinearLayout newVersionLayout;
// variables
protected com.renrilio.minecomponent.viewmodel.AboutViewModel mViewModel;

/**
 * Stores the three views the subclass hands over. localFieldCount tells the base class how many
 * observable slots to reserve.
 */
protected AboutBinding(@Nullable Object bindingComponent, @NonNull View root,int localFieldCount
, android.widget.ImageView appIcon
, androidx.appcompat.widget.Toolbar toolbar
, android.widget.LinearLayout newVersionLayout
) {
    super(bindingComponent, root, localFieldCount);
        this.appIcon = appIcon;
        this.toolbar = toolbar;
        this.newVersionLayout = newVersionLayout;
}

public abstract void setViewModel(@Nullable com.renrilio.minecomponent.viewmodel.AboutViewModel viewModel);
}
