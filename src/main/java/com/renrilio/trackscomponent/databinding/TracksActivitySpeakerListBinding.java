/*
 * Holds the toolbar and the RecyclerView of the voice list screen, handed in by the concrete
 * binding after it casts them from its bindings array, along with the view-model slot that the
 * subclass fills.
 */
package com.renrilio.trackscomponent.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renrilio.trackscomponent.viewmodel.SpeakerListViewModel;

/**
 * Binding base for the voice list screen: the toolbar and the list of voices.
 */
public abstract class TracksActivitySpeakerListBinding extends ViewDataBinding {
  public final Toolbar commonToolbar;

  public final RecyclerView recyclerView;

  protected SpeakerListViewModel mViewModel;

  /**
   * _localFieldCount is passed straight to ViewDataBinding; the subclass gives 0 because it
   * observes nothing.
   */
  protected TracksActivitySpeakerListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Toolbar commonToolbar, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commonToolbar = commonToolbar;
    this.recyclerView = recyclerView;
  }

  public abstract void setViewModel(@Nullable SpeakerListViewModel viewModel);
}
