/*
 * Abstract base for the web screen binding: it holds the toolbar, a top view and the FrameLayout
 * hosting web content as public final references set once in the constructor, plus the current
 * WebViewModel that the subclass assigns in setViewModel.
 */
package com.renrilio.goskibase.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.renrilio.goskibase.viewmodel.WebViewModel;

/**
 * Describe:Webview Binding
 */
public abstract class WebBaseBinding extends ViewDataBinding {

  public final Toolbar mToolbar;
  public final View mTopView;
  public final FrameLayout mWebContent;
  protected WebViewModel mViewModel;

  protected WebBaseBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Toolbar toolbar, View topView, FrameLayout webContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mToolbar = toolbar;
    this.mTopView = topView;
    this.mWebContent = webContent;
  }

  public abstract void setViewModel(@Nullable WebViewModel viewModel);
}
