/*
 * Base type for a search-screen binding that exposes five views as public final fields: a toolbar,
 * a result FrameLayout, an AutoLinearLayout, a CommonSearchLayout and a divider View. The
 * constructor only stores the views it is given. A protected SearchTicketViewModel field is kept
 * for implementations, which receive the model through setViewModel.
 */
package com.renrilio.sharecomponent.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.renrilio.goskibase.widget.searchview.CommonSearchLayout;
import com.renrilio.goskibase.widget.text.AutoLinearLayout;
import com.renrilio.sharecomponent.viewmodel.SearchTicketViewModel;

public abstract class SearchTicketBinding extends ViewDataBinding {

    protected SearchTicketViewModel viewModel;
    public final Toolbar toolbar;
    public final FrameLayout resultContainer;
    public final AutoLinearLayout filterLayout;
    public final CommonSearchLayout searchLayout;
    public final View dividerView;


    /**
     * The views are stored exactly in parameter order, so callers must pass them in this order and
     * with these types.
     */
    protected SearchTicketBinding(Object bindingComponent, View root, int localFieldCount, Toolbar toolbar, FrameLayout resultContainer, AutoLinearLayout filterLayout, CommonSearchLayout searchLayout, View dividerView) {
        super(bindingComponent, root, localFieldCount);
        this.toolbar = toolbar;
        this.resultContainer = resultContainer;
        this.filterLayout = filterLayout;
        this.searchLayout = searchLayout;
        this.dividerView = dividerView;
    }



    public abstract void setViewModel(SearchTicketViewModel vm);
}
