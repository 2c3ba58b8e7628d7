/*
 * Connects a ChagePwdViewModel to its layout: the model's password, confirmPassword and
 * nextEnabled observable fields, its three click handlers and a text watcher are pushed into the
 * views, and edits typed into the two EditTexts are written back into the fields. Each source of
 * change sets one bit in dirtyFlags: 0x1 confirmPassword, 0x2 password, 0x4 nextEnabled, 0x8 model
 * replaced, 0x10 full refresh. onFieldChange and setViewModel only set bits and request a rebind,
 * and executeBindings later takes and clears the bits and refreshes just the views those bits
 * touch. Observable fields are registered in slots 0 to 2, and the slot number routes their
 * callbacks back through onFieldChange.
 */
package com.renrilio.logincomponent.binding;

import android.text.TextWatcher;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.renrilio.logincomponent.BR;
import com.renrilio.logincomponent.R;
import com.renrilio.logincomponent.viewmodel.ChagePwdViewModel;

public class ChagePwdBinding extends ChagePwdBaseBinding {

    /**
     * No included layouts, so mapBindings has no nested bindings to create.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps the ids of four views to slots 6 to 9 of the ten-slot bindings array; mapBindings
        // fills the other slots from the layout itself.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_view, 6);
        sViewsWithIds.put(R.id.toolbar, 7);
        sViewsWithIds.put(R.id.phone_code_layout, 8);
        sViewsWithIds.put(R.id.phone_title, 9);
    }
    // views
    private final RelativeLayout rootLayout;
    private final ImageView backButton;
    // click listeners, created on first bind
    private ChagePwdAgreeListener agreeListener;
    /**
     * Each click listener is created once and then re-pointed at the current model on later binds,
     * so rebinding does not allocate new listeners.
     */
    private ChagePwdBackListener backListener;
    private ChagePwdSubmitListener submitListener;
    // listeners
    private InverseBindingListener passwordInverseListener = new InverseBindingListener() {
        // Runs when the user edits passwordEdit: it writes the current text into
        // viewModel.password and drops the edit if the model or the field is null. The set
        // notifies the field, which marks bit 0x2 and schedules a rebind that writes the same text
        // back into the view.
        @Override
        public void onChange() {
            // Inverse of viewModel.password.get()
            String newValue = TextViewBindingAdapter.getTextString(passwordEdit);
            ChagePwdViewModel viewModel = ChagePwdBinding.this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.password != null
            boolean viewModelPassword1 = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {



                viewModelPassword1 = (viewModel.password) != (null);
                if (viewModelPassword1) {
                    viewModel.password.set(((java.lang.String) newValue));
                }
            }
        }
    };
    private InverseBindingListener confirmPasswordInverseListener = new InverseBindingListener() {
        // Same as passwordInverseListener but for confirmPasswordEdit and
        // viewModel.confirmPassword, whose set marks bit 0x1.
        @Override
        public void onChange() {
            // Inverse of viewModel.confirmPassword.get()
            String newValue = TextViewBindingAdapter.getTextString(confirmPasswordEdit);
            ChagePwdViewModel viewModel = ChagePwdBinding.this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.confirmPassword != null
            boolean viewModelConfirmPassword1 = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {



                viewModelConfirmPassword1 = (viewModel.confirmPassword) != (null);
                if (viewModelConfirmPassword1) {
                    viewModel.confirmPassword.set(((java.lang.String) newValue));
                }
            }
        }
    };
    // Dirty flag
    private long dirtyFlags = -1L;

    /**
     * Collects the views under root into a ten-slot array using sViewsWithIds, then passes that
     * array to the private constructor.
     */
    public ChagePwdBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ChagePwdBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 tells ViewDataBinding how many observable slots to track, matching ids 0 to 2 in
        // updateRegistration and onFieldChange; each slot is cast to the type the base class
        // expects, so a layout with a different view in a slot fails here with ClassCastException.
        super(bindingComponent, root, 3
            , (Button) bindings[5]
            , (LinearLayout) bindings[8]
            , (TextView) bindings[9]
            , (CheckBox) bindings[3]
            , (FrameLayout) bindings[7]
            , (View) bindings[6]
            , (EditText) bindings[2]
            , (EditText) bindings[4]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        // The views taken from slots 0 to 5 have their tags reset to null, and setRootTag then
        // ties the root view to this binding.
        this.rootLayout.setTag(null);
        this.backButton = (ImageView) bindings[1];
        this.backButton.setTag(null);
        this.passwordEdit.setTag(null);
        this.submitButton.setTag(null);
        this.agreeCheckBox.setTag(null);
        this.confirmPasswordEdit.setTag(null);
        setRootTag(root);
        // Replaces the initial all-ones flags with bit 0x10 alone, so the first executeBindings
        // reads every field and attaches the inverse text listeners.
        invalidateAll();
    }

    /**
     * Handles slot 2, the nextEnabled field: a whole-object change (BR._all) marks bit 0x4 so the
     * next pass recomputes whether submitButton is enabled; any other fieldId marks nothing and
     * returns false.
     */
    private boolean onAgreeChanged(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelNextEnabled, int fieldId)
     {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Handles slot 1, the password field: marks bit 0x2 so the text of passwordEdit is refreshed.
     */
    private boolean onPasswordChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelPassword, int fieldId)
     {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Handles slot 0, the confirmPassword field: marks bit 0x1 so the text of confirmPasswordEdit
     * is refreshed.
     */
    private boolean onNewPasswordChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelConfirmPassword, int fieldId)
     {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any bit is still set, for example right after construction or after
        // setViewModel, until executeBindings clears them.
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
                dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches a callback from a registered observable by the slot it was registered in; it
        // returns true only when a bit was marked.
        switch (localFieldId) {
            case 0 :
                return onNewPasswordChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onPasswordChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onAgreeChanged((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Accepts only the BR.chagePwdViewModel id and casts the value to ChagePwdViewModel; any
        // other id is ignored and reported as false.
        boolean variableSet = true;
        if (BR.chagePwdViewModel == variableId) {
            setViewModel((ChagePwdViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(ChagePwdViewModel ViewModel) {
        // A null model is accepted: on the next pass it unregisters the fields, clears the click
        // listeners and the text, and disables submitButton.
        this.viewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.chagePwdViewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        ChagePwdAgreeListener viewModelTogglePasswordVisible = null;
        java.lang.String viewModelPasswordText = null;
        ChagePwdBackListener viewModelOnBackClick = null;
        TextWatcher viewModelPasswordWatcher = null;
        ChagePwdSubmitListener viewModelOnSubmitClick = null;
        java.lang.String viewModelConfirmPasswordText = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelNextEnabled = false;

        // Copies the bits and clears them under the lock, so a change that arrives during this
        // pass sets fresh bits for a later pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ChagePwdViewModel viewModel = this.viewModel;
        // 0x1f covers every bit. Each mask below combines one field bit with 0x8 and 0x10; for
        // example 0x1a is password (0x2) plus new model (0x8) plus full refresh (0x10), so a field
        // is read again when it changed, when the model was replaced, or when everything was
        // invalidated.
        if (((dirtyFlags & 0x1f) != 0)) {


            // With a null model these locals stay null, and the setters further down then clear
            // the click listeners on the views.
            if (((dirtyFlags & 0x18) != 0) && viewModel != null) {
                if (agreeListener == null) {
                    agreeListener = new ChagePwdAgreeListener();
                }
                // setValue points the shared listener at the current model and returns that same
                // listener.
                viewModelTogglePasswordVisible = agreeListener.setValue(viewModel);
                if (backListener == null) {
                    backListener = new ChagePwdBackListener();
                }
                viewModelOnBackClick = backListener.setValue(viewModel);
                if (submitListener == null) {
                    submitListener = new ChagePwdSubmitListener();
                }
                viewModelOnSubmitClick = submitListener.setValue(viewModel);
                // read viewModel::getPasswordWatcher
                viewModelPasswordWatcher = viewModel.getPasswordWatcher();
            }


            if (((dirtyFlags & 0x19) != 0)) {
                    ObservableField<String> viewModelConfirmPassword = null;
                    if (viewModel != null) {
                        // read viewModel.confirmPassword
                        viewModelConfirmPassword = viewModel.confirmPassword;
                    }
                    // Registering slot 0 with the current field moves observation to that object,
                    // or drops it when the field is null, so later changes to confirmPassword come
                    // back through onFieldChange.
                    updateRegistration(0, viewModelConfirmPassword);


                    if (viewModelConfirmPassword != null) {
                        viewModelConfirmPasswordText = viewModelConfirmPassword.get();
                    }
            }
            if (((dirtyFlags & 0x1a) != 0)) {
                    ObservableField<String> viewModelPassword = null;
                    if (viewModel != null) {
                        // read viewModel.password
                        viewModelPassword = viewModel.password;
                    }
                    updateRegistration(1, viewModelPassword);


                    if (viewModelPassword != null) {
                        viewModelPasswordText = viewModelPassword.get();
                    }
            }
            if (((dirtyFlags & 0x1c) != 0)) {
                    ObservableField<Boolean> viewModelNextEnabled = null;
                    if (viewModel != null) {
                        // read viewModel.nextEnabled
                        viewModelNextEnabled = viewModel.nextEnabled;
                    }
                    updateRegistration(2, viewModelNextEnabled);

                // safeUnbox turns a null field or a null value into false, so a model whose
                // nextEnabled is null leaves submitButton disabled.
                androidxDatabindingViewDataBindingSafeUnboxViewModelNextEnabled = ViewDataBinding.safeUnbox(viewModelNextEnabled != null ? viewModelNextEnabled.get() : null);
            }
        }
        // Runs only when the model was set or everything was invalidated, not on field changes.
        // The watcher is added to confirmPasswordEdit, not passwordEdit, and only when the model
        // supplies one.
        if ((dirtyFlags & 0x18) != 0) {
            this.backButton.setOnClickListener(viewModelOnBackClick);
            this.submitButton.setOnClickListener(viewModelOnSubmitClick);
            this.agreeCheckBox.setOnClickListener(viewModelTogglePasswordVisible);
            if (viewModelPasswordWatcher != null) {
                this.confirmPasswordEdit.addTextChangedListener(viewModelPasswordWatcher);
            }
        }
        if ((dirtyFlags & 0x1c) != 0) {
            this.submitButton.setEnabled(androidxDatabindingViewDataBindingSafeUnboxViewModelNextEnabled);
        }
        if ((dirtyFlags & 0x1a) != 0) {
            TextViewBindingAdapter.setText(this.passwordEdit, viewModelPasswordText);
        }
        // Attached only on a full refresh, which invalidateAll starts during construction. The
        // listeners read this.viewModel when they fire, so they follow a later model change
        // without being attached again.
        if ((dirtyFlags & 0x10) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.passwordEdit, null, null, null, passwordInverseListener);
            TextViewBindingAdapter.setTextWatcher(this.confirmPasswordEdit, null, null, null, confirmPasswordInverseListener);
        }
        if ((dirtyFlags & 0x19) != 0) {
            TextViewBindingAdapter.setText(this.confirmPasswordEdit, viewModelConfirmPasswordText);
        }
    }
    /**
     * Forwards a click to togglePasswordVisible on the model given to setValue. setValue returns
     * null for a null model, so the caller passes null to setOnClickListener.
     */
    public static class ChagePwdAgreeListener implements android.view.View.OnClickListener{
        private ChagePwdViewModel value;
        public ChagePwdAgreeListener setValue(ChagePwdViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) { 
            this.value.togglePasswordVisible(arg0); 
        }
    }
    /**
     * Forwards a click to onBackClick on the model last given to setValue.
     */
    public static class ChagePwdBackListener implements android.view.View.OnClickListener{
        private ChagePwdViewModel value;
        public ChagePwdBackListener setValue(ChagePwdViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) { 
            this.value.onBackClick(arg0); 
        }
    }
    /**
     * Forwards a click to onSubmitClick on the model last given to setValue.
     */
    public static class ChagePwdSubmitListener implements android.view.View.OnClickListener{
        private ChagePwdViewModel value;
        public ChagePwdSubmitListener setValue(ChagePwdViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) { 
            this.value.onSubmitClick(arg0); 
        }
    }
}
