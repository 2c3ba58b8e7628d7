/*
 * Abstract data-binding base for the share layout. It holds only the final top-view reference and
 * declares setViewModel for a ShareViewModel, keeping no model field of its own.
 */
package com.renrilio.sharecomponent.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.renrilio.sharecomponent.viewmodel.ShareViewModel;

public abstract class ShareBindingBase extends ViewDataBinding {

    public final View topView;

    // Methods
    protected ShareBindingBase(Object _bindingComponent, View _root, int _localFieldCount, View topView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.topView = topView;
    }
    /**
     * The concrete ShareBinding implements this.
     */
    public abstract void setViewModel(ShareViewModel ViewModel);
}
