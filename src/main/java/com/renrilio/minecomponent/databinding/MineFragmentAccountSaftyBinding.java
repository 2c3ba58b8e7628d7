/*
 * Binds the account-security fragment: switch rows show whether each third-party account is bound,
 * text rows show the phone and whether a password or phone is set, and two rows get click
 * listeners that call into the view model. Seven observable fields of the view model sit in slots
 * 0 to 6, each with its own bit in mDirtyFlags; setViewModel sets bit 128 and invalidateAll sets
 * bit 256. executeBindings snapshots and clears the flags, then reads and re-registers only the
 * fields whose own bit, 128 or 256 is set, and writes the matching views under the same masks.
 */
package com.renrilio.minecomponent.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.renrilio.goskibase.viewmodel.AccountSaftyViewModel;
import com.renrilio.goskibase.widget.setting.CustomSettingItemView;
import com.renrilio.minecomponent.BR;
import com.renrilio.minecomponent.R;

public class MineFragmentAccountSaftyBinding extends AccountSaftyBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The toolbar (10) and unregister row (11) are found by id; mapBindings fills the other
        // ten of the twelve slots: 0 root frame, 1 password row, 2 phone text, 3 bind text, 4 bind
        // row, 5 password text, and 6 to 9 the switch rows passed to the base constructor.
        sViewsWithIds.put(R.id.common_toolbar, 10);
        sViewsWithIds.put(R.id.unregist_renrilio, 11);
    }

    /**
     * -1 sets every bit, so the first pass rebinds everything even before invalidateAll runs.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final FrameLayout rootFrame;
    @NonNull
    private final LinearLayout passwordLayout;
    @NonNull
    private final TextView phoneText;
    @NonNull
    private final TextView bindText;
    @NonNull
    private final LinearLayout bindLayout;
    @NonNull
    private final TextView passwordText;
    private PasswordClickListener passwordClickListener;
    private BindClickListener bindClickListener;

    public MineFragmentAccountSaftyBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 12, sIncludes, sViewsWithIds));
    }

    private MineFragmentAccountSaftyBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Order matters: index 9 becomes accountSwitchItem, 7 emailSwitchItem, 8 phoneSwitchItem
        // and 6 wechatSwitchItem, following the base constructor's positional assignment; 7 is the
        // number of observable slots.
        super(bindingComponent, view, 7, (CustomSettingItemView) bindings[9], (CustomSettingItemView) bindings[7],
                (CustomSettingItemView) bindings[8], (CustomSettingItemView) bindings[6], (Toolbar) bindings[10],
                (CustomSettingItemView) bindings[11]);
        accountSwitchItem.setTag(null);
        phoneSwitchItem.setTag(null);
        emailSwitchItem.setTag(null);
        wechatSwitchItem.setTag(null);
        rootFrame = (FrameLayout) bindings[0];
        rootFrame.setTag(null);
        passwordLayout = (LinearLayout) bindings[1];
        passwordLayout.setTag(null);
        phoneText = (TextView) bindings[2];
        phoneText.setTag(null);
        bindText = (TextView) bindings[3];
        bindText.setTag(null);
        bindLayout = (LinearLayout) bindings[4];
        bindLayout.setTag(null);
        passwordText = (TextView) bindings[5];
        passwordText.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    /**
     * Like its siblings below, this marks its field's bit only for a whole-value notification
     * (BR._all); any specific property id returns false and no rebind follows. Slot 1
     * (facebookBound) maps to bit 2.
     */
    private boolean onChangeSwitch2(@NonNull ObservableField<Boolean> switch2, int localFieldId) {
        if (localFieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 2L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 0 (qqBound) maps to bit 1.
     */
    private boolean onChangeSwitch1(@NonNull ObservableField<Boolean> switch1, int localFieldId) {
        if (localFieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 1L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 2 (weiboBound) maps to bit 4.
     */
    private boolean onChangeSwitch3(@NonNull ObservableField<Boolean> switch3, int localFieldId) {
        if (localFieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 4L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 4 (wechatBound) maps to bit 16.
     */
    private boolean onChangeSwitch4(@NonNull ObservableField<Boolean> switch4, int localFieldId) {
        if (localFieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 16L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 3 (hasPassword) maps to bit 8.
     */
    private boolean onChangeSwitch5(@NonNull ObservableField<Boolean> switch5, int localFieldId) {
        if (localFieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 8L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 6 (hasPhone) maps to bit 64.
     */
    private boolean onChangeBindFlag(@NonNull ObservableField<Boolean> hasPhone, int localFieldId) {
        if (localFieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 64L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 5 (the phoneText field) maps to bit 32.
     */
    private boolean onChangeTextField(@NonNull ObservableField<String> phoneText, int localFieldId) {
        if (localFieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 32L;
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces all pending bits with 256, which every mask in executeBindings includes, so
            // every view is rewritten.
            mDirtyFlags = 256L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case number is the slot passed to updateRegistration in executeBindings; cases 3
        // and 4 go to onChangeSwitch5 and onChangeSwitch4, so hasPassword sets bit 8 and
        // wechatBound sets bit 16.
        switch (localFieldId) {
            case 0: {
                return onChangeSwitch1((ObservableField<Boolean>) object, fieldId);
            }
            case 1: {
                return onChangeSwitch2((ObservableField<Boolean>) object, fieldId);
            }
            case 2: {
                return onChangeSwitch3((ObservableField<Boolean>) object, fieldId);
            }
            case 3: {
                return onChangeSwitch5((ObservableField<Boolean>) object, fieldId);
            }
            case 4: {
                return onChangeSwitch4((ObservableField<Boolean>) object, fieldId);
            }
            case 5: {
                return onChangeTextField((ObservableField<String>) object, fieldId);
            }
            case 6: {
                return onChangeBindFlag((ObservableField<Boolean>) object, fieldId);
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any other variable id returns false and leaves the view model untouched.
        if (BR.accountSaftyViewModel == variableId) {
            setViewModel((AccountSaftyViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable AccountSaftyViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 128 is in every field mask, so a new view model makes every field be re-read and
            // re-registered.
            mDirtyFlags |= 128L;
        }
        notifyPropertyChanged(BR.accountSaftyViewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        AccountSaftyViewModel viewModel = this.viewModel;
        boolean qqStatus;
        PasswordClickListener passwordListener;
        boolean weiboStatus;
        String phoneText;
        String passwordText;
        String bindText;
        boolean wechatStatus;
        BindClickListener bindListener;
        boolean facebookStatus;
        // bits 0-6: the observable fields, bit 7: the view model, bit 8: full rebind
        if ((dirtyFlags & 511L) != 0L) {
            // 385 is 256 + 128 + 1: the qq state is recomputed on a full rebind, a new view model
            // or a qqBound change, and the other masks follow the same pattern with their own bit.
            // safeUnbox turns a null field or null value into false.
            if ((dirtyFlags & 385L) != 0L) {
                ObservableField<Boolean> qqBound = null;
                if (viewModel != null) {
                    qqBound = viewModel.qqBound;
                }
                updateRegistration(0, qqBound);
                qqStatus = ViewDataBinding.safeUnbox(qqBound != null ? qqBound.get() : null);
            } else {
                qqStatus = false;
            }
            // Listeners depend only on the view model (384 = 256 + 128). Each wrapper is created
            // once and reused, and with no view model both stay null, so the rows' click listeners
            // are cleared.
            if ((dirtyFlags & 384L) != 0L && viewModel != null) {
                PasswordClickListener passwordListenerValue = this.passwordClickListener;
                if (passwordListenerValue == null) {
                    passwordListenerValue = new PasswordClickListener();
                    this.passwordClickListener = passwordListenerValue;
                }
                passwordListener = passwordListenerValue.attachViewModel(viewModel);
                BindClickListener bindListenerValue = this.bindClickListener;
                if (bindListenerValue == null) {
                    bindListenerValue = new BindClickListener();
                    this.bindClickListener = bindListenerValue;
                }
                bindListener = bindListenerValue.attachViewModel(viewModel);
            } else {
                passwordListener = null;
                bindListener = null;
            }
            if ((dirtyFlags & 386L) != 0L) {
                ObservableField<Boolean> facebookBound = null;
                if (viewModel != null) {
                    facebookBound = viewModel.facebookBound;
                }
                updateRegistration(1, facebookBound);
                facebookStatus = ViewDataBinding.safeUnbox(facebookBound != null ? facebookBound.get() : null);
            } else {
                facebookStatus = false;
            }
            if ((dirtyFlags & 388L) != 0L) {
                ObservableField<Boolean> weiboBound = null;
                if (viewModel != null) {
                    weiboBound = viewModel.weiboBound;
                }
                updateRegistration(2, weiboBound);
                weiboStatus = ViewDataBinding.safeUnbox(weiboBound != null ? weiboBound.get() : null);
            } else {
                weiboStatus = false;
            }
            // Example: a view model whose hasPassword holds true gives passwordFlag 128, pwdStatus
            // true and the common_to_change_password text. A null view model or null value gives
            // false and the common_to_set text, so the row still gets text.
            long passwordFlag = dirtyFlags & 392L;
            if (passwordFlag != 0L) {
                ObservableField<Boolean> hasPassword = null;
                if (viewModel != null) {
                    hasPassword = viewModel.hasPassword;
                }
                // Re-registering slot 3 drops the subscription to the previous view model's field;
                // passing null unregisters the slot.
                updateRegistration(3, hasPassword);
                boolean pwdStatus = ViewDataBinding.safeUnbox(hasPassword != null ? hasPassword.get() : null);
                if (passwordFlag != 0L) {
                    dirtyFlags |= pwdStatus ? 1024L : 512L;
                }
                passwordText = this.passwordText.getResources().getString(pwdStatus ? R.string.common_to_change_password : R.string.common_to_set);
            } else {
                passwordText = null;
            }
            if ((dirtyFlags & 400L) != 0L) {
                ObservableField<Boolean> wechatBound = null;
                if (viewModel != null) {
                    wechatBound = viewModel.wechatBound;
                }
                updateRegistration(4, wechatBound);
                wechatStatus = ViewDataBinding.safeUnbox(wechatBound != null ? wechatBound.get() : null);
            } else {
                wechatStatus = false;
            }
            if ((dirtyFlags & 416L) != 0L) {
                ObservableField<String> phone = null;
                if (viewModel != null) {
                    phone = viewModel.phoneText;
                }
                updateRegistration(5, phone);
                // Unlike the boolean fields, a missing phone field or view model yields null text
                // rather than a default.
                phoneText = phone != null ? phone.get() : null;
            } else {
                phoneText = null;
            }
            long bindPhoneFlag = dirtyFlags & 448L;
            // Same shape as the password text: true picks common_to_change_bind, while false or a
            // missing field picks common_to_bind.
            if (bindPhoneFlag != 0L) {
                ObservableField<Boolean> hasPhone = null;
                if (viewModel != null) {
                    hasPhone = viewModel.hasPhone;
                }
                updateRegistration(6, hasPhone);
                boolean bindStatus = ViewDataBinding.safeUnbox(hasPhone != null ? hasPhone.get() : null);
                if (bindPhoneFlag != 0L) {
                    dirtyFlags |= bindStatus ? 4096L : 2048L;
                }
                bindText = bindStatus ? this.bindText.getResources().getString(R.string.common_to_change_bind)
                        : this.bindText.getResources().getString(R.string.common_to_bind);
            } else {
                bindText = null;
            }
        } else {
            wechatStatus = false;
            qqStatus = false;
            passwordListener = null;
            facebookStatus = false;
            bindListener = null;
            weiboStatus = false;
            bindText = null;
            phoneText = null;
            passwordText = null;
        }
        // Switch rows are fed by position: accountSwitchItem shows facebookBound, emailSwitchItem
        // qqBound, phoneSwitchItem weiboBound and wechatSwitchItem wechatBound.
        if ((dirtyFlags & 386L) != 0L) {
            this.accountSwitchItem.setSwitchStatus(facebookStatus);
        }
        if ((dirtyFlags & 385L) != 0L) {
            this.emailSwitchItem.setSwitchStatus(qqStatus);
        }
        if ((dirtyFlags & 388L) != 0L) {
            this.phoneSwitchItem.setSwitchStatus(weiboStatus);
        }
        if ((dirtyFlags & 400L) != 0L) {
            this.wechatSwitchItem.setSwitchStatus(wechatStatus);
        }
        if ((dirtyFlags & 384L) != 0L) {
            // passwordLayout gets the listener that calls onBindPhoneClick, and bindLayout gets
            // the one that calls onSetPasswordClick.
            this.passwordLayout.setOnClickListener(bindListener);
            this.bindLayout.setOnClickListener(passwordListener);
        }
        if ((dirtyFlags & 416L) != 0L) {
            TextViewBindingAdapter.setText(this.phoneText, phoneText);
        }
        if ((dirtyFlags & 448L) != 0L) {
            TextViewBindingAdapter.setText(this.bindText, bindText);
        }
        if ((dirtyFlags & 392L) != 0L) {
            TextViewBindingAdapter.setText(this.passwordText, passwordText);
        }
    }

    /**
     * Click adapter that forwards to the view model's onBindPhoneClick; one instance is kept per
     * binding and re-pointed on each view-model change.
     */
    public static class BindClickListener implements View.OnClickListener {
        private AccountSaftyViewModel viewModel;

        // returns null without a view model so that no listener gets set
        @Nullable
        public BindClickListener attachViewModel(@Nullable AccountSaftyViewModel value) {
            // The field is overwritten even when value is null, but the null return keeps the
            // instance from being installed.
            this.viewModel = value;
            return (viewModel == null) ? null : this;
        }

        /**
         * Relies on attachViewModel having last received a non-null model; executeBindings only
         * calls it with one.
         */
        @Override
        public void onClick(View arg0) {
            viewModel.onBindPhoneClick(arg0);
        }
    }

    /**
     * Click adapter forwarding to the view model's onSetPasswordClick, kept and reused the same
     * way as BindClickListener.
     */
    public static class PasswordClickListener implements View.OnClickListener {
        private AccountSaftyViewModel viewModel;

        // returns null without a view model so that no listener gets set
        @Nullable
        public PasswordClickListener attachViewModel(@Nullable AccountSaftyViewModel value) {
            this.viewModel = value;
            return (viewModel == null) ? null : this;
        }

        /**
         * Same non-null reliance as BindClickListener.onClick.
         */
        @Override
        public void onClick(View arg0) {
            viewModel.onSetPasswordClick(arg0);
        }
    }
}
