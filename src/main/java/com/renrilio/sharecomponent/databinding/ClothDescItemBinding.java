/*
 * Abstract base for a layout with a colour RecyclerView and a title TextView. It keeps the two
 * views a subclass passes in and forwards the binding component, root and observed-field count to
 * ViewDataBinding.
 */
package com.renrilio.sharecomponent.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base binding for a colour item. The subclass stores its LabelViewModel in viewModel and reads it
 * during executeBindings.
 */
public abstract class ClothDescItemBinding extends ViewDataBinding {

    public final RecyclerView colorList;
    public final TextView titleText;
    protected com.renrilio.sharecomponent.viewmodel.LabelViewModel viewModel;

    protected ClothDescItemBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView colorList, TextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.colorList = colorList;
        this.titleText = titleText;
    }

}
