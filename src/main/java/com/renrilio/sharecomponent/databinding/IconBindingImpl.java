/*
 * Concrete binding for the icon item: setViewModel stores the model and observes it as local field
 * 0, and executeBindings reads the model's title field, observes that as local field 1 and writes
 * its text into the TextView at index 1, while the ImageView is only handed to IconBinding. Field
 * changes reach onFieldChange, which sets the matching dirty bit and returns true so that a rebind
 * is scheduled.
 */
package com.renrilio.sharecomponent.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.renrilio.sharecomponent.BR;
import com.renrilio.sharecomponent.R;
import com.renrilio.sharecomponent.viewmodel.IndexCategoryViewModel;

/*
 * Dirty flag bits:
 *   0x1 viewModel
 *   0x2 viewModel.name
 *   0x4 invalidate all
 */
public class IconBindingImpl extends IconBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The icon view is looked up by id into slot 2 of the three-slot array; slots 0 and 1, the
    // root LinearLayout and the TextView, come from the layout's other mapping.
    sViewsWithIds.put(R.id.icon, 2);
  }
  private long mDirtyFlags = -1L;
  private final LinearLayout mboundView0;
  private final TextView mboundView1;

  public IconBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private IconBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Two local fields: id 0 is the view model itself and id 1 is its title field.
    super(bindingComponent, root, 2
        , (ImageView) bindings[2]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (TextView) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    if (BR.indexCategoryViewModel == variableId) {
      setViewModel((IndexCategoryViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(IndexCategoryViewModel ViewModel) {
    // Moves the change listener from the previous model to this one; a null model just drops the
    // observation.
    updateRegistration(0, ViewModel);
    this.mViewModel = ViewModel;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.indexCategoryViewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            return onChangeViewModel((IndexCategoryViewModel) object, fieldId);
        case 1 :
            return onChangeViewModelName((ObservableField<String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModel(IndexCategoryViewModel ViewModel, int fieldId) {
    // An ObservableField's set reports BR._all, so only that id marks the bit; other property ids
    // return false and cause no rebind.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelName(ObservableField<String> ViewModelName, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    IndexCategoryViewModel viewModel = mViewModel;
    String viewModelNameGet = null;

    // 0x7 covers all three bits, so any model swap, title change or full invalidation re-reads the
    // title; for example, flags of 0x2 after a title set pass this test.
    if ((dirtyFlags & 0x7L) != 0) {
            ObservableField<String> viewModelName = null;
            if (viewModel != null) {
                viewModelName = viewModel.title;
            }
            // Re-registering on each pass follows a replaced title field; when the model or the
            // field is null the registration is cleared and the text is set to null.
            updateRegistration(1, viewModelName);

            if (viewModelName != null) {
                viewModelNameGet = viewModelName.get();
            }
    }
    if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, viewModelNameGet);
    }
  }
}
