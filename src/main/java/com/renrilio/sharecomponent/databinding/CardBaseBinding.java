/*
 * Abstract binding base for a card layout that exposes its header, content, comment and footer
 * views plus a frame container as final fields, each fixed once in the constructor. Subclasses
 * supply setPosition and setViewModel, and the ShareItemViewModel they receive is kept in a
 * protected field for their binding logic.
 */
package com.renrilio.sharecomponent.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.renrilio.sharecomponent.viewmodel.ShareItemViewModel;
import com.renrilio.sharecomponent.widget.cardview.CardContentView;
import com.renrilio.sharecomponent.widget.cardview.CardFooterView;
import com.renrilio.sharecomponent.widget.cardview.CardHeaderView;
import com.renrilio.sharecomponent.widget.cardview.SkiFieldCommentView;

public abstract class CardBaseBinding extends ViewDataBinding {

    // views
    public final CardContentView contentView;
    public final SkiFieldCommentView commentView;
    public final CardFooterView footerView;
    public final CardHeaderView headerView;
    public final FrameLayout containerLayout;
    // variables
    protected ShareItemViewModel viewModel;

    /**
     * The binding component, root view and local field count go straight to ViewDataBinding, where
     * the count sets how many observable slots the superclass tracks; the five views are then
     * stored as given.
     */
    protected CardBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CardContentView contentView
        , SkiFieldCommentView commentView
        , CardFooterView footerView
        , CardHeaderView headerView
        , FrameLayout containerLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentView = contentView;
        this.commentView = commentView;
        this.footerView = footerView;
        this.headerView = headerView;
        this.containerLayout = containerLayout;
    }

    public abstract void setPosition(int position);
    public abstract void setViewModel(ShareItemViewModel viewModel);
}
