/*
 * Two-way binding between a password-setting form and a SetPwdViewModel. Six observable fields of
 * the model are each registered in a local slot, and a change to any of them sets that field's own
 * bit in mDirtyFlags. executeBindings then reads only the dirty fields and pushes them into the
 * account label, the three edit texts, the password block's visibility and the submit button's
 * enabled state. In the other direction, three inverse listeners copy edited text back into the
 * model, a model-supplied TextWatcher is attached to all three inputs, and a reused click listener
 * forwards submit clicks to the model. Every read and write of the flags holds the lock on this
 * object.
 */
package com.renrilio.minecomponent.databinding;

import android.text.TextWatcher;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.renrilio.goskibase.viewmodel.SetPwdViewModel;
import com.renrilio.minecomponent.BR;
import com.renrilio.minecomponent.R;

public class SetPwdBinding extends SetPwdBaseBinding  {

    /**
     * With no included layouts and a null sViews, all seven slots of the bindings array are filled
     * from the views' binding tags.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray sViews = null;
    // views
    @NonNull
    private final LinearLayout layoutRoot;
    @NonNull
    private final TextView tvAccountLabel;
    @NonNull
    private final LinearLayout layoutPwd;
    @NonNull
    private final EditText etAccount;
    @NonNull
    private final EditText etNewPwd;
    @NonNull
    private final EditText etConfirmPwd;
    @NonNull
    private final Button btnSubmit;
    // variables
    private SetPwdClickListener clickHandler;
    /**
     * The model-supplied watcher currently attached to the three inputs, kept so it can be removed
     * before a new one goes on; without it, each model swap would stack another watcher on every
     * field.
     */
    private TextWatcher mOldTextWatcher;
    /**
     * Bit map: 0x1 userName, 0x2 newPassword, 0x4 hasPassword, 0x8 oldPassword, 0x10
     * submitEnabled, 0x20 confirmPassword, 0x40 the viewModel variable, 0x80 full invalidation;
     * 0x100 and 0x200 record the hasPassword false and true branches. It starts as all ones, and
     * the constructor's invalidateAll then sets it to 0x80.
     */
    private long mDirtyFlags = -1L;
    // listeners
    private InverseBindingListener accountWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // accountWatcher copies etAccount's text into viewModel.oldPassword rather than
            // userName, the same field that is bound into etAccount; a null model or null field
            // drops the edit.
            String etAccountText = TextViewBindingAdapter.getTextString(etAccount);
            SetPwdViewModel viewModel = SetPwdBinding.this.viewModel;
            //         viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            viewModelJavaLangObjectNull = (viewModel) != (null);


            if (viewModelJavaLangObjectNull) {
                ObservableField<String> viewModelOldPwd = viewModel.oldPassword;
                //         viewModel.oldPassword != null
                boolean viewModelOldPwdJavaLangObjectNull = false;
                viewModelOldPwdJavaLangObjectNull = (viewModelOldPwd) != (null);
                if (viewModelOldPwdJavaLangObjectNull) {
                    viewModelOldPwd.set(etAccountText);
                }
            }
        }
    };
    /**
     * Writes etNewPwd's text back into viewModel.newPassword, skipping a null view model or a null
     * field.
     */
    private InverseBindingListener newPwdWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String etNewPwdText = TextViewBindingAdapter.getTextString(etNewPwd);
            // The model is read when the listener fires rather than captured, so the watcher
            // follows whichever model is currently set.
            SetPwdViewModel viewModel = SetPwdBinding.this.viewModel;
            //         viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            viewModelJavaLangObjectNull = (viewModel) != (null);


            if (viewModelJavaLangObjectNull) {
                ObservableField<String> viewModelNewPwd = viewModel.newPassword;
                //         viewModel.newPassword != null
                boolean viewModelNewPwdJavaLangObjectNull = false;
                viewModelNewPwdJavaLangObjectNull = (viewModelNewPwd) != (null);
                if (viewModelNewPwdJavaLangObjectNull) {
                    viewModelNewPwd.set(etNewPwdText);
                }
            }
        }
    };
    /**
     * Writes etConfirmPwd's text back into viewModel.confirmPassword, skipping a null view model or a
     * null field.
     */
    private InverseBindingListener confirmPwdWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String etConfirmPwdText = TextViewBindingAdapter.getTextString(etConfirmPwd);
            SetPwdViewModel viewModel = SetPwdBinding.this.viewModel;
            //         viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            viewModelJavaLangObjectNull = (viewModel) != (null);


            if (viewModelJavaLangObjectNull) {
                ObservableField<String> viewModelConfirmPwd = viewModel.confirmPassword;
                //         viewModel.confirmPassword != null
                boolean viewModelConfirmPwdJavaLangObjectNull = false;
                viewModelConfirmPwdJavaLangObjectNull = (viewModelConfirmPwd) != (null);
                if (viewModelConfirmPwdJavaLangObjectNull) {
                    viewModelConfirmPwd.set(etConfirmPwdText);
                }
            }
        }
    };

    public SetPwdBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots, 0 to 6, matching the casts below: the root, the account label, the password
        // block, the three inputs and the submit button.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includes, sViews));
    }
    private SetPwdBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Six local observer slots, one for each watched ObservableField, numbered as in
        // onFieldChange.
        super(bindingComponent, root, 6
        );
        this.layoutRoot = (LinearLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.tvAccountLabel = (TextView) bindings[1];
        this.tvAccountLabel.setTag(null);
        this.layoutPwd = (LinearLayout) bindings[2];
        this.layoutPwd.setTag(null);
        this.etAccount = (EditText) bindings[3];
        this.etAccount.setTag(null);
        this.etNewPwd = (EditText) bindings[4];
        this.etNewPwd.setTag(null);
        this.etConfirmPwd = (EditText) bindings[5];
        this.etConfirmPwd.setTag(null);
        this.btnSubmit = (Button) bindings[6];
        this.btnSubmit.setTag(null);
        setRootTag(root);
        // invalidateAll sets only 0x80, and every mask tested in executeBindings includes 0x80, so
        // the first pass binds every value and installs the inverse listeners.
        invalidateAll();
    }

    /**
     * All six change handlers follow one rule: only a whole-field change (BR._all, which
     * ObservableField.set reports) marks the field's bit, and any other property id returns false
     * without touching the flags. This handler marks 0x20 for confirmPassword.
     */
    private boolean onChangeConfirmPwd(ObservableField<String> viewModelConfirmPwd, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Wired to slot 2, which is registered with viewModel.hasPassword; it marks 0x4 so the
     * password block's visibility is recomputed.
     */
    private boolean onChangeNewPwdFlag(ObservableField<Boolean> viewModelPwdLayoutVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1, viewModel.newPassword; marks 0x2, which rebinds etNewPwd.
     */
    private boolean onChangeNewPwd(ObservableField<String> viewModelNewPwd, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Wired to slot 4, which is registered with viewModel.submitEnabled; it marks 0x10 so the
     * button's enabled state is refreshed.
     */
    private boolean onChangeConfirmFlag(ObservableField<Boolean> viewModelSubmitEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3, viewModel.oldPassword; marks 0x8, which rebinds etAccount's text.
     */
    private boolean onChangeOldPwd(ObservableField<String> viewModelOldPwd, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 0, viewModel.userName; marks 0x1, which rebuilds the account label.
     */
    private boolean onChangeAccount(ObservableField<String> viewModelAccount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, which includes the time before the first pass because the
            // flags start non-zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assignment rather than OR: a full invalidation replaces any pending bits with 0x80,
            // and every rebind mask already covers 0x80.
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateRegistration calls in executeBindings; an unknown slot
        // returns false.
        switch (localFieldId) {
            case 0: {
                return onChangeAccount((ObservableField<String>) object, fieldId);
            }
            case 1: {
                return onChangeNewPwd((ObservableField<String>) object, fieldId);
            }
            case 2: {
                return onChangeNewPwdFlag((ObservableField<Boolean>) object, fieldId);
            }
            case 3: {
                return onChangeOldPwd((ObservableField<String>) object, fieldId);
            }
            case 4: {
                return onChangeConfirmFlag((ObservableField<Boolean>) object, fieldId);
            }
            case 5: {
                return onChangeConfirmPwd((ObservableField<String>) object, fieldId);
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other variable id returns false and leaves the model as it is.
        if (BR.setPwdViewModel == variableId) {
            setViewModel((SetPwdViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable SetPwdViewModel viewModel) {
        // Setting the model marks 0x40, which every field mask includes except the bare 0x80 one.
        // All six fields are therefore re-read and re-registered against the new model, while the
        // inverse listeners stay as installed.
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.setPwdViewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a change that arrives during this pass sets fresh
        // bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TextWatcher clickHandlerWatcherViewModel = null;
        SetPwdClickListener clickHandlerBindModelViewModel = null;
        java.lang.String viewModelNewPwdGet = null;
        java.lang.String viewModelOldPwdGet = null;
        java.lang.String viewModelConfirmPwdGet = null;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.userName
        ObservableField<String> viewModelAccount = null;
        // viewModel
        SetPwdViewModel viewModel = this.viewModel;
        // viewModel.userName.get()
        java.lang.String viewModelAccountGet = null;
        // viewModel.newPassword
        ObservableField<String> viewModelNewPwd = null;
        // R.string.common_user_account_with_str(viewModel.userName.get())
        java.lang.String stringResourceAccountLabel = null;
        // viewModel.hasPassword ? View.VISIBLE : View.GONE
        int viewModelPwdLayoutVisibleViewVISIBLEViewGONE = 0;
        // viewModel.hasPassword
        ObservableField<Boolean> viewModelPwdLayoutVisible = null;
        // viewModel.hasPassword.get()
        java.lang.Boolean viewModelPwdLayoutVisibleGet = null;
        // androidx.databinding.ViewDataBinding.safeUnbox(viewModel.hasPassword.get())
        boolean viewModelPwdLayoutVisibleGetSafe = false;
        // viewModel.oldPassword
        ObservableField<String> viewModelOldPwd = null;
        // viewModel.submitEnabled
        ObservableField<Boolean> viewModelSubmitEnabled = null;
        // viewModel.submitEnabled.get()
        java.lang.Boolean viewModelSubmitEnabledGet = null;
        // androidx.databinding.ViewDataBinding.safeUnbox(viewModel.submitEnabled.get())
        boolean viewModelSubmitEnabledGetSafe = false;
        // viewModel.confirmPassword
        ObservableField<String> viewModelConfirmPwd = null;

        // 0xff covers the six field bits and the two variable bits; when none are set, nothing
        // below reads the model.
        if ((dirtyFlags & 0xffL) != 0) {
            // Example: a userName change sets 0x1. Because 0x1 & 0xc1 is non-zero, the label is
            // rebuilt, while 0x1 & 0xc2 and the other masks are zero, so those fields are left
            // untouched.
            if ((dirtyFlags & 0xc1L) != 0) {

                    // read viewModel != null
                    viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModelAccount = viewModel.userName;
                }


                // Registering even a null field unregisters slot 0 from the previous model's
                // field, so a replaced model stops triggering rebinds.
                updateRegistration(0, viewModelAccount);


                // A null model or null field leaves the name null, and that null is still passed
                // as the format argument to the label string.
                if (viewModelAccount != null) {
                    // read viewModel.userName.get()
                    viewModelAccountGet = viewModelAccount.get();
                }

                    // read R.string.common_user_account_with_str(viewModel.userName.get())
                    stringResourceAccountLabel = tvAccountLabel.getResources().getString(R.string.common_user_account_with_str, viewModelAccountGet);
            }
            if ((dirtyFlags & 0xc0L) != 0) {

                    // read viewModel != null
                    viewModelJavaLangObjectNull = (viewModel) != (null);
                // clickHandler is created on the first pass with a non-null model and reused
                // afterwards, with bindModel repointing it. Without a model, both the listener and
                // the watcher stay null, so the later block clears the button's listener and
                // attaches no watcher.
                if (viewModelJavaLangObjectNull) {
                    // setup clickHandler
                    clickHandler = clickHandler == null ? (new SetPwdBinding.SetPwdClickListener()) : clickHandler;

                    // read clickHandler.bindModel(viewModel)
                    clickHandlerBindModelViewModel = clickHandler.bindModel(viewModel);
                    // The watcher is requested again on every pass that has 0x40 or 0x80 set, and
                    // the result replaces mOldTextWatcher below.
                    clickHandlerWatcherViewModel = viewModel.createTextWatcher();
                }
            }
            if ((dirtyFlags & 0xc2L) != 0) {

                    // read viewModel != null
                    viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModelNewPwd = viewModel.newPassword;
                }


                // Slot 1 follows viewModel.newPassword.
                updateRegistration(1, viewModelNewPwd);


                if (viewModelNewPwd != null) {
                    // read viewModel.newPassword.get()
                    viewModelNewPwdGet = viewModelNewPwd.get();
                }
            }
            if ((dirtyFlags & 0xc4L) != 0) {

                    // read viewModel != null
                    viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModelPwdLayoutVisible = viewModel.hasPassword;
                }


                // Slot 2 follows viewModel.hasPassword.
                updateRegistration(2, viewModelPwdLayoutVisible);


                if (viewModelPwdLayoutVisible != null) {
                    // read viewModel.hasPassword.get()
                    viewModelPwdLayoutVisibleGet = viewModelPwdLayoutVisible.get();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.hasPassword.get())
                viewModelPwdLayoutVisibleGetSafe = ViewDataBinding.safeUnbox(viewModelPwdLayoutVisibleGet);
                // A null hasPassword value unboxes to false. True sets 0x200 and makes the block
                // VISIBLE; false sets 0x100 and makes it GONE.
                if((dirtyFlags & 0xc4L) != 0) {
                    if(viewModelPwdLayoutVisibleGetSafe) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                    // read viewModel.hasPassword ? View.VISIBLE : View.GONE
                    viewModelPwdLayoutVisibleViewVISIBLEViewGONE = ((viewModelPwdLayoutVisibleGetSafe) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0xc8L) != 0) {

                    // read viewModel != null
                    viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModelOldPwd = viewModel.oldPassword;
                }


                // Slot 3 follows viewModel.oldPassword.
                updateRegistration(3, viewModelOldPwd);


                if (viewModelOldPwd != null) {
                    // read viewModel.oldPassword.get()
                    viewModelOldPwdGet = viewModelOldPwd.get();
                }
            }
            if ((dirtyFlags & 0xd0L) != 0) {

                    // read viewModel != null
                    viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModelSubmitEnabled = viewModel.submitEnabled;
                }


                updateRegistration(4, viewModelSubmitEnabled);


                // A null submitEnabled field or value unboxes to false, which leaves the button
                // disabled.
                if (viewModelSubmitEnabled != null) {
                    // read viewModel.submitEnabled.get()
                    viewModelSubmitEnabledGet = viewModelSubmitEnabled.get();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.submitEnabled.get())
                viewModelSubmitEnabledGetSafe = ViewDataBinding.safeUnbox(viewModelSubmitEnabledGet);
            }
            if ((dirtyFlags & 0xe0L) != 0) {

                    // read viewModel != null
                    viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModelConfirmPwd = viewModel.confirmPassword;
                }


                // Slot 5 follows viewModel.confirmPassword.
                updateRegistration(5, viewModelConfirmPwd);


                if (viewModelConfirmPwd != null) {
                    // read viewModel.confirmPassword.get()
                    viewModelConfirmPwdGet = viewModelConfirmPwd.get();
                }
            }
        }
        // View writes run only after every value has been read, and each is guarded by the same
        // mask that computed its value.
        if ((dirtyFlags & 0xc1L) != 0) {
            TextViewBindingAdapter.setText(this.tvAccountLabel, stringResourceAccountLabel);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            this.layoutPwd.setVisibility(viewModelPwdLayoutVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            // etAccount shows viewModel.oldPassword, the same field accountWatcher writes to.
            TextViewBindingAdapter.setText(this.etAccount, viewModelOldPwdGet);
        }
        // Runs on a model change or a full invalidation; the same watcher instance goes on all
        // three inputs, so removal must cover all three.
        if ((dirtyFlags & 0xc0L) != 0) {
            // A null model gives a null watcher here; the previous watcher is removed first.
            if (mOldTextWatcher != null) {
                this.etAccount.removeTextChangedListener(mOldTextWatcher);
                this.etNewPwd.removeTextChangedListener(mOldTextWatcher);
                this.etConfirmPwd.removeTextChangedListener(mOldTextWatcher);
            }
            mOldTextWatcher = clickHandlerWatcherViewModel;
            if (clickHandlerWatcherViewModel != null) {
                this.etAccount.addTextChangedListener(clickHandlerWatcherViewModel);
                this.etNewPwd.addTextChangedListener(clickHandlerWatcherViewModel);
                this.etConfirmPwd.addTextChangedListener(clickHandlerWatcherViewModel);
            }
            // Null here clears any earlier click listener, so the button does nothing while no
            // model is set.
            this.btnSubmit.setOnClickListener(clickHandlerBindModelViewModel);
        }
        // Only a full invalidation installs the inverse listeners. Model swaps leave them in place
        // because each listener reads the current model when it fires.
        if ((dirtyFlags & 0x80L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.etAccount, null
                , null
                , null
                , accountWatcher);
            TextViewBindingAdapter.setTextWatcher(this.etNewPwd, null
                , null
                , null
                , newPwdWatcher);
            TextViewBindingAdapter.setTextWatcher(this.etConfirmPwd, null
                , null
                , null
                , confirmPwdWatcher);
        }
        // Together with newPwdWatcher this completes the two-way binding;
        // TextViewBindingAdapter.setText skips text equal to what is shown, so a value just copied
        // back does not reset the field.
        if ((dirtyFlags & 0xc2L) != 0) {
            TextViewBindingAdapter.setText(this.etNewPwd, viewModelNewPwdGet);
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            TextViewBindingAdapter.setText(this.etConfirmPwd, viewModelConfirmPwdGet);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            this.btnSubmit.setEnabled(viewModelSubmitEnabledGetSafe);
        }
    }
    // Listeners
    public static class SetPwdClickListener implements android.view.View.OnClickListener{
        /**
         * Set by bindModel; onClick reads it without a null check, and the listener is only
         * attached when bindModel returned this for a non-null model.
         */
        private SetPwdViewModel viewModel;
        @Override
        public void onClick(android.view.View arg0) {
            this.viewModel.onSubmitClick(arg0);
        }
        public SetPwdClickListener bindModel(SetPwdViewModel viewModel) {
            this.viewModel = viewModel;
            // Returning null for a null model lets the caller pass the result straight to
            // setOnClickListener, which clears the listener.
            return viewModel == null ? null : this;
        }
    }
}
