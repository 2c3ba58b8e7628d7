/*
 * Abstract binding for the photo tag layout that exposes its PhotoViewPager as a public final
 * field and holds a PhotoTagViewModel; subclasses implement setViewModel to store the model and
 * schedule a rebind.
 */
package com.renrilio.mediacomponent.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.renrilio.goskibase.widget.PhotoViewPager;
import com.renrilio.mediacomponent.viewmodel.PhotoTagViewModel;

public abstract class PhotoTagBinding extends ViewDataBinding {


    public final PhotoViewPager viewPager;
    protected PhotoTagViewModel mViewModel;

    protected PhotoTagBinding(Object _bindingComponent, View _root, int _localFieldCount
        , PhotoViewPager viewPager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.viewPager = viewPager;
    }

    public abstract void setViewModel(com.renrilio.mediacomponent.viewmodel.PhotoTagViewModel viewModel);

}
