/*
 * Abstract data-binding base for the publish-article screen. It keeps a header and footer
 * container, a RecyclerView and a bottom view as final public fields, and declares setViewModel
 * for a PublishArticleViewModel.
 */
package com.renrilio.mediacomponent.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renrilio.mediacomponent.viewmodel.PublishArticleViewModel;

public abstract class PublishArticleBinding extends ViewDataBinding {

    /**
     * Protected so a subclass's setViewModel can keep the bound PublishArticleViewModel for its
     * binding code to read.
     */
    protected PublishArticleViewModel viewModel;

    public final FrameLayout headerLayout;

    public final RecyclerView recyclerView;

    public final FrameLayout footerLayout;

    public final View bottomView;

    protected PublishArticleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout headerLayout, RecyclerView recyclerView, FrameLayout footerLayout, View bottomView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerLayout = headerLayout;
        this.recyclerView = recyclerView;
        this.footerLayout = footerLayout;
        this.bottomView = bottomView;
    }

    public abstract void setViewModel(PublishArticleViewModel ViewModel);
}
