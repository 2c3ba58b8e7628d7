/*
 * Binds an AspectRatioItemViewModel to a row made of an icon and a label. Bit 0x1 of dirtyFlags is
 * the model, 0x2 its title field, 0x4 its imageSource field and 0x8 a full invalidation. Setters
 * and change callbacks set bits and request a rebind. executeBindings clears them under the lock,
 * reads and re-registers only the matching fields, and then writes the label text and the icon
 * resource.
 */
package com.renrilio.mediacomponent.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.renrilio.goskibase.utils.ImageViewUtils;
import com.renrilio.mediacomponent.BR;
import com.renrilio.mediacomponent.viewmodel.AspectRatioItemViewModel;

public class ItemImageTextBindingImpl extends ModelBaseBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * -1 sets every bit, but the constructor's invalidateAll replaces it with 0x8 before the first
     * pass.
     */
    private long dirtyFlags = -1;
    private final LinearLayout rootLayout;
    private final ImageView iconView;
    private final TextView labelView;

    public ItemImageTextBindingImpl(DataBindingComponent bindingComponent, View view) {
        // No view needs an id lookup; all three slots (root, icon, label) come from binding tags.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    private ItemImageTextBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 3
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.iconView = (ImageView) bindings[1];
        this.iconView.setTag(null);
        this.labelView = (TextView) bindings[2];
        this.labelView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 lies inside both masks used in executeBindings (0xb and 0xd), so a full
                // invalidation refreshes the icon and the label.
                dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // This layout's variable is BR.itemViewModel, not BR.viewModel, so callers must bind it
        // under that id.
        if (BR.itemViewModel == variableId) {
            setViewModel((AspectRatioItemViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(AspectRatioItemViewModel ViewModel) {
        // Slot 0 holds the model, so its BR._all notifications arrive at onChangeViewModel and
        // mark 0x1.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.itemViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots follow the updateRegistration calls: 0 for the model, 1 for title, 2 for
        // imageSource.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((AspectRatioItemViewModel) object, fieldId);
            case 1 :
                return onChangeTitle((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeCount((ObservableField<Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(AspectRatioItemViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitle(ObservableField<String> Title, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCount(ObservableField<Integer> Count, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshot-and-clear under the lock: changes that land mid-bind set new bits for the next
        // pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String viewModelTitleGet = null;
        AspectRatioItemViewModel ViewModel = mViewModel;
        Integer viewModelCountGet = null;
        ObservableField<Integer> Count = null;
        ObservableField<String> Title = null;
        int viewModelCountToInt = 0;

        if ((dirtyFlags & 0xfL) != 0) {

            // 0xb is 0x8, 0x2 and 0x1, so the label is refreshed when the model is replaced, its
            // title field changes, or everything is invalidated.
            if ((dirtyFlags & 0xbL) != 0) {

                if (ViewModel != null) {
                    // read ViewModel.title
                    Title = ViewModel.title;
                }
                // Called even when Title is null, which removes any listener left on the previous
                // model's title field.
                updateRegistration(1, Title);


                if (Title != null) {
                    // read ViewModel.title.get()
                    viewModelTitleGet = Title.get();
                }
            }
            // 0xd is 0x8, 0x4 and 0x1. For example, a change to only imageSource leaves 0x4, which
            // matches here but not 0xb, so only the icon is rewritten.
            if ((dirtyFlags & 0xdL) != 0) {

                if (ViewModel != null) {
                    // read ViewModel.iconRes
                    Count = ViewModel.imageSource;
                }
                updateRegistration(2, Count);


                // read safeUnbox(ViewModel.iconRes.get())
                viewModelCountToInt = ViewDataBinding.safeUnbox(Count != null ? Count.get() : viewModelCountGet);
            }
        }
        // The icon is set through the project's ImageViewUtils.setImageRes with the unboxed
        // resource id, after all reads are done.
        if ((dirtyFlags & 0xdL) != 0) {
            ImageViewUtils.setImageRes(this.iconView, viewModelCountToInt);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            TextViewBindingAdapter.setText(this.labelView, viewModelTitleGet);
        }
    }
}
