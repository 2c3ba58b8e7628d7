/*
 * Abstract binding for a one-TextView row driven by a CircleHeaderItemViewModel; the subclass
 * supplies the view and implements setViewModel, which stores the model in the protected field.
 */
package com.renrilio.mediacomponent.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renrilio.mediacomponent.viewmodel.CircleHeaderItemViewModel;

public abstract class SimpleTextBinding extends ViewDataBinding {
    @NonNull
    public final TextView textView;
    protected CircleHeaderItemViewModel viewModel;

    protected SimpleTextBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView = textView;
    }

    public abstract void setViewModel(@Nullable CircleHeaderItemViewModel ViewModel);

}
