/*
 * Binds the photo-edit layout, which has no binding expressions. The constructor maps two slots
 * and passes the tag_image view, an EditTagImageView, from slot 1 to PhotoEditBindingBase. It then
 * clears the root frame's tag and calls invalidateAll, which sets dirty bit 0x2 and requests a
 * rebind. setVariable accepts only BR.photoEditViewModel and hands it to setViewModel, which keeps
 * nothing, so the next executeBindings just zeroes the flags.
 */
package com.renrilio.mediacomponent.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renrilio.mediacomponent.BR;
import com.renrilio.mediacomponent.R;

/**
 * Photo-edit binding with no expressions; it only maps the tag image and clears the root tag.
 */
public class PhotoEditFragmentBinding extends PhotoEditBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 1 must match the bindings[1] cast below; any other view type at this id makes the
        // EditTagImageView cast throw during construction.
        sViewsWithIds.put(R.id.tag_image, 1);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mTagLayout;
    // dirty flags
    private long mDirtyFlags = -1L;

    public PhotoEditFragmentBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root frame at 0 and the tag image at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private PhotoEditFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields; the tag image comes from slot 1.
        super(bindingComponent, root, 0
            , (com.renrilio.goskibase.widget.tag.EditTagImageView) bindings[1]
            );
        // Slot 0 is the root, which is why mTagLayout is a FrameLayout rather than the tag image.
        this.mTagLayout = (android.widget.FrameLayout) bindings[0];
        this.mTagLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The only flag; it makes hasPendingBindings true until the first pass clears it.
                mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.photoEditViewModel == variableId) {
            setViewModel((com.renrilio.mediacomponent.viewmodel.PhotoEditViewModel) variable);
        }
        else {
            // Any other variable id is refused with false, and its value is left untouched.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.renrilio.mediacomponent.viewmodel.PhotoEditViewModel ViewModel) {
        // no binding expression reads the view model
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is ever registered, because the count passed up is 0, so there is never a
        // field change to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing the flags under the lock is the entire pass; no view is touched.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
