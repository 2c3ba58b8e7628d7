/*
 * Abstract binding for the person-picker layout that exposes a SideBar and a container view and
 * declares setViewModel, but keeps no view-model field of its own.
 */
package com.renrilio.mediacomponent.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renrilio.goskibase.widget.sortlistview.SideBar;
import com.renrilio.mediacomponent.viewmodel.SelectPersonViewModel;

public abstract class SelectPersonBinding extends ViewDataBinding {
    @NonNull
    public final SideBar sideBar;
    /**
     * Typed as plain View, so callers need a cast to use any layout-specific methods.
     */
    @NonNull
    public final View container;

    protected SelectPersonBinding(Object _bindingComponent, View _root, int _localFieldCount, SideBar sideBar, View container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.sideBar = sideBar;
        this.container = container;
    }

    public abstract void setViewModel(@Nullable SelectPersonViewModel ViewModel);

}
