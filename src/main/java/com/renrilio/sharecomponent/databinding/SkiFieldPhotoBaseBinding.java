/*
 * Abstract binding base for a photo screen with a toolbar, a content frame and a title. The
 * constructor stores those views, and the protected viewModel field holds the
 * SkiFieldPhotoViewModel that a subclass such as SkiFieldPhotoBinding stores in setViewModel
 * before rebinding.
 */
package com.renrilio.sharecomponent.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.renrilio.sharecomponent.viewmodel.SkiFieldPhotoViewModel;

public abstract class SkiFieldPhotoBaseBinding extends ViewDataBinding {
    public final Toolbar toolbar;
    public final FrameLayout contentLayout;
    public final TextView title;
    protected SkiFieldPhotoViewModel viewModel;

    protected SkiFieldPhotoBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Toolbar toolbar, FrameLayout contentLayout, TextView title
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.contentLayout = contentLayout;
        this.title = title;
    }
    public abstract void setViewModel(SkiFieldPhotoViewModel viewModel);
}
