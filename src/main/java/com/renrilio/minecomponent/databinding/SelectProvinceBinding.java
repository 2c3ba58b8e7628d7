/*
 * Abstract binding that holds a toolbar, a SideBar index and a RecyclerView list as final,
 * non-null public fields, each assigned once in the constructor. Callers reach these views
 * directly. Binding a nullable SelectProvinceViewModel is left to a subclass through the abstract
 * setViewModel.
 */
package com.renrilio.minecomponent.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renrilio.goskibase.widget.sortlistview.SideBar;
import com.renrilio.minecomponent.viewmodel.SelectProvinceViewModel;

public abstract class SelectProvinceBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView list;

  @NonNull
  public final SideBar sideBar;

  @NonNull
  public final Toolbar toolbar;

  protected SelectProvinceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Toolbar toolbar, SideBar sideBar, RecyclerView list) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.sideBar = sideBar;
    this.list = list;
  }

  public abstract void setViewModel(@Nullable SelectProvinceViewModel viewModel);
}
