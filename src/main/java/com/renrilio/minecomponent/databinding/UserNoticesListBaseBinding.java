/*
 * Declares the abstract binding type for a user-notices list, holding a content frame and
 * emptyView. emptyView is typed only as View, so any view class can fill that slot. Like the other
 * binding bases, it forwards the binding component, root and observed-field count to
 * ViewDataBinding and leaves setViewModel to a subclass.
 */
package com.renrilio.minecomponent.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renrilio.minecomponent.viewmodel.UserNoticesListViewModel;

public abstract class UserNoticesListBaseBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout contentFrame;

    @NonNull
    public final View emptyView;

    protected UserNoticesListBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
            , FrameLayout contentFrame, View emptyView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentFrame = contentFrame;
        this.emptyView = emptyView;
    }

    public abstract void setViewModel(@Nullable UserNoticesListViewModel viewModel);
}
