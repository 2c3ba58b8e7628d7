/*
 * Keeps the phone login views in step with a LoginViewModel by setting bits in mDirtyFlags.
 * setViewModel and four field observers only set bits and schedule a pass. executeBindings then
 * takes and clears the bits under the lock, re-registers each observed field, reads its value and
 * applies only the view updates whose masks match. Reusable listener objects forward clicks to the
 * current model, and phoneTextWatcher copies typed text back into viewModel.phone. The private
 * constructor maps the views and calls invalidateAll, so the first pass refreshes everything.
 */
package com.renrilio.logincomponent.binding;

import android.text.TextWatcher;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.renrilio.logincomponent.R;
import com.renrilio.logincomponent.viewmodel.LoginViewModel;

/**
 * Binding for the phone login layout. Dirty bits: 0x1 phone, 0x2 phoneInputValid, 0x4
 * countryCodeDisplay, 0x8 isClearShown, 0x10 viewModel, 0x20 full rebind.
 */
@SuppressWarnings("unchecked")
public class ForgetPasswordBindingImpl extends ForgetPasswordBinding {

    /**
     * There are no included layouts, so mapBindings gets null for them.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout ids to slots in the bindings array for views that have an id but no binding
     * expression. Slots 0 to 5 hold the bound views.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Each slot must match a cast in the private constructor: top_view fills 6 (dividerView),
        // toolbar fills 7 (containerLayout), phone_code_layout fills 8 (formLayout) and
        // phone_title fills 9 (hintText).
        sViewsWithIds.put(R.id.top_view, 6);
        sViewsWithIds.put(R.id.toolbar, 7);
        sViewsWithIds.put(R.id.phone_code_layout, 8);
        sViewsWithIds.put(R.id.phone_title, 9);
    }
    // writes the edited phone text back into viewModel.phone
    private androidx.databinding.InverseBindingListener phoneTextWatcher = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // getTextString reads the current text of inputField as a String. When the value
            // changes, setting it into phone notifies that field's observer, which marks bit 0x1
            // through onFieldChange case 0. The next pass then writes the same text back, and the
            // setText adapter skips that write.
            String phoneText = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(ForgetPasswordBindingImpl.this.inputField);
            LoginViewModel viewModel = ForgetPasswordBindingImpl.this.viewModel;
            // With no model, or with a model whose phone field is null, the typed text stays only
            // in the view.
            if (viewModel != null) {
                ObservableField<String> vmPhone = viewModel.phone;
                if (vmPhone != null) {
                    vmPhone.set(phoneText);
                }
            }
        }
    };
    /**
     * Starts with every bit set, so the first executeBindings pass runs every section, even before
     * invalidateAll narrows it.
     */
    private long mDirtyFlags = -1L;
    // views
    private final RelativeLayout mboundView0;
    /**
     * These bound views are held here rather than in the base class. mboundView1 takes the
     * send-code listener, and mboundView5 takes the phone listener and has its visibility bound to
     * isClearShown.
     */
    private final ImageView mboundView1;
    private final TextView mboundView5;
    // listeners
    private SendCodeClickListener sendCodeClickListener;
    private PhoneClickListener phoneClickListener;
    private PasswordClickListener passwordClickListener;
    private AgreementClickListener agreementClickListener;
    // the phone text watcher currently attached to inputField
    private TextWatcher attachedPhoneTextWatcher;

    /**
     * Entry point for inflation: the mapped view array goes to the private constructor, which
     * casts and stores each view.
     */
    public ForgetPasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Ten view slots: 0 to 5 for bound views and 6 to 9 for the id-only views listed in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    /**
     * Observer for local field 3, which is registered to viewModel.isClearShown. Only a
     * whole-field change (BR._all) marks bit 0x8 dirty.
     */
    private boolean onChangeAgreeFlag(ObservableField<Boolean> agreeFlag, int fieldId) {
        if (fieldId == com.renrilio.logincomponent.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            // Returning true makes the base class schedule a rebind for the bit that was just set.
            return true;
        }
        // Any other property id leaves the flags alone, so no rebind follows.
        return false;
    }

    /**
     * Observer for local field 1, which is registered to viewModel.phoneInputValid. Only a BR._all
     * change marks bit 0x2 dirty.
     */
    private boolean onChangeLoadingFlag(ObservableField<Boolean> loadingFlag, int fieldId) {
        if (fieldId == com.renrilio.logincomponent.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Observer for local field 2, which is registered to viewModel.countryCodeDisplay. Only a
     * BR._all change marks bit 0x4 dirty.
     */
    private boolean onChangeCodeText(ObservableField<String> codeText, int fieldId) {
        if (fieldId == com.renrilio.logincomponent.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Observer for local field 0, which is registered to viewModel.phone. Only a BR._all change
     * marks bit 0x1 dirty.
     */
    private boolean onChangePhoneText(ObservableField<String> phoneText, int fieldId) {
        if (fieldId == com.renrilio.logincomponent.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts here, including the initial all-ones value before the first pass
            // and any bit set after the last pass began.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Sets only 0x20. Every section mask in executeBindings includes 0x20, so all
                // sections still run, and the two-way text watcher is attached too.
                mDirtyFlags = 0x20L;
        }
        // requestRebind schedules executeBindings instead of running it here, and repeated calls
        // before it runs lead to a single pass.
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The case numbers must match the first argument of the updateRegistration calls in
        // executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangePhoneText((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeLoadingFlag((ObservableField<Boolean>) object, fieldId);
            case 2 :
                return onChangeCodeText((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeAgreeFlag((ObservableField<Boolean>) object, fieldId);
        }
        // This binding never registers local ids above 3, so they report no change.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Returns false for any variable id other than BR.viewModel, so the caller knows the
        // variable was not taken.
        boolean variableSet = true;
        if (com.renrilio.logincomponent.BR.viewModel == variableId) {
            setViewModel((com.renrilio.logincomponent.viewmodel.LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(com.renrilio.logincomponent.viewmodel.LoginViewModel viewModel) {
        // Storing the model first means the pass scheduled below reads it. A null model makes that
        // pass drop the listeners and the field registrations.
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x10 runs every section, because all masks except 0x20 include it. Listeners and
            // fields are therefore re-read from the new model.
            mDirtyFlags |= 0x10L;
        }
        // Observers of this binding itself are told that its viewModel property changed.
        notifyPropertyChanged(com.renrilio.logincomponent.BR.viewModel);
        // Until the scheduled pass runs, the views keep the listeners and values of the previous
        // model.
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // The flags are taken and cleared under the lock. Changes made while the views are being
        // updated then queue a fresh pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once into a local, so the whole pass uses one model. A setViewModel
        // call made during the pass sets 0x10 again and gets its own pass.
        LoginViewModel viewModel = this.viewModel;
        SendCodeClickListener viewModelSendCodeClick = null;
        PhoneClickListener viewModelPhoneClick = null;
        PasswordClickListener viewModelPasswordClick = null;
        AgreementClickListener viewModelAgreementClick = null;
        TextWatcher viewModelPhoneTextWatcher = null;
        java.lang.String viewModelPhoneGet = null;
        java.lang.String viewModelCountryCodeDisplayGet = null;
        boolean viewModelPhoneInputValidGet = false;
        int viewModelIsClearShownViewVISIBLEViewGONE = 0;

        // 0x3f covers bits 0x1 through 0x20, so the values are read only when something is dirty.
        if ((dirtyFlags & 0x3fL) != 0) {

            // When viewModel is null, the listeners stay null, so the click handlers and the phone
            // text watcher are cleared below.
            if ((dirtyFlags & 0x30L) != 0 && viewModel != null) {
                // Listener objects are only created when a model is present, so a binding that
                // never receives a model allocates none.
                if (sendCodeClickListener == null) {
                    sendCodeClickListener = new SendCodeClickListener();
                }
                // The listener objects are reused. setValue returns null for a null model, so a
                // click never reaches a missing model.
                viewModelSendCodeClick = sendCodeClickListener.setValue(viewModel);
                if (phoneClickListener == null) {
                    phoneClickListener = new PhoneClickListener();
                }
                viewModelPhoneClick = phoneClickListener.setValue(viewModel);
                // The model supplies its own TextWatcher, separate from phoneTextWatcher. It is
                // swapped on inputField in the 0x30 block below.
                viewModelPhoneTextWatcher = viewModel.getPhoneTextWatcher();
                if (passwordClickListener == null) {
                    passwordClickListener = new PasswordClickListener();
                }
                viewModelPasswordClick = passwordClickListener.setValue(viewModel);
                if (agreementClickListener == null) {
                    agreementClickListener = new AgreementClickListener();
                }
                viewModelAgreementClick = agreementClickListener.setValue(viewModel);
            }

            // 0x31 is phone (0x1) plus the model bit and the full-rebind bit. Typing a digit, for
            // example, sets only 0x1, so this read and the inputField update run while the
            // listeners and the other fields are left alone.
            if ((dirtyFlags & 0x31L) != 0) {
                ObservableField<String> viewModelPhone = null;
                if (viewModel != null) {
                    // read viewModel.phone
                    viewModelPhone = viewModel.phone;
                }
                // Registering, even with null, drops the observer on the previous model's field. A
                // change to a replaced field therefore no longer triggers a rebind.
                updateRegistration(0, viewModelPhone);
                // A null phone field leaves viewModelPhoneGet null, which clears inputField.
                if (viewModelPhone != null) {
                    // read viewModel.phone.get()
                    viewModelPhoneGet = viewModelPhone.get();
                }
            }

            // 0x32 adds phoneInputValid (0x2), whose value decides whether loginButton is enabled.
            if ((dirtyFlags & 0x32L) != 0) {
                ObservableField<Boolean> viewModelPhoneInputValid = null;
                if (viewModel != null) {
                    // read viewModel.phoneInputValid
                    viewModelPhoneInputValid = viewModel.phoneInputValid;
                }
                updateRegistration(1, viewModelPhoneInputValid);
                // safeUnbox turns a missing field or a null value into false, which leaves the
                // login button disabled.
                viewModelPhoneInputValidGet = safeUnbox(viewModelPhoneInputValid != null ? viewModelPhoneInputValid.get() : null);
            }

            // 0x34 adds countryCodeDisplay (0x4), whose value is shown in titleText.
            if ((dirtyFlags & 0x34L) != 0) {
                ObservableField<String> viewModelCountryCodeDisplay = null;
                if (viewModel != null) {
                    // read viewModel.countryCodeDisplay
                    viewModelCountryCodeDisplay = viewModel.countryCodeDisplay;
                }
                updateRegistration(2, viewModelCountryCodeDisplay);
                if (viewModelCountryCodeDisplay != null) {
                    // read viewModel.countryCodeDisplay.get()
                    viewModelCountryCodeDisplayGet = viewModelCountryCodeDisplay.get();
                }
            }

            // 0x38 adds isClearShown (0x8). If it becomes true, the mask is 0x8, so only this
            // block and the mboundView5 update run, and that view becomes VISIBLE.
            long clearShownFlags = dirtyFlags & 0x38L;
            if (clearShownFlags != 0) {
                ObservableField<Boolean> viewModelIsClearShown = null;
                if (viewModel != null) {
                    // read viewModel.isClearShown
                    viewModelIsClearShown = viewModel.isClearShown;
                }
                updateRegistration(3, viewModelIsClearShown);
                // A missing or null isClearShown gives false, which maps to View.GONE.
                boolean viewModelIsClearShownGet = safeUnbox(viewModelIsClearShown != null ? viewModelIsClearShown.get() : null);
                if (clearShownFlags != 0) {
                    if (viewModelIsClearShownGet) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                viewModelIsClearShownViewVISIBLEViewGONE = viewModelIsClearShownGet ? View.VISIBLE : View.GONE;
            }
        }

        // Listeners and the model watcher are only reassigned here, so a field change alone never
        // touches them.
        if ((dirtyFlags & 0x30L) != 0) {
            this.titleText.setOnClickListener(viewModelAgreementClick);
            this.mboundView1.setOnClickListener(viewModelSendCodeClick);
            this.mboundView5.setOnClickListener(viewModelPhoneClick);
            this.loginButton.setOnClickListener(viewModelPasswordClick);
            // addTextChangedListener adds a watcher rather than replacing one. The previously
            // attached watcher is removed first, and a null watcher is not added.
            if (attachedPhoneTextWatcher != null) {
                this.inputField.removeTextChangedListener(attachedPhoneTextWatcher);
            }
            // Keeping the attached watcher is what lets the next model change remove it. Without
            // it, watchers from earlier models would pile up on inputField.
            attachedPhoneTextWatcher = viewModelPhoneTextWatcher;
            if (viewModelPhoneTextWatcher != null) {
                this.inputField.addTextChangedListener(viewModelPhoneTextWatcher);
            }
        }
        if ((dirtyFlags & 0x34L) != 0) {
            // A null value, as when there is no model, clears titleText.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelCountryCodeDisplayGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            this.mboundView5.setVisibility(viewModelIsClearShownViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            this.loginButton.setEnabled(viewModelPhoneInputValidGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // setText from the adapter skips the update when the text already matches. This keeps
            // the two-way binding from looping with phoneTextWatcher.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputField, viewModelPhoneGet);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // Attached only on a full rebind, bit 0x20, which runs once from the constructor.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputField, null, null, null, phoneTextWatcher);
        }
    }

    /**
     * Slots 0 to 5 are the bound views. Slot 2 is inputField, 3 is titleText and 4 is loginButton,
     * while 0, 1 and 5 are kept in this class as mboundView fields.
     */
    private ForgetPasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable fields this binding watches, local ids 0 to 3.
        super(bindingComponent, root, 4, (TextView) bindings[3], (Button) bindings[4], (LinearLayout) bindings[8],
                (TextView) bindings[9], (FrameLayout) bindings[7], (View) bindings[6], (EditText) bindings[2]);
        // Bound views carry a binding tag from inflation. Clearing it once the view is mapped
        // leaves the tag free.
        this.titleText.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.loginButton.setTag(null);
        this.inputField.setTag(null);
        // setRootTag attaches this binding to root so it can be found from that view later.
        setRootTag(root);
        // Schedules the first bind. Values appear only after executeBindings runs.
        invalidateAll();
    }

    // Listener Stub Implementations
    public static class AgreementClickListener implements android.view.View.OnClickListener{
        /**
         * This listener is attached to titleText. The field is set by setValue, and onClick calls
         * triggerCheckCodeEvent on it with the clicked view. That assumes the listener is only
         * attached while this field is non-null.
         */
        private com.renrilio.logincomponent.viewmodel.LoginViewModel value;
        /**
         * Returns null when value is null, so the view gets no click listener at all.
         */
        public AgreementClickListener setValue(com.renrilio.logincomponent.viewmodel.LoginViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.triggerCheckCodeEvent(arg0);
        }
    }
    /**
     * Attached to loginButton; each click calls onPhoneLoginClick on the current model.
     */
    public static class PasswordClickListener implements android.view.View.OnClickListener{
        private com.renrilio.logincomponent.viewmodel.LoginViewModel value;
        public PasswordClickListener setValue(com.renrilio.logincomponent.viewmodel.LoginViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onPhoneLoginClick(arg0);
        }
    }
    /**
     * Attached to mboundView5; each click calls onNicknameClick on the current model.
     */
    public static class PhoneClickListener implements android.view.View.OnClickListener{
        private com.renrilio.logincomponent.viewmodel.LoginViewModel value;
        public PhoneClickListener setValue(com.renrilio.logincomponent.viewmodel.LoginViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onNicknameClick(arg0);
        }
    }
    /**
     * Attached to mboundView1; each click calls onAgreementClick on the current model.
     */
    public static class SendCodeClickListener implements android.view.View.OnClickListener{
        private com.renrilio.logincomponent.viewmodel.LoginViewModel value;
        public SendCodeClickListener setValue(com.renrilio.logincomponent.viewmodel.LoginViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onAgreementClick(arg0);
        }
    }
}
