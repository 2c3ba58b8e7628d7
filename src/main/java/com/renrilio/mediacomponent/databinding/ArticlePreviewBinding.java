/*
 * Abstract data-binding base for an article preview layout. The constructor passes the binding
 * component, root view and observable-slot count to ViewDataBinding and keeps previewView.
 * Subclasses must accept an ArticlePreviewViewModel through setViewModel.
 */
package com.renrilio.mediacomponent.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.renrilio.mediacomponent.viewmodel.ArticlePreviewViewModel;

public abstract class ArticlePreviewBinding extends ViewDataBinding {

    public final View previewView;

    protected ArticlePreviewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View previewView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.previewView = previewView;
    }

    public abstract void setViewModel(ArticlePreviewViewModel ViewModel);
}
