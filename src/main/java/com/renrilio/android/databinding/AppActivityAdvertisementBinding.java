/*
 * Binds the advertisement layout. Four views are mapped, the image and text view go to
 * AdvertBindingBase, and the root frame and content layout are kept here. setViewModel stores the
 * model, sets dirty bit 0x1 and requests a rebind. executeBindings then attaches one reused
 * AdClickListener to the content layout, which forwards clicks to AdvertViewModel.onViewClicked,
 * or clears the listener when the model is null.
 */
package com.renrilio.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renrilio.android.R;
import com.renrilio.android.viewmodel.AdvertViewModel;

public class AppActivityAdvertisementBinding extends AdvertBindingBase {
  private static final ViewDataBinding.IncludedLayouts includes = null;

  private static final SparseIntArray viewsWithIds;
  static {
    viewsWithIds = new SparseIntArray();
    // Slots 2 and 3 of the bindings array. Slots 0 and 1 are the root and content layout, found by
    // tag.
    viewsWithIds.put(R.id.av_image, 2);
    viewsWithIds.put(R.id.jump_ad, 3);
  }
  /**
   * Created on first use and kept, so rebinding points the same instance at the current view
   * model.
   */
  private AdClickListener adClickListener;
  /**
   * Bit 0x1 means the view model changed and 0x2 means invalidateAll was called. -1 sets every
   * bit, so the first pass binds everything.
   */
  private long dirtyFlags = -1L;
  // views
  private final FrameLayout rootFrame;
  private final LinearLayout contentLayout;

  public AppActivityAdvertisementBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
  }
  private AppActivityAdvertisementBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[2]
        , (android.widget.TextView) bindings[3]
        );
    this.rootFrame = (android.widget.FrameLayout) bindings[0];
    this.rootFrame.setTag(null);
    this.contentLayout = (android.widget.LinearLayout) bindings[1];
    this.contentLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return dirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
    switch (localFieldId) {
      default:
        return false;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    if (136 == variableId) {
      setViewModel((com.renrilio.android.viewmodel.AdvertViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(com.renrilio.android.viewmodel.AdvertViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // OR keeps any bits already pending, such as 0x2 from an earlier invalidateAll.
      dirtyFlags |= 0x1L;
    }
    // 136 is the "viewModel" id, so property observers of this binding learn the variable changed.
    notifyPropertyChanged(136);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    // The flags are copied and reset under the lock, so a change made while bindings run sets bits
    // again for the next pass.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    com.renrilio.android.viewmodel.AdvertViewModel viewModel = mViewModel;
    com.renrilio.android.databinding.AppActivityAdvertisementBinding.AdClickListener clickListener = null;

    // Mask 0x3 covers both bits. After invalidateAll the flags are 0x2, so the listener is
    // recomputed, and with a null model clickListener stays null.
    if ((dirtyFlags & 0x3L) != 0) {
      if (viewModel != null) {
        // one listener instance is reused across rebinds
        clickListener = (adClickListener == null) ? (adClickListener = new com.renrilio.android.databinding.AppActivityAdvertisementBinding.AdClickListener()) : adClickListener;
        clickListener = clickListener.withViewModel(viewModel);
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      // Passing null here removes any earlier listener when no view model is set.
      this.contentLayout.setOnClickListener(clickListener);
    }
  }

  /**
   * Forwards a click to whichever view model it was last given. onClick assumes that model is
   * non-null, which holds because executeBindings only installs it after a non-null withViewModel.
   */
  public static class AdClickListener implements android.view.View.OnClickListener{
    private AdvertViewModel value;

    @Override
    public void onClick(View arg0) {
      this.value.onViewClicked(arg0);
    }

    public AdClickListener withViewModel(AdvertViewModel viewModel) {
      this.value = viewModel;
      // Returning null for a null model lets the caller clear the click listener instead of
      // installing one that would dereference null.
      return viewModel == null ? null : this;
    }
  }
}
