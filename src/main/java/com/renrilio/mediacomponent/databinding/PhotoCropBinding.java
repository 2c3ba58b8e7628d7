/*
 * Abstract binding for the photo crop screen that exposes five views as public final fields, set
 * once by the constructor. It keeps the PhotoCropViewModel in a protected field for the
 * implementing binding.
 */
package com.renrilio.mediacomponent.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renrilio.mediacomponent.viewmodel.PhotoCropViewModel;
import com.yalantis.ucrop.view.UCropView;

public abstract class PhotoCropBinding extends ViewDataBinding {
    public final Toolbar toolbar;
    public final UCropView cropView;
    public final RecyclerView recyclerView;
    public final TextView confirmButton;
    public final View topView;
    /**
     * Written by PhotoCropBindingImpl.setViewModel and read at the start of each executeBindings
     * pass.
     */
    protected PhotoCropViewModel viewModel;
    protected PhotoCropBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Toolbar toolbar, UCropView cropView, RecyclerView recyclerView, TextView confirmButton, View topView) {
        // The local field count is how many observable slots the subclass may register;
        // PhotoCropBindingImpl passes 1.
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.cropView = cropView;
        this.recyclerView = recyclerView;
        this.confirmButton = confirmButton;
        this.topView = topView;
    }
    public abstract void setViewModel(PhotoCropViewModel viewModel);
}
