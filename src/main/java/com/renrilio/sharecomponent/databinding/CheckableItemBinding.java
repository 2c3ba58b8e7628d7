/*
 * Holds final references to a CheckableButton, a CheckBox, a FrameLayout container and a
 * NiceImageView avatar, plus a UserItemViewModel field; the abstract setViewModel leaves storing
 * the model and binding it to these views to subclasses.
 */
package com.renrilio.sharecomponent.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.common.component.basiclib.widget.circleimage.NiceImageView;
import com.renrilio.goskibase.widget.checkbox.CheckableButton;
import com.renrilio.sharecomponent.viewmodel.UserItemViewModel;

public abstract class CheckableItemBinding extends ViewDataBinding {
    @NonNull
    public final CheckableButton actionButton;
    @NonNull
    public final CheckBox selectBox;
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final NiceImageView avatarImage;
    /**
     * Protected and never assigned in this class, so only subclasses or this package can set it.
     */
    protected UserItemViewModel mViewModel;

    /**
     * Each view argument is stored as passed in its public final field; _localFieldCount is handed
     * to ViewDataBinding as the number of observables the binding can watch.
     */
    protected CheckableItemBinding(Object _bindingComponent, View _root, int _localFieldCount, CheckableButton actionButton, CheckBox selectBox, FrameLayout container, NiceImageView avatarImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.selectBox = selectBox;
        this.container = container;
        this.avatarImage = avatarImage;
    }

    public abstract void setViewModel(@Nullable UserItemViewModel viewModel);
}
