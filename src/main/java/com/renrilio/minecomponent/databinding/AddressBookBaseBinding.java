/*
 * Abstract data-binding base that exposes a layout's recycle container and search widget as public
 * final fields and leaves how an AddressBookViewModel is applied to concrete subclasses.
 */
package com.renrilio.minecomponent.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renrilio.goskibase.widget.searchview.CommonSearchLayout;
import com.renrilio.minecomponent.viewmodel.AddressBookViewModel;

public abstract class AddressBookBaseBinding extends ViewDataBinding {
    @NonNull
    public final View recycleLayout;
    @NonNull
    public final CommonSearchLayout searchLayout;
    protected AddressBookBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View recycleLayout, CommonSearchLayout searchLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recycleLayout = recycleLayout;
        this.searchLayout = searchLayout;
    }
    /**
     * Subclasses decide how a null or new model is stored and when views refresh; nothing in this
     * class keeps the model.
     */
    public abstract void setViewModel(@Nullable AddressBookViewModel vm);

}
