/*
 * Abstract binding for a person-search screen. It holds four views (a toolbar, a content frame, a
 * search layout and a top view) and leaves setViewModel to the concrete subclass.
 */
package com.renrilio.mediacomponent.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class SelectPersonSearchBinding extends ViewDataBinding {

    /**
     * Marked nullable, unlike the other three views, so callers should check it before use.
     */
    @Nullable
    public final androidx.appcompat.widget.Toolbar toolbar;
    @NonNull
    public final android.widget.FrameLayout contentLayout;
    @NonNull
    public final com.renrilio.goskibase.widget.searchview.CommonSearchLayout searchLayout;
    @NonNull
    public final android.view.View topView;

    protected SelectPersonSearchBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
        , @Nullable androidx.appcompat.widget.Toolbar toolbar
        , @NonNull android.widget.FrameLayout contentLayout
        , @NonNull com.renrilio.goskibase.widget.searchview.CommonSearchLayout searchLayout
        , @NonNull android.view.View topView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.toolbar = toolbar;
        this.contentLayout = contentLayout;
        this.searchLayout = searchLayout;
        this.topView = topView;
    }

    /**
     * Abstract, so each concrete binding decides what to do with a SelectPersonViewModel.
     */
    public abstract void setViewModel(@Nullable com.renrilio.mediacomponent.viewmodel.SelectPersonViewModel viewModel);
}
