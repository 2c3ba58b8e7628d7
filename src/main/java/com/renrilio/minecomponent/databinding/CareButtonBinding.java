/*
 * Binds a contact row whose name goes into mboundView1 and whose phone goes into mSubtitleText,
 * both read from a ContactItemViewModel. setViewModel, also reached through setVariable, stores
 * the model and sets 0x2. A change on the observed username field arrives through onFieldChange at
 * slot 0 and sets 0x1, and invalidateAll sets 0x4. executeBindings takes and clears the flags
 * under the lock, rereads the username on any bit and the phone only on 0x2 or 0x4, and writes
 * both texts. On each pass, updateRegistration moves the username observer to the current model's
 * field.
 */
package com.renrilio.minecomponent.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.renrilio.minecomponent.BR;
import com.renrilio.minecomponent.R;
import com.renrilio.minecomponent.viewmodel.ContactItemViewModel;

/**
 * Binds a contact who is not on the app yet: the name (viewModel.username), the phone number
 * (viewModel.phone) and the invite button (id action_button) in a frame (id container).
 */
public class CareButtonBinding extends ButtonItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 and 2 are the bound name and phone texts; 3 and 4 are found by id.
        sViewsWithIds.put(R.id.action_button, 3);
        sViewsWithIds.put(R.id.container, 4);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    /**
     * Bits: 0x1 username, 0x2 view model, 0x4 invalidate-all.
     */
    private long mDirtyFlags = -1L;

    public CareButtonBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 is the root, 1 and 2 are the tagged texts, 3 is the action button and 4 is
        // the container.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private CareButtonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observer slot: 0 for username.
        super(bindingComponent, root, 1
            , (Button) bindings[3]
            , (TextView) bindings[2]
            , (FrameLayout) bindings[4]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        // The phone text's tag is cleared too, since executeBindings writes to it.
        this.mSubtitleText.setTag(null);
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted; for any other id nothing is stored and false is returned.
        if (BR.viewModel == variableId) {
            setViewModel((ContactItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ContactItemViewModel ViewModel) {
        // The reference is stored before the flag is set so the pass requested below reads the new
        // model; the username observer moves only at that pass, not here.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 only ever holds the username field registered in executeBindings, so the
                // cast holds.
                return onChangeViewModelUsername((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelUsername(ObservableField<String> ViewModelUsername, int fieldId) {
        // Only a whole-value change marks the name dirty; other field ids return false and trigger
        // no rebind.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ContactItemViewModel viewModel = mViewModel;
        ObservableField<String> viewModelUsername = null;
        String viewModelUsernameGet = null;
        String viewModelPhone = null;

        // Mask 0x7 covers all three bits, so a username change, a new model or a full invalidate
        // each refresh the name. Example: after setViewModel the flags are 0x2, and 0x2 & 0x7 is
        // nonzero, so both blocks run.
        if ((dirtyFlags & 0x7L) != 0) {
            if (viewModel != null) {
                // read viewModel.username
                viewModelUsername = viewModel.username;
            }
            // Called even when the field is null, so the observer on a previous model's username
            // is dropped when the model becomes null.
            updateRegistration(0, viewModelUsername);
            if (viewModelUsername != null) {
                viewModelUsernameGet = viewModelUsername.get();
            }
            // A null model or a null username sets the text from null.
            TextViewBindingAdapter.setText(this.mboundView1, viewModelUsernameGet);
        }
        // The phone number is plain, so only a new model or a full bind rereads it.
        if ((dirtyFlags & 0x6L) != 0) {
            if (viewModel != null) {
                // read viewModel.phone
                viewModelPhone = viewModel.getPhone();
            }
            TextViewBindingAdapter.setText(this.mSubtitleText, viewModelPhone);
        }
    }
}
