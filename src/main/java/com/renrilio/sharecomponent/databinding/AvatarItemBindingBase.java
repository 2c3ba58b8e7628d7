/*
 * Abstract data-binding holder for an avatar list item. It keeps final references to a layout
 * container, a name text view and an image view, which a concrete subclass passes in. It also
 * keeps a protected CampItemViewModel slot that subclass implementations of setViewModel can fill.
 */
package com.renrilio.sharecomponent.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.common.component.basiclib.widget.circleimage.NiceImageView;
import com.renrilio.goskibase.widget.text.AutoLinearLayout;
import com.renrilio.sharecomponent.viewmodel.CampItemViewModel;

public abstract class AvatarItemBindingBase extends ViewDataBinding {

    public final AutoLinearLayout container;
    public final TextView nameView;
    public final NiceImageView avatar;
    // variables
    protected CampItemViewModel viewModel;

    // Methods
    protected AvatarItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount, AutoLinearLayout container, TextView nameView, NiceImageView avatar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.nameView = nameView;
        this.avatar = avatar;
    }
    /**
     * Concrete bindings implement this. The protected viewModel field above is where an
     * implementation can keep the model for its executeBindings pass.
     */
    public abstract void setViewModel(CampItemViewModel ViewModel);
}
