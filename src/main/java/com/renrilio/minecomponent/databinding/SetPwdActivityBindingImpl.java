/*
 * Drives the set-password toolbar title from the model's hasPassword observable. setViewModel,
 * invalidateAll and the hasPassword callback only OR bits into mDirtyFlags and request a rebind.
 * executeBindings takes a snapshot and clears the bits; on any of them it re-registers hasPassword
 * under local id 0, reads it and sets the title. The content frame and root container are mapped
 * but not bound.
 */
package com.renrilio.minecomponent.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.renrilio.goskibase.viewmodel.SetPwdViewModel;
import com.renrilio.minecomponent.BR;
import com.renrilio.minecomponent.R;

/**
 * Sets the toolbar title to change password or create password, depending on hasPassword.
 */
public class SetPwdActivityBindingImpl extends SetPwdActivityBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Root LinearLayout from slot 0, used only for tag clearing in the constructor.
     */
    private final LinearLayout container;
    /**
     * Dirty bits: 1 = hasPassword changed, 2 = model replaced, 4 = full rebind; -1 forces a first
     * full bind.
     */
    private long mDirtyFlags = -1L;

    @Override
    public void setViewModel(SetPwdViewModel viewModel) {
        // The model itself is not registered as an observable; only its hasPassword field is
        // watched, under local id 0.
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 2 is within mask 7, so a new model rereads hasPassword and re-registers the
            // observer.
            this.mDirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(BR.pwdViewModel);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning 4 discards other bits; 4 is also within mask 7, so the title is
            // recomputed.
            this.mDirtyFlags = 4L;
        }

        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.pwdViewModel == variableId) {
            this.setViewModel((SetPwdViewModel)variable);
        } else {
            // Unknown ids return false, so the caller knows the variable was not consumed.
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            case 0:
                // Local id 0 is the hasPassword field registered in executeBindings; no other id
                // is ever registered.
                return this.onChangeHasPassword((ObservableField)object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeHasPassword(ObservableField<Boolean> HasPassword, int fieldId) {
        // Only a BR._all notification marks bit 1; other field ids return false and trigger no
        // rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                this.mDirtyFlags |= 1L;
            }

            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The initial -1 counts as pending, so a new binding reports work until its first
            // pass.
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized(this) {
            // Snapshot and clear under the lock; a change arriving during the pass sets the flags
            // again for the next one.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        SetPwdViewModel viewModel = this.viewModel;
        String UtilIsHasPassword = null;
        boolean hasPasswordGet = false;
        // Mask 7 covers all three bits, so every dirty cause recomputes the same single title.
        if ((dirtyFlags & 7L) != 0L) {
            ObservableField<Boolean> hasPassword = null;
            if (viewModel != null) {
                hasPassword = viewModel.hasPassword;
            }

            // Moves the observer to the current model's hasPassword, or drops it when the model or
            // field is null.
            this.updateRegistration(0, hasPassword);
            Boolean hasPasswordGet2 = null;
            if (hasPassword != null) {
                hasPasswordGet2 = hasPassword.get();
            }

            // A missing model, field or value is taken as no password, so the title reads as
            // create password.
            hasPasswordGet = safeUnbox(hasPasswordGet2);
            if ((dirtyFlags & 7L) != 0L) {
                if (hasPasswordGet) {
                    dirtyFlags |= 16L;
                } else {
                    dirtyFlags |= 8L;
                }
            }

            if (hasPasswordGet) {
                // Example: setting hasPassword to true fires case 0 and sets bit 1; 1 & 7 is
                // non-zero, so the title becomes common_change_pwd.
                UtilIsHasPassword = this.toolbar.getResources().getString(R.string.common_change_pwd);
            } else {
                UtilIsHasPassword = this.toolbar.getResources().getString(R.string.common_create_pwd);
            }
        }

        if ((dirtyFlags & 7L) != 0L) {
            // UtilIsHasPassword is only assigned under this same mask, so its null default never
            // reaches setTitle.
            this.toolbar.setTitle(UtilIsHasPassword);
        }

    }

    public SetPwdActivityBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Three views are mapped; the content frame is found by id at slot 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private SetPwdActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, the hasPassword observable.
        super(bindingComponent, root, 1, (Toolbar)bindings[1], (FrameLayout)bindings[2]);
        // The toolbar is both a base-class field and a bound view, so its mapping tag is cleared
        // too.
        this.toolbar.setTag(null);
        this.container = (LinearLayout)bindings[0];
        this.container.setTag(null);
        this.setRootTag(root);
        // Sets bit 4 and schedules the first title bind.
        this.invalidateAll();
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content, 2);
    }
}
