/*
 * Abstract base for a swipe-refresh web layout, exposing its container, SwipeRefreshLayout,
 * content view, root frame and web view as public final references fixed in the constructor. The
 * protected WebViewModel field is shared with the subclass, which stores it in setViewModel and
 * reads its loading state when rebinding.
 */
package com.renrilio.goskibase.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.renrilio.goskibase.viewmodel.WebViewModel;
import com.renrilio.goskibase.widget.webview.X5WebView;

public abstract class WebSwipeBaseBinding extends ViewDataBinding {

  public final FrameLayout mContainer;
  public final SwipeRefreshLayout mSwipeRefresh;
  public final View mViewContent;
  public final FrameLayout mRootFrame;
  public final X5WebView mWebView;
  protected WebViewModel mViewModel;

  protected WebSwipeBaseBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout container, SwipeRefreshLayout swipeRefresh, View viewContent, FrameLayout rootFrame, X5WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mContainer = container;
    this.mSwipeRefresh = swipeRefresh;
    this.mViewContent = viewContent;
    this.mRootFrame = rootFrame;
    this.mWebView = webView;
  }
  public abstract void setViewModel(@Nullable WebViewModel viewModel);
}
