/*
 * Abstract binding holder for the photograph post-cast screen: it exposes ten views from the
 * layout to callers and keeps the PhotographPostCastViewModel in a protected field that the
 * concrete binding sets and reads when it rebinds.
 */
package com.renrilio.sharecomponent.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renrilio.sharecomponent.viewmodel.PhotographPostCastViewModel;

public abstract class PhotographPostCastBinding extends ViewDataBinding {
  public final Toolbar commonToolbar;

  public final TextView currentMoney;

  public final LinearLayout bindLayout;

  public final FrameLayout frameLayout;

  public final TextView ownerName;

  public final TextView currentUserMoney;

  public final TextView ownerSubName;

  public final Button submit;

  public final RecyclerView timeMedalList;

  public final LinearLayout timeMedalListTip;

  /**
   * Null until setViewModel runs; the subclass reads it once per binding pass.
   */
  protected PhotographPostCastViewModel mViewModel;

  /**
   * The constructor only stores the views it is given; the subclass pulls each one out of its
   * mapped view array, so the argument order here must match that call.
   */
  protected PhotographPostCastBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Toolbar commonToolbar, TextView currentMoney, LinearLayout bindLayout,
      FrameLayout frameLayout, TextView ownerName, TextView currentUserMoney, TextView ownerSubName,
      Button submit, RecyclerView timeMedalList, LinearLayout timeMedalListTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commonToolbar = commonToolbar;
    this.currentMoney = currentMoney;
    this.bindLayout = bindLayout;
    this.frameLayout = frameLayout;
    this.ownerName = ownerName;
    this.currentUserMoney = currentUserMoney;
    this.ownerSubName = ownerSubName;
    this.submit = submit;
    this.timeMedalList = timeMedalList;
    this.timeMedalListTip = timeMedalListTip;
  }

  public abstract void setViewModel(PhotographPostCastViewModel viewModel);
}
