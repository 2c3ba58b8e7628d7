/*
 * Binds the title text of a HeadConfigViewModel into a TextView held in a FrameLayout. A bit set
 * of dirty flags records what has changed. setViewModel and the change callbacks only set bits and
 * ask for a rebind. Later, executeBindings takes and clears the bits under the lock, reads
 * viewModel.title, registers a listener on that field again and pushes its value into the
 * TextView. Bit 0x1 marks the view model, 0x2 the title field and 0x4 a full invalidation.
 */
package com.renrilio.sharecomponent.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.renrilio.sharecomponent.BR;
import com.renrilio.sharecomponent.viewmodel.HeadConfigViewModel;

public class FrameTextBindingImpl extends EmptyBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = null;
    // views
    @NonNull
    private final FrameLayout frameLayout;
    @NonNull
    private final TextView textView;

    // State
    private long dirtyFlags = -1L;

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so any bits already set are replaced by 0x4; that bit falls
            // inside the 0x7 mask tested by executeBindings, so the next pass rebinds everything.
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: slot 0 holds the view model and
        // slot 1 its title field; any other slot returns false and causes no rebind.
        switch (localFieldId) {
            case 0 : {
                return onChangeViewModel((HeadConfigViewModel) object, fieldId);
            }
            case 1 : {
                return onChangeField((ObservableField<String>) object, fieldId);
            }
        }
        return false;
    }

    private boolean onChangeViewModel(HeadConfigViewModel ViewModel, int fieldId) {
        // Only a notification whose fieldId equals BR._all marks the view model dirty; any other
        // id returns false and leaves the flags alone.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeField(ObservableField<String> Field, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean __result = true;
        // Any variable id other than BR.headConfigViewModel is refused with false and the binding
        // is left unchanged.
        if (BR.headConfigViewModel == variableId) {
            setViewModel((com.renrilio.sharecomponent.viewmodel.HeadConfigViewModel) variable);
        }
        else {
            __result = false;
        }
        return __result;
    }

    @Override
    public void setViewModel(@Nullable com.renrilio.sharecomponent.viewmodel.HeadConfigViewModel ViewModel) {
        // Registering in slot 0 routes later notifications from this view model through
        // onFieldChange to onChangeViewModel.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.headConfigViewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {

        long dirtyFlags;
        synchronized(this) {
            // The flags are copied and zeroed under the lock, so changes that arrive while the
            // views are being updated set fresh bits for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // localize variables
        androidx.databinding.ObservableField<String> Field = null;
        java.lang.String FieldGet = null;
        com.renrilio.sharecomponent.viewmodel.HeadConfigViewModel ViewModel = mViewModel;

        // Any of the three bits causes a fresh read; for example, after a title change alone the
        // flags are 0x2, 0x2 & 0x7 is nonzero, and the title is read again even though the view
        // model is unchanged.
        if ((dirtyFlags & 0x7L) != 0) {
            // read viewModel.title
            Field = (ViewModel != null) ? ViewModel.title : null;
            // The slot 1 listener is registered again on every pass so that it follows whatever
            // title field the current view model holds.
            updateRegistration(1, Field);
            // read viewModel.title.get()
            FieldGet = (Field != null) ? Field.get() : null;
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // A null view model or null title field leaves FieldGet null, and that null is what
            // reaches setText.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, FieldGet);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.title
        flag 2 (0x4L): null
    flag mapping end*/
    public FrameTextBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 2 views: index 0 is the FrameLayout and index 1 the TextView,
        // matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includes, viewsWithIds));
    }
    private FrameTextBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observable slots, matching slots 0 and 1 used in onFieldChange.
        super(bindingComponent, root, 2
        );
        this.frameLayout = (FrameLayout) bindings[0];
        this.frameLayout.setTag(null);
        this.textView = (TextView) bindings[1];
        this.textView.setTag(null);
        setRootTag(root);
        // Called last, after both view fields are assigned, because the rebind it requests writes
        // to textView.
        invalidateAll();
    }

}
