/*
 * Abstract binding for a contact item row that exposes its action button, subtitle text and
 * container frame; the ContactItemViewModel reaches it only through setViewModel, which subclasses
 * must implement.
 */
package com.renrilio.minecomponent.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.renrilio.minecomponent.viewmodel.ContactItemViewModel;

public abstract class ButtonItemBinding extends ViewDataBinding {

    public final Button mActionButton;
    public final TextView mSubtitleText;
    public final FrameLayout mContainer;
   protected ContactItemViewModel mViewModel;
    protected ButtonItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button actionButton
        , TextView subtitleText
        , FrameLayout container
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mActionButton = actionButton;
        this.mSubtitleText = subtitleText;
        this.mContainer = container;
    }

    /**
     * This type only fixes the signature; implementations decide whether the model is stored and
     * how it reaches the views.
     */
    public abstract void setViewModel(ContactItemViewModel ViewModel);
}
