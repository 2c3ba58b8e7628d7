/*
 * Keeps the bind-new-phone views in step with a BindNewPhoneViewModel. Field changes arrive
 * through onFieldChange, which sets one bit per field, while setViewModel and invalidateAll set
 * the model bit and the full bit; each then asks for a rebind. executeBindings copies and clears
 * the bits, re-reads only the model fields whose masks match, re-registers on them and writes the
 * affected views. phoneEdit and phoneInput are two-way: the model fills them and the inverse
 * listeners write typed text back. Clicks on titleText, hintText and nextButton go through small
 * listener objects that hold the model.
 */
package com.renrilio.logincomponent.binding;

import android.text.TextWatcher;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.renrilio.logincomponent.BR;
import com.renrilio.logincomponent.R;
import com.renrilio.logincomponent.viewmodel.BindNewPhoneViewModel;

/**
 * Binding for the bind-new-phone screen; each observable field of the view model owns one bit of
 * dirtyFlags, and 0x100 means everything must be rebound.
 */
public class BindNewPhoneBindingImpl extends BindNewPhoneBinding {

    /**
     * No included layouts, so mapBindings receives null for them.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Only phone_code_layout is looked up by id, landing in slot 8; the other views come from
        // the layout's own binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.phone_code_layout, 8);
    }
    // views
    private final TextView tipsText;
    /**
     * Slot 0, the layout root; only its tag is cleared, and nothing is bound to it.
     */
    private final RelativeLayout rootLayout;
    /**
     * Slot 5; shows viewModel.code, writes typed text back into it and also gets the model's code
     * watcher.
     */
    private final EditText phoneEdit;
    // click listeners, created on first bind
    private BindNewPhoneGetCodeListener getCodeListener;
    /**
     * Null until the first bind with a model; kept afterwards and pointed at each new model.
     */
    private BindNewPhoneBackListener backListener;
    private BindNewPhoneSubmitListener submitListener;
    // listeners
    private InverseBindingListener phoneInverseListener = new InverseBindingListener() {
        // Called by the watcher that full rebinds put on phoneEdit, once per text change.
        @Override
        public void onChange() {
            // Inverse of viewModel.code.get()
            String newValue = TextViewBindingAdapter.getTextString(phoneEdit);
            // Read at each change, so typing always reaches the model that was set most recently.
            BindNewPhoneViewModel viewModel = BindNewPhoneBindingImpl.this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.code != null
            boolean viewModelCode1 = false;



            // With no view model or no code field, the typed text is dropped instead of throwing.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {



                viewModelCode1 = (viewModel.code) != (null);
                if (viewModelCode1) {
                    // TextViewBindingAdapter.setText skips text equal to what is shown, so a value
                    // written here and bound back into phoneEdit does not start a loop.
                    viewModel.code.set(((java.lang.String) newValue));
                }
            }
        }
    };
    /**
     * Despite its name this listener writes phoneInput's text into viewModel.phone.
     */
    private InverseBindingListener codeInverseListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.phone.get()
            String newValue = TextViewBindingAdapter.getTextString(phoneInput);
            // Same pattern for phoneInput: the current model is read at each change.
            BindNewPhoneViewModel viewModel = BindNewPhoneBindingImpl.this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.phone != null
            boolean viewModelPhone1 = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {



                viewModelPhone1 = (viewModel.phone) != (null);
                if (viewModelPhone1) {
                    // This set marks bit 0x8 through onCodeInputChanged, and the pass that follows
                    // writes the same text back into phoneInput.
                    viewModel.phone.set(((java.lang.String) newValue));
                }
            }
        }
    };
    // Dirty flag
    private long dirtyFlags = -1L;

    /**
     * Entry point for a root view; mapBindings walks it once and fills the slot array that the
     * private constructor reads.
     */
    public BindNewPhoneBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Nine binding slots, indexes 0 to 8, cover every view cast in the constructor below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    /**
     * Slot order: 0 root, 1 toolbar, 2 tipsText, 3 phoneInput, 4 titleText, 5 phoneEdit, 6
     * hintText, 7 nextButton, 8 the phone_code_layout container.
     */
    private BindNewPhoneBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Seven local fields, matching the observable ids 0 to 6 handled in onFieldChange.
        super(bindingComponent, root, 7
            , (Toolbar) bindings[1]
            , (TextView) bindings[4]
            , (TextView) bindings[6]
            , (Button) bindings[7]
            , (LinearLayout) bindings[8]
            , (EditText) bindings[3]
            );
        // Clearing the binding tags marks these views as already bound, so they are not mapped a
        // second time.
        this.toolbar.setTag(null);
        this.titleText.setTag(null);
        this.hintText.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tipsText = (TextView) bindings[2];
        this.tipsText.setTag(null);
        this.phoneEdit = (EditText) bindings[5];
        this.phoneEdit.setTag(null);
        this.nextButton.setTag(null);
        this.phoneInput.setTag(null);
        // Stores this binding on the root view so it can be found from that view later.
        setRootTag(root);
        // Forces a full first bind once the view model is set.
        invalidateAll();
    }

    /**
     * Each onXxxChanged marks only its own bit, and only for a whole-object change (BR._all); other
     * field ids are ignored and report false.
     */
    private boolean onCodeTextChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelSendCodeText, int fieldId)
     {
        // ObservableField.set reports with BR._all, so a plain set always lands here;
        // notifications for other ids are ignored.
        if (fieldId == BR._all) {
            synchronized (this) {
                // Bit 0x4 is sendCodeText; mask 0x186 includes it and re-reads sendCodeEnabled
                // too, because the label depends on both.
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onFirstBindChanged(androidx.databinding.ObservableBoolean ViewModelNeedBindPhone, int fieldId)
     {
        if (fieldId == BR._all) {
            synchronized (this) {
                // Bit 0x10 is needBindPhone, which drives the toolbar title and tipsText through
                // mask 0x190.
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onSubmitEnabledChanged(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelCodeValid, int fieldId)
     {
        if (fieldId == BR._all) {
            synchronized (this) {
                // Bit 0x20 is codeValid, which enables nextButton through mask 0x1a0.
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onCodeEnabledChanged(androidx.databinding.ObservableBoolean ViewModelSendCodeEnabled, int fieldId)
     {
        if (fieldId == BR._all) {
            synchronized (this) {
                // Bit 0x2 is sendCodeEnabled; masks 0x186 and 0x182 pick it up for hintText's
                // label and enabled state.
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onPhoneChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelCode, int fieldId)
     {
        if (fieldId == BR._all) {
            synchronized (this) {
                // Bit 0x1 is viewModel.code, rebound into phoneEdit through mask 0x181.
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onTipsChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelCountryCode, int fieldId)
     {
        if (fieldId == BR._all) {
            synchronized (this) {
                // Bit 0x40 is countryCode, shown in titleText through mask 0x1c0.
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onCodeInputChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelPhone, int fieldId)
     {
        if (fieldId == BR._all) {
            synchronized (this) {
                // Bit 0x8 is viewModel.phone, rebound into phoneInput through mask 0x188.
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any bit left means executeBindings still has work; right after construction this
            // value is 0x100.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // This assigns rather than ORs: 0x100 alone is enough because every mask tested in
                // executeBindings includes bit 0x100.
                dirtyFlags = 0x100L;
        }
        // requestRebind schedules executeBindings rather than running it now, so several changes
        // can share one pass.
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids here must match the first argument of each updateRegistration call in
        // executeBindings; the handler names do not follow the field names.
        switch (localFieldId) {
            case 0 :
                // Case 0 is viewModel.code, registered in executeBindings under local id 0.
                return onPhoneChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onCodeEnabledChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onCodeTextChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                // Case 3 is viewModel.phone, handled by onCodeInputChanged.
                return onCodeInputChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onFirstBindChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onSubmitEnabledChanged((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onTipsChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        // Ids without a registration report no change, so no rebind is requested for them.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // BR.viewModel is 136 in this module's BR; any other id is declined.
        if (BR.viewModel == variableId) {
            setViewModel((BindNewPhoneViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(BindNewPhoneViewModel ViewModel) {
        // The model is stored before the bit is set, so any pass that sees bit 0x80 also sees the
        // new model.
        this.viewModel = ViewModel;
        synchronized (this) {
            // Bit 0x80 is inside every section mask from 0x181 to 0x1c0, so a new model refreshes
            // each section and re-registers on its fields.
            dirtyFlags |= 0x80L;
        }
        // Lets observers of this binding's own viewModel property hear of the change.
        notifyPropertyChanged(BR.viewModel);
        // Schedules the pass that applies bit 0x80.
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Shadows the field: the rest of the pass works only on this snapshot.
        long dirtyFlags = 0;
        String viewModelCodeText = null;
        boolean viewModelSendCodeEnabled = false;
        TextWatcher viewModelCodeWatcher = null;
        BindNewPhoneGetCodeListener viewModelOnSendCodeClick = null;
        BindNewPhoneBackListener viewModelOnToCodeClick = null;
        BindNewPhoneSubmitListener viewModelSubmitNewPhone = null;
        String tipsTextValue = null;
        String toolbarTitle = null;
        String viewModelPhoneText = null;
        boolean viewModelSubmitEnabledUnboxed = false;
        String viewModelCountryCodeText = null;
        String sendCodeButtonText = null;

        // Copy and clear the flags under the lock so changes arriving during this pass schedule
        // another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Also a snapshot, so one pass uses one model even if setViewModel runs during it.
        BindNewPhoneViewModel viewModel = this.viewModel;
        // 0x1ff covers the seven field bits, the view-model bit 0x80 and the full-rebind bit
        // 0x100.
        if (((dirtyFlags & 0x1ff) != 0)) {


            // Example: a change to code alone leaves bit 0x1, so only this section and the
            // phoneEdit write near the end run.
            if (((dirtyFlags & 0x181) != 0)) {
                    ObservableField<String> viewModelCode = null;
                    if (viewModel != null) {
                        // read viewModel.code
                        viewModelCode = viewModel.code;
                    }
                    // Re-registering with null detaches the listener from a previous model's
                    // field.
                    updateRegistration(0, viewModelCode);


                    if (viewModelCode != null) {
                        // A null field or model leaves the text null, which empties phoneEdit.
                        viewModelCodeText = viewModelCode.get();
                    }
            }
            // Runs for sendCodeEnabled, sendCodeText, a new model or a full rebind.
            if (((dirtyFlags & 0x186) != 0)) {
                    ObservableBoolean viewModelSendCodeEnabledField = null;
                    if (viewModel != null) {
                        // read viewModel.sendCodeEnabled
                        viewModelSendCodeEnabledField = viewModel.sendCodeEnabled;
                    }
                    updateRegistration(1, viewModelSendCodeEnabledField);


                    if (viewModelSendCodeEnabledField != null) {
                        viewModelSendCodeEnabled = viewModelSendCodeEnabledField.get();
                    }
                // Bits 0x2000 and 0x4000 only exist inside this pass: 0x2000 means the countdown
                // text must be read, 0x4000 means the default label is used.
                if((dirtyFlags & 0x186) != 0) {
                    // Example: with sendCodeEnabled false and sendCodeText "abc", hintText is
                    // disabled and shows "abc"; with true it shows login_get_check_code whatever
                    // sendCodeText holds.
                    if(viewModelSendCodeEnabled) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
            }
            // Example: typing into phoneInput sets phone, bit 0x8, and only this section and the
            // phoneInput write run.
            if (((dirtyFlags & 0x188) != 0)) {
                    ObservableField<String> viewModelPhone = null;
                    if (viewModel != null) {
                        // read viewModel.phone
                        viewModelPhone = viewModel.phone;
                    }
                    // Local id 3, matched to onCodeInputChanged in onFieldChange.
                    updateRegistration(3, viewModelPhone);


                    if (viewModelPhone != null) {
                        viewModelPhoneText = viewModelPhone.get();
                    }
            }


            // Listener objects are created once and reused; setValue returns null when there is no
            // view model, which clears the click handler.
            if (((dirtyFlags & 0x180) != 0) && viewModel != null) {
                    // read viewModel::getCodeWatcher
                    viewModelCodeWatcher = viewModel.getCodeWatcher();
                    if (getCodeListener == null) {
                        getCodeListener = new BindNewPhoneGetCodeListener();
                    }
                    // setValue points the shared listener at the current model and returns that
                    // same instance.
                    viewModelOnSendCodeClick = getCodeListener.setValue(viewModel);
                    if (backListener == null) {
                        backListener = new BindNewPhoneBackListener();
                    }
                    viewModelOnToCodeClick = backListener.setValue(viewModel);
                    if (submitListener == null) {
                        submitListener = new BindNewPhoneSubmitListener();
                    }
                    viewModelSubmitNewPhone = submitListener.setValue(viewModel);
            }
            // true picks login_bind_phone and login_first_bind_phone_tips; false picks
            // login_bind_new_phone_num and login_new_phone_tips.
            if (((dirtyFlags & 0x190) != 0)) {
                    ObservableBoolean viewModelNeedBindPhone = null;
                    boolean needBindPhone = false;
                    if (viewModel != null) {
                        // read viewModel.needBindPhone
                        viewModelNeedBindPhone = viewModel.needBindPhone;
                    }
                    // Local id 4, handled by onFirstBindChanged.
                    updateRegistration(4, viewModelNeedBindPhone);


                    if (viewModelNeedBindPhone != null) {
                        needBindPhone = viewModelNeedBindPhone.get();
                    }
                if((dirtyFlags & 0x190) != 0) {
                    if(needBindPhone) {
                            // Like 0x2000, these extra bits are set inside this pass and are not
                            // tested later.
                            dirtyFlags |= 0x400L | 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x200L | 0x800L;
                    }
                }
                // Both strings are resolved on every change of needBindPhone; with no view model
                // they fall back to the new-phone wording.
                tipsTextValue = tipsText.getResources().getString((needBindPhone) ? (R.string.login_first_bind_phone_tips) : (R.string.login_new_phone_tips));
                toolbarTitle = ((needBindPhone) ? (toolbar.getResources().getString(R.string.login_bind_phone)) : (toolbar.getResources().getString(R.string.login_bind_new_phone_num)));
            }
            if (((dirtyFlags & 0x1a0) != 0)) {
                    ObservableField<Boolean> viewModelCodeValid = null;
                    if (viewModel != null) {
                        // read viewModel.codeValid
                        viewModelCodeValid = viewModel.codeValid;
                    }
                    // Local id 5; codeValid holds a boxed Boolean, unlike the ObservableBoolean
                    // fields.
                    updateRegistration(5, viewModelCodeValid);

                // safeUnbox turns a missing or null Boolean into false, which leaves the next
                // button disabled.
                viewModelSubmitEnabledUnboxed = ViewDataBinding.safeUnbox(viewModelCodeValid != null ? viewModelCodeValid.get() : null);
            }
            // Example: countryCode set to "+1" marks 0x40, and titleText then shows "+1".
            if (((dirtyFlags & 0x1c0) != 0)) {
                    ObservableField<String> viewModelCountryCode = null;
                    if (viewModel != null) {
                        // read viewModel.countryCode
                        viewModelCountryCode = viewModel.countryCode;
                    }
                    // Local id 6, handled by onTipsChanged; the text goes to titleText.
                    updateRegistration(6, viewModelCountryCode);


                    if (viewModelCountryCode != null) {
                        viewModelCountryCodeText = viewModelCountryCode.get();
                    }
            }
        }
        // sendCodeText is registered only while sending is disabled, so it is not watched while
        // the default label shows.
        if ((dirtyFlags & 0x2000L) != 0) {
                ObservableField<String> viewModelSendCodeText = null;
                if (viewModel != null) {
                    // read viewModel.sendCodeText
                    viewModelSendCodeText = viewModel.sendCodeText;
                }
                // Local id 2, handled by onCodeTextChanged; its bit 0x4 leads back here through
                // mask 0x186.
                updateRegistration(2, viewModelSendCodeText);


                if (viewModelSendCodeText != null) {
                    sendCodeButtonText = viewModelSendCodeText.get();
                }
        }
        // A sendCodeText change while sending is enabled still lands here and rewrites the default
        // label.
        if ((dirtyFlags & 0x186) != 0) {
                // while sending is enabled the button shows the default label
                if (viewModelSendCodeEnabled) {
                    // The string comes from the resources of hintText, the same view it labels.
                    sendCodeButtonText = hintText.getResources().getString(R.string.login_get_check_code);
                }
        }
        else {
                sendCodeButtonText = null;
        }
        if ((dirtyFlags & 0x190) != 0) {
            // Toolbar title and tips text change together, because both follow needBindPhone.
            this.toolbar.setTitle(toolbarTitle);
            TextViewBindingAdapter.setText(this.tipsText, tipsTextValue);
        }
        if ((dirtyFlags & 0x180) != 0) {
            // titleText both shows countryCode and forwards clicks to onToCodeClick.
            this.titleText.setOnClickListener(viewModelOnToCodeClick);
            // hintText is the send-code control: clicks go to onSendCodeClick, and its label and
            // enabled state come from the 0x186 and 0x182 sections.
            this.hintText.setOnClickListener(viewModelOnSendCodeClick);
            // addTextChangedListener adds to the previous watcher instead of replacing it, so
            // every view-model change adds one more watcher to phoneEdit.
            if (viewModelCodeWatcher != null) {
                this.phoneEdit.addTextChangedListener(viewModelCodeWatcher);
            }
            // nextButton clicks go to submitNewPhone; the button is enabled only when codeValid is
            // true.
            this.nextButton.setOnClickListener(viewModelSubmitNewPhone);
        }
        if ((dirtyFlags & 0x1c0) != 0) {
            TextViewBindingAdapter.setText(this.titleText, viewModelCountryCodeText);
        }
        if ((dirtyFlags & 0x182) != 0) {
            // Not tied to bit 0x4, so a sendCodeText change alone does not touch the enabled
            // state.
            this.hintText.setEnabled(viewModelSendCodeEnabled);
        }
        if ((dirtyFlags & 0x186) != 0) {
            TextViewBindingAdapter.setText(this.hintText, sendCodeButtonText);
        }
        if ((dirtyFlags & 0x181) != 0) {
            // phoneEdit shows viewModel.code, not viewModel.phone; phoneInput below shows phone.
            TextViewBindingAdapter.setText(this.phoneEdit, viewModelCodeText);
        }
        if ((dirtyFlags & 0x100) != 0) {
            // The two-way watchers are attached only on a full rebind, because the inverse
            // listeners read this.viewModel each time and do not depend on the current model.
            TextViewBindingAdapter.setTextWatcher(this.phoneEdit, null, null, null, phoneInverseListener);
            // Only full rebinds reach here; a plain setViewModel sets 0x80 and leaves the watchers
            // as they are.
            TextViewBindingAdapter.setTextWatcher(this.phoneInput, null, null, null, codeInverseListener);
        }
        if ((dirtyFlags & 0x1a0) != 0) {
            this.nextButton.setEnabled(viewModelSubmitEnabledUnboxed);
        }
        if ((dirtyFlags & 0x188) != 0) {
            TextViewBindingAdapter.setText(this.phoneInput, viewModelPhoneText);
        }
    }
    /**
     * Forwards a click to the model's onSendCodeClick; there is one instance per binding, pointed
     * by setValue at each new model.
     */
    public static class BindNewPhoneGetCodeListener implements android.view.View.OnClickListener{
        private BindNewPhoneViewModel value;
        /**
         * Keeps the model so the listener instance can be reused; the null return lets the binding
         * clear the view's click handler.
         */
        public BindNewPhoneGetCodeListener setValue(BindNewPhoneViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) { 
            // Only reached while a view model is set, because without one the handler is never
            // attached.
            this.value.onSendCodeClick(arg0); 
        }
    }
    /**
     * Same shape, forwarding to onToCodeClick; attached to titleText.
     */
    public static class BindNewPhoneBackListener implements android.view.View.OnClickListener{
        private BindNewPhoneViewModel value;
        public BindNewPhoneBackListener setValue(BindNewPhoneViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) { 
            this.value.onToCodeClick(arg0); 
        }
    }
    /**
     * Same shape, forwarding to submitNewPhone; attached to nextButton.
     */
    public static class BindNewPhoneSubmitListener implements android.view.View.OnClickListener{
        private BindNewPhoneViewModel value;
        public BindNewPhoneSubmitListener setValue(BindNewPhoneViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) { 
            this.value.submitNewPhone(arg0); 
        }
    }
}
