/*
 * Abstract binding that stores the RelativeLayout given as tagContainer and passes the binding
 * component, root and observed-field count to ViewDataBinding; implementations supply
 * setViewModel.
 */
package com.renrilio.mediacomponent.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.renrilio.mediacomponent.viewmodel.PhotoTagViewModel;

/**
 * Base binding for a photo tag layout whose views are held by tagContainer.
 */
public abstract class PhotoTagFragmentBinding extends ViewDataBinding {

  public final RelativeLayout tagContainer;

  protected PhotoTagFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout tagContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tagContainer = tagContainer;
  }

  /**
   * The view model reaches the binding only through this method.
   */
  public abstract void setViewModel(PhotoTagViewModel viewModel);
}
