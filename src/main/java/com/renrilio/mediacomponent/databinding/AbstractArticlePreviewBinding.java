/*
 * Holds the toolbar, content frame and top view of the article preview screen, plus a view model
 * slot that a subclass fills through setViewModel. A subclass finds the views and passes them up
 * once, so these final fields never change after construction.
 */
package com.renrilio.mediacomponent.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.renrilio.mediacomponent.viewmodel.ArticlePreviewViewModel;

public abstract class AbstractArticlePreviewBinding extends ViewDataBinding {

  public final Toolbar toolbar;

  public final FrameLayout contentLayout;

  public final View topView;

  protected ArticlePreviewViewModel viewModel;

  protected AbstractArticlePreviewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Toolbar toolbar, FrameLayout contentLayout, View topView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.contentLayout = contentLayout;
    this.topView = topView;
  }

  public abstract void setViewModel(ArticlePreviewViewModel viewModel);
}
