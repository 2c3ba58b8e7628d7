/*
 * Abstract ViewDataBinding that keeps one ImageView from its layout and a protected
 * CoverItemViewModel slot. A subclass passes the view to the constructor and implements
 * setViewModel.
 */
package com.renrilio.mediacomponent.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.renrilio.mediacomponent.viewmodel.CoverItemViewModel;

public abstract class AvatarItemBinding extends ViewDataBinding {
    public final ImageView mImage;
    protected CoverItemViewModel mViewModel;

    protected AvatarItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView mImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mImage = mImage;
    }

    public abstract void setViewModel(CoverItemViewModel viewModel);
}
