/*
 * Abstract binding for the photo edit screen that exposes six views from the inflated layout as
 * public final fields and holds the PhotoEditViewModel that subclasses bind. A subclass
 * constructor passes the views it has already found up to this class, and setViewModel is left to
 * the subclass to store the model and schedule a rebind.
 */
package com.renrilio.mediacomponent.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.renrilio.mediacomponent.viewmodel.PhotoEditViewModel;

public abstract class PhotoEditBinding extends ViewDataBinding {


    public final ViewPager2 contentPager;

    public final TextView nextText;

    public final RelativeLayout opLayout;

    public final FrameLayout toolbarText;

    public final TextView titleText;

    public final View topView;
    protected PhotoEditViewModel mViewModel;

    /**
     * Each view is assigned by parameter name rather than position, so callers must pass every
     * view in the slot of the matching parameter.
     */
    protected PhotoEditBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ViewPager2 contentPager
        , TextView nextText
        , RelativeLayout opLayout
        , TextView titleText
        , FrameLayout toolbarText
        , View topView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentPager = contentPager;
        this.nextText = nextText;
        this.opLayout = opLayout;
        this.toolbarText = toolbarText;
        this.titleText = titleText;
        this.topView = topView;
    }

    public abstract void setViewModel(com.renrilio.mediacomponent.viewmodel.PhotoEditViewModel viewModel);

}
