/*
 * Declares the public title text of a province list item and the ProvinceItemViewModel slot that
 * TextItemBindingImpl observes and binds.
 */
package com.renrilio.minecomponent.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.renrilio.minecomponent.viewmodel.ProvinceItemViewModel;

public abstract class TextItemBinding extends ViewDataBinding {

    /**
     * Shown or hidden by the concrete binding, depending on whether the model's text is empty.
     */
    public final TextView titleText;
    protected ProvinceItemViewModel viewModel;

    protected TextItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView titleText
         ) {
        super(_bindingComponent, _root, _localFieldCount );
        this.titleText = titleText;
    }
    public abstract void setViewModel(ProvinceItemViewModel viewModel);

}
