/*
 * Abstract binding for a layout with a RecyclerView, a Toolbar and a SideBar, which callers set up
 * directly; a subclass binds the SelectCityViewModel.
 */
package com.renrilio.minecomponent.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renrilio.goskibase.widget.sortlistview.SideBar;
import com.renrilio.minecomponent.viewmodel.SelectCityViewModel;

public abstract class SelectCityBinding extends ViewDataBinding {

    public final RecyclerView recyclerView;
    public final Toolbar toolbar;
    public final SideBar sideBar;
    protected SelectCityBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView, Toolbar toolbar, SideBar sideBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
        this.sideBar = sideBar;
    }

    /**
     * The subclass decides how the model is stored and when the views rebind.
     */
    public abstract void setViewModel(SelectCityViewModel viewModel);

}
