/*
 * Binds the observable title of a ShareHolderViewModel into the name text of a row. Setting the
 * view model, or a change of the title, sets a bit in mDirtyFlags and asks for a rebind.
 * executeBindings then takes and clears those bits under the lock, registers slot 0 on the current
 * title field and writes its value into the name view. The constructor resolves four views from
 * the root and passes three of them to the base. It then starts with a full invalidate, so the
 * first pass always writes the name.
 */
package com.renrilio.minecomponent.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.common.component.basiclib.widget.circleimage.NiceImageView;
import com.renrilio.minecomponent.BR;
import com.renrilio.minecomponent.R;
import com.renrilio.minecomponent.viewmodel.ShareHolderViewModel;

/**
 * Binds a person row of the chat list: the avatar (id avatar_image) in a frame (id container) and
 * the name bound to viewModel.title.
 */
public class UserItemBinding extends AvatarItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 1 is the bound name text; 2 and 3 are found by id.
        sViewsWithIds.put(R.id.avatar_image, 2);
        sViewsWithIds.put(R.id.container, 3);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Bits: 0x1 title, 0x2 view model, 0x4 invalidate-all.
     */
    private long mDirtyFlags = -1L;

    public UserItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills a four-element array: index 0 is the root
        // LinearLayout, 1 is the name text, and 2 and 3 are the views listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private UserItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observer slot: 0 for title.
        super(bindingComponent, root, 1
            , (TextView) bindings[1]
            , (NiceImageView) bindings[2]
            , (FrameLayout) bindings[3]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Mapping leaves binding tags on the bound views, so they are cleared here. The root then
        // gets the binding's own tag from setRootTag.
        this.mboundView0.setTag(null);
        this.mNameText.setTag(null);
        setRootTag(root);
        // Starts with the invalidate-all bit, so the first executeBindings writes the name even if
        // no view model was ever set; in that case it writes null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This is an assignment, not an OR: pending bits are replaced by 0x4, which the 0x7
            // mask in executeBindings still covers.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending, including one set by a title change that has not
            // been bound yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted. Any other id returns false so the caller can tell the
        // variable does not belong here, and an object of the wrong type throws
        // ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((ShareHolderViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable ShareHolderViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // The bit is set under the same lock that executeBindings uses to read and clear, so a
            // change made during a pass is not lost.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only observed field and only an ObservableField<String> is ever
                // registered there, so the cast holds.
                return onChangeViewModelTitle((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelTitle(ObservableField<String> ViewModelTitle, int fieldId) {
        // Only a whole-object change marks the title dirty; ObservableField.set sends BR._all.
        // Other property ids return false, so no rebind follows.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared in one locked step; any bits set after this are
            // handled by the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ShareHolderViewModel viewModel = mViewModel;
        ObservableField<String> viewModelTitle = null;
        String viewModelTitleGet = null;

        // 0x7 covers all three bits, so a title change, a new view model and invalidate-all all
        // lead to the same rebind. Example: dirtyFlags 0x2 & 0x7 = 0x2, which is nonzero.
        if ((dirtyFlags & 0x7L) != 0) {
            if (viewModel != null) {
                // read viewModel.title
                viewModelTitle = viewModel.title;
            }
            // This runs even when the field is null, so the slot stops listening to the title of a
            // previous view model. With a non-null field it starts listening to the new one.
            updateRegistration(0, viewModelTitle);
            if (viewModelTitle != null) {
                viewModelTitleGet = viewModelTitle.get();
            }
            // A null view model or a null title leaves viewModelTitleGet null, and that null is
            // written into the name view.
            TextViewBindingAdapter.setText(this.mNameText, viewModelTitleGet);
        }
    }
}
