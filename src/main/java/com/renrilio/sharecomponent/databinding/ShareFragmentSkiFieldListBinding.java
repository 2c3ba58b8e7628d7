/*
 * Abstract base that holds the four views of the ski-field search layout and a TechVideoViewModel
 * reference; subclasses set the view model and perform the bindings.
 */
package com.renrilio.sharecomponent.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.renrilio.sharecomponent.viewmodel.TechVideoViewModel;

/**
 * Binding for the ski-field search screen: a search box with its clear and cancel buttons above the
 * container that hosts the field list.
 */
public abstract class ShareFragmentSkiFieldListBinding extends ViewDataBinding {
    public final EditText searchInput;
    public final ImageView clearButton;
    public final TextView cancelButton;
    public final FrameLayout listContainer;

    /**
     * Written by the subclass setter; stays null until a view model is set.
     */
    protected TechVideoViewModel mViewModel;

    /**
     * localFieldCount is forwarded as the number of observable fields the subclass may register.
     */
    protected ShareFragmentSkiFieldListBinding(Object bindingComponent, View root, int localFieldCount,
            EditText searchInput, ImageView clearButton, TextView cancelButton, FrameLayout listContainer) {
        super(bindingComponent, root, localFieldCount);
        this.searchInput = searchInput;
        this.clearButton = clearButton;
        this.cancelButton = cancelButton;
        this.listContainer = listContainer;
    }

    public abstract void setViewModel(TechVideoViewModel viewModel);

    /**
     * Returns the last view model set, or null if none was.
     */
    public TechVideoViewModel getViewModel() {
        return mViewModel;
    }
}
