/*
 * Wraps one ImageView with a protected BoardFilterViewModel slot that a subclass sets through
 * setViewModel.
 */
package com.renrilio.sharecomponent.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.renrilio.sharecomponent.viewmodel.BoardFilterViewModel;

public abstract class SingleImageBinding extends ViewDataBinding {
    public final ImageView ivImage;
    /**
     * The constructor does not assign this, so it starts null.
     */
    protected BoardFilterViewModel mViewModel;

    public abstract void setViewModel(BoardFilterViewModel viewModel);

    protected SingleImageBinding(Object bindingComponent, View view, int i, ImageView ivImage) {
        super(bindingComponent, view, i);
        this.ivImage = ivImage;
    }
}
