/*
 * Drives the main login screen from a LoginViewModel by setting bits in mDirtyFlags. Field
 * observers and setViewModel only set bits and schedule a pass. executeBindings takes and clears
 * the bits, re-registers each observed field, reads values and picks colors and visibilities, then
 * applies only the view updates whose masks match. Thirteen reusable listener objects forward
 * clicks to the current model, and the model's own text watcher is swapped on codeInput and
 * passwordInput. Three inverse listeners write edited text back into the model. The private
 * constructor maps 33 views and calls invalidateAll, so the first pass refreshes every view.
 */
package com.renrilio.logincomponent.binding;

import android.text.TextWatcher;
import android.util.SparseIntArray;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.renrilio.logincomponent.BR;
import com.renrilio.logincomponent.R;
import com.renrilio.logincomponent.viewmodel.LoginViewModel;

/**
 * Data binding class for the login layout. Each observable on the view model gets a local field id
 * from 0 to 6, with a matching dirty bit from 0x1 to 0x40. 0x80 marks a view model change and
 * 0x100 marks a full rebind. executeBindings reads these bits to refresh only the affected views.
 */
public class LoginBindingImpl extends LoginBinding  {

    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps layout ids that have no binding expression to their slots in the bindings array, so
        // mapBindings can still fill those slots. The slots (29 to 32) must match the casts in the
        // private constructor.
        sViewsWithIds = new SparseIntArray();
        // Concretely, vedio_player fills slot 29 (the SurfaceView), top_view fills 30 (a plain
        // View), toolbar fills 31 (the FrameLayout) and third_platform_layout fills 32 (a
        // LinearLayout). Each is passed straight to the base class.
        sViewsWithIds.put(R.id.vedio_player, 29);
        sViewsWithIds.put(R.id.top_view, 30);
        sViewsWithIds.put(R.id.toolbar, 31);
        sViewsWithIds.put(R.id.third_platform_layout, 32);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView passwordToggleImage;
    @NonNull
    private final TextView privacyText;

    /**
     * Each listener is created on the first pass that has a model and is reused after that. All
     * thirteen are re-pointed at the model together whenever bit 0x80 or 0x100 is set, and never
     * on a plain field change.
     */
    private LoginClickListener loginClickListener;
    private RegisterClickListener registerClickListener;
    private ForgotPasswordClickListener forgotPasswordClickListener;
    private AgreementClickListener agreementClickListener;
    private SendCodeClickListener sendCodeClickListener;
    private SwitchModeClickListener switchModeClickListener;
    private BackClickListener backClickListener;
    private ToggleVisibilityClickListener toggleVisibilityClickListener;
    private ClearClickListener clearClickListener;
    private WechatClickListener wechatClickListener;
    private SubmitClickListener submitClickListener;
    private QqClickListener qqClickListener;
    private WeiboClickListener weiboClickListener;
    /**
     * The model watcher currently attached to codeInput and passwordInput, kept so the next model
     * change can detach it from both inputs.
     */
    private TextWatcher boundPhoneWatcher;
    /**
     * Two-way binding for phoneInput. When its text changes, the text is pushed into
     * viewModel.password. This does nothing while no view model is set, or while that field is
     * null.
     */
    private InverseBindingListener accountTextWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String account = TextViewBindingAdapter.getTextString(phoneInput);
            LoginViewModel viewModel = LoginBindingImpl.this.viewModel;
            if ((viewModel != null)) {
                ObservableField<String> account1 = viewModel.password;
                if (account1 != null) {
                    // When the value changes, set notifies the observer of password, which marks
                    // 0x8 through onFieldChange case 3. The next pass then writes the same text
                    // back into phoneInput.
                    account1.set(account);
                }
            }
        }
    };
    /**
     * Two-way binding for codeInput. Its text is pushed into viewModel.phone, with the same null
     * checks as above.
     */
    private InverseBindingListener phoneTextWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String phone = TextViewBindingAdapter.getTextString(codeInput);
            LoginViewModel viewModel = LoginBindingImpl.this.viewModel;
            if ((viewModel != null)) {
                ObservableField<String> phone1 = viewModel.phone;
                if ((phone1 != null)) {
                    // When the value changes, this marks 0x1 through onFieldChange case 0. The
                    // next pass then writes the value into both codeInput and passwordInput.
                    phone1.set(phone);
                }
            }
        }
    };
    /**
     * Two-way binding for passwordInput. Its text is pushed into viewModel.phone, with the same
     * null checks as above.
     */
    private InverseBindingListener passwordTextWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String password = TextViewBindingAdapter.getTextString(passwordInput);
            LoginViewModel viewModel = LoginBindingImpl.this.viewModel;
            if ((viewModel != null)) {
                ObservableField<String> phone = viewModel.phone;
                if ((phone != null)) {
                    // This follows the same path as above: bit 0x1 is marked, and codeInput then
                    // receives the text typed here.
                    phone.set(password);
                }
            }
        }
    };
    // state
    private long mDirtyFlags = -1L;
    /**
     * These are bound views that the base class does not expose. Each one is cast from a fixed
     * slot in the private constructor and has its binding tag cleared there.
     */
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final ImageView closeImage;
    @NonNull
    private final TextView registerText;
    @NonNull
    private final LinearLayout contentLayout;
    @NonNull
    private final TextView forgotPasswordText;
    @NonNull
    private final TextView agreementText;
    @NonNull
    private final TextView titleText;
    @NonNull
    private final TextView loginModeText;
    /**
     * loginButton2 gets the SubmitClickListener. Like submitButton, its enabled state follows
     * phoneInputValid.
     */
    @NonNull
    private final Button loginButton2;
    @NonNull
    private final TextView countryCodeText;
    @NonNull
    private final TextView registerTipText;
    @NonNull
    private final AppCompatImageView wechatImage;
    @NonNull
    private final AppCompatImageView qqImage;
    @NonNull
    private final AppCompatImageView weiboImage;
    @NonNull
    private final TextView agreementTextView;
    @NonNull
    private final LinearLayout thirdPartyLayout;

    /**
     * Entry point for inflation; the private constructor casts and stores the mapped views.
     */
    public LoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 33 is the total number of views the layout maps. Indexes 0 to 32 are read in the private
        // constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }

    /**
     * Only a BR._all notification marks the field dirty. Property-specific ids return false and
     * trigger no rebind. The same rule holds for the other onChange methods below.
     */
    private boolean onChangeModelLoading(ObservableField<Boolean> field, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                // 0x10 is the dirty bit of local field 4, which executeBindings registers as
                // agreementChecked.
                mDirtyFlags |= 0x10L;
            }
            // Returning true makes the base class schedule a rebind for the bit that was just set.
            return true;
        }
        return false;
    }

    private boolean onChangeModelEnabled(ObservableField<Boolean> field, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                // 0x20 is the dirty bit of local field 5, which executeBindings registers as
                // phoneInputValid.
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelRegister(ObservableField<Boolean> field, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                // 0x4 is the dirty bit of local field 2, which executeBindings registers as
                // showThirdPartyLogin.
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelHint(ObservableField<String> model, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                // 0x40 is the dirty bit of local field 6, which executeBindings registers as
                // countryCodeDisplay.
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelAccount(ObservableField<String> model, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                // 0x1 is the dirty bit of local field 0, which executeBindings registers as phone.
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelAgreed(ObservableField<Boolean> field, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                // 0x2 is the dirty bit of local field 1, which executeBindings registers as
                // isPasswordHidden.
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelPassword(ObservableField<String> model, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                // 0x8 is the dirty bit of local field 3, which executeBindings registers as
                // password.
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts here, including the initial all-ones value and any bit set after
            // the last pass began.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This replaces the flags rather than OR-ing into them. Every mask used in
            // executeBindings includes 0x100, so this one bit forces every block to run.
            mDirtyFlags = 0x100L;
        }
        // The pass is scheduled rather than run here, and repeated calls before it runs share a
        // single pass.
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids must match the first argument of the updateRegistration calls in
        // executeBindings. A mismatch routes a change to the wrong dirty bit.
        switch (localFieldId) {
            case 0 :
                return onChangeModelAccount((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeModelAgreed((ObservableField<Boolean>) object, fieldId);
            case 2 :
                return onChangeModelRegister((ObservableField<Boolean>) object, fieldId);
            case 3 :
                return onChangeModelPassword((ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeModelLoading((ObservableField<Boolean>) object, fieldId);
            case 5 :
                return onChangeModelEnabled((ObservableField<Boolean>) object, fieldId);
            case 6 :
                return onChangeModelHint((ObservableField<String>) object, fieldId);
        }
        // Ids 7 and above are never registered here, so they report no change.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only BR.viewModel is accepted. Any other id returns false, so the caller knows the
        // variable is not part of this layout.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.renrilio.logincomponent.viewmodel.LoginViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable LoginViewModel viewModel) {
        // The field is assigned before the flag is set, so the rebind that requestRebind schedules
        // sees the new model.
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x80 feeds every mask in executeBindings. A new model therefore refreshes all
            // listeners, colors and observed fields.
            mDirtyFlags |= 0x80L;
        }
        // Observers of this binding itself are told that its viewModel property changed.
        notifyPropertyChanged(BR.viewModel);
        // Until the scheduled pass runs, every listener still points at the previous model.
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The flags are copied and cleared under the lock. Changes that arrive during the rebind
        // set fresh bits and schedule another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // One local copy of the model serves the whole pass. A setViewModel call made meanwhile
        // sets 0x80 again and gets its own pass.
        LoginViewModel viewModel = this.viewModel;
        // These locals have no initial values. Every branch below assigns each one, and the
        // compiler's definite-assignment check enforces that.
        AgreementClickListener agreementListener;
        int topLayoutVisibility;
        LoginClickListener loginListener;
        BackClickListener backListener;
        int bottomLayoutVisibility;
        SendCodeClickListener sendCodeListener;
        int closeImageVisibility;
        ToggleVisibilityClickListener toggleVisibilityListener;
        ClearClickListener clearListener;
        int errorTextColor;
        int thirdPartyLayoutVisibility;
        int contentLayoutVisibility;
        int registerTextVisibility;
        String loginModeTextString;
        WechatClickListener wechatListener;
        int titleTextColor;
        int agreementTextViewColor;
        String passwordText;
        ForgotPasswordClickListener forgotPasswordListener;
        int loginModeTextColor;
        int privacyTextColor;
        WeiboClickListener weiboListener;
        SubmitClickListener submitListener;
        QqClickListener qqListener;
        SwitchModeClickListener switchModeListener;
        RegisterClickListener registerListener;
        int agreementTextColor;
        TextWatcher phoneWatcher;
        String countryCodeText;
        boolean buttonsEnabled;
        String phoneText;
        // 0x1ff covers all nine bits, from field 0x1 up to full rebind 0x100. If none are set,
        // every value falls to its default in the final else branch.
        if ((dirtyFlags & 0x1ffL) != 0) {
            bottomLayoutVisibility = View.GONE;
            // 0x180 means either the view model was replaced or a full rebind was requested.
            // Listeners and style-dependent colors depend only on the model, so they are
            // recomputed only then.
            long viewModelDirty = dirtyFlags & 0x180L;
            if (viewModelDirty != 0) {
                boolean whiteStyle;
                if (viewModel != null) {
                    // Each listener object is created once and reused. setValue only swaps the
                    // model it points at, so a rebind does not allocate new listeners.
                    if (this.loginClickListener == null) {
                        this.loginClickListener = new LoginClickListener();
                    }
                    // setValue returns null when the model is null. The view then gets no click
                    // listener instead of one that would dereference null in onClick.
                    loginListener = this.loginClickListener.setValue(viewModel);
                    if (this.registerClickListener == null) {
                        this.registerClickListener = new RegisterClickListener();
                    }
                    registerListener = this.registerClickListener.setValue(viewModel);
                    // getPhoneTextWatcher gives the model's own watcher for codeInput and
                    // passwordInput, which is separate from the three inverse listeners.
                    phoneWatcher = viewModel.getPhoneTextWatcher();
                    if (this.forgotPasswordClickListener == null) {
                        this.forgotPasswordClickListener = new ForgotPasswordClickListener();
                    }
                    forgotPasswordListener = this.forgotPasswordClickListener.setValue(viewModel);
                    if (this.agreementClickListener == null) {
                        this.agreementClickListener = new AgreementClickListener();
                    }
                    agreementListener = this.agreementClickListener.setValue(viewModel);
                    if (this.sendCodeClickListener == null) {
                        this.sendCodeClickListener = new SendCodeClickListener();
                    }
                    sendCodeListener = this.sendCodeClickListener.setValue(viewModel);
                    if (this.switchModeClickListener == null) {
                        this.switchModeClickListener = new SwitchModeClickListener();
                    }
                    switchModeListener = this.switchModeClickListener.setValue(viewModel);
                    if (this.backClickListener == null) {
                        this.backClickListener = new BackClickListener();
                    }
                    backListener = this.backClickListener.setValue(viewModel);
                    if (this.toggleVisibilityClickListener == null) {
                        this.toggleVisibilityClickListener = new ToggleVisibilityClickListener();
                    }
                    toggleVisibilityListener = this.toggleVisibilityClickListener.setValue(viewModel);
                    if (this.clearClickListener == null) {
                        this.clearClickListener = new ClearClickListener();
                    }
                    clearListener = this.clearClickListener.setValue(viewModel);
                    if (this.wechatClickListener == null) {
                        this.wechatClickListener = new WechatClickListener();
                    }
                    wechatListener = this.wechatClickListener.setValue(viewModel);
                    // isFirstLogin is a plain call, not an observed field, so its result is only
                    // read when 0x80 or 0x100 is set. A later change in its result shows only
                    // after setViewModel or invalidateAll.
                    whiteStyle = viewModel.isFirstLogin();
                    if (this.submitClickListener == null) {
                        this.submitClickListener = new SubmitClickListener();
                    }
                    submitListener = this.submitClickListener.setValue(viewModel);
                    if (this.qqClickListener == null) {
                        this.qqClickListener = new QqClickListener();
                    }
                    qqListener = this.qqClickListener.setValue(viewModel);
                    if (this.weiboClickListener == null) {
                        this.weiboClickListener = new WeiboClickListener();
                    }
                    weiboListener = this.weiboClickListener.setValue(viewModel);
                } else {
                    // With no model, every listener and the watcher become null and whiteStyle is
                    // false. That gives the non-white colors and a VISIBLE closeImage.
                    submitListener = null;
                    weiboListener = null;
                    qqListener = null;
                    loginListener = null;
                    registerListener = null;
                    wechatListener = null;
                    forgotPasswordListener = null;
                    switchModeListener = null;
                    backListener = null;
                    agreementListener = null;
                    sendCodeListener = null;
                    toggleVisibilityListener = null;
                    clearListener = null;
                    phoneWatcher = null;
                    whiteStyle = false;
                }
                boolean whiteStyleUnboxed = ViewDataBinding.safeUnbox(whiteStyle);
                // The bits OR-ed here lie above 0x1ff and are tested by none of the masks below.
                // They only record which branch of whiteStyle was taken.
                if (viewModelDirty != 0) {
                    if (whiteStyleUnboxed) {
                        dirtyFlags |= 0x4000L | 0x10000L | 0x40000L | 0x400000L | 0x40000000L | 0x100000000L;
                        dirtyFlags |= 0x400000000L;
                    } else {
                        dirtyFlags |= 0x2000L | 0x8000L | 0x20000L | 0x200000L | 0x20000000L | 0x80000000L;
                        dirtyFlags |= 0x200000000L;
                    }
                }
                // Colors are looked up through each target view's resources, so the view must
                // already be attached to a context that can resolve them.
                titleTextColor = getColorFromResource(titleText, whiteStyleUnboxed ? R.color.common_colorWhite : R.color.common_color_inact);
                agreementTextViewColor = whiteStyleUnboxed ? getColorFromResource(agreementTextView, R.color.common_colorWhite) : getColorFromResource(agreementTextView, R.color.common_color_black);
                loginModeTextColor = whiteStyleUnboxed ? getColorFromResource(loginModeText, R.color.common_colorWhite) : getColorFromResource(loginModeText, R.color.common_color_black);
                errorTextColor = whiteStyleUnboxed ? getColorFromResource(errorText, R.color.common_colorWhite) : getColorFromResource(errorText, R.color.common_color_inact);
                agreementTextColor = whiteStyleUnboxed ? getColorFromResource(agreementText, R.color.common_colorWhite) : getColorFromResource(agreementText, R.color.common_color_black);
                privacyTextColor = whiteStyleUnboxed ? getColorFromResource(privacyText, R.color.common_colorWhite) : getColorFromResource(privacyText, R.color.common_color_inact);
                // In white style closeImage is removed from layout (GONE), not just hidden.
                closeImageVisibility = whiteStyleUnboxed ? View.GONE : View.VISIBLE;
            } else {
                // These zeros never reach a view. Everything they feed is applied only under mask
                // 0x180, which is clear on this path.
                privacyTextColor = 0;
                closeImageVisibility = 0;
                submitListener = null;
                weiboListener = null;
                qqListener = null;
                loginListener = null;
                registerListener = null;
                wechatListener = null;
                forgotPasswordListener = null;
                switchModeListener = null;
                backListener = null;
                agreementListener = null;
                titleTextColor = 0;
                sendCodeListener = null;
                toggleVisibilityListener = null;
                clearListener = null;
                phoneWatcher = null;
                agreementTextViewColor = 0;
                loginModeTextColor = 0;
                errorTextColor = 0;
                agreementTextColor = 0;
            }

            // 0x181 is the dirty bit of phone, the view model bit and full rebind. Registration is
            // refreshed even when phone is null, so an old field is unregistered when the model
            // changes.
            if ((dirtyFlags & 0x181L) != 0) {
                ObservableField<String> phone = null;
                if (viewModel != null) {
                    phone = viewModel.phone;
                }
                // Registering under id 0 is what routes later phone changes to
                // onChangeModelAccount.
                updateRegistration(0, phone);
                if (phone != null) {
                    phoneText = phone.get();
                } else {
                    phoneText = null;
                }
            } else {
                phoneText = null;
            }

            // 0x182 adds isPasswordHidden (0x2). If it becomes true, only 0x2 is set, so this
            // block gives contentLayout VISIBLE and thirdPartyLayout GONE, and only the 0x182 view
            // updates run.
            long passwordHiddenDirty = dirtyFlags & 0x182L;
            if (passwordHiddenDirty != 0) {
                ObservableField<Boolean> isPasswordHidden = null;
                if (viewModel != null) {
                    isPasswordHidden = viewModel.isPasswordHidden;
                }
                // Id 1 routes later changes of isPasswordHidden to onChangeModelAgreed.
                updateRegistration(1, isPasswordHidden);
                // safeUnbox turns a null Boolean or a missing field into false. false means
                // contentLayout is GONE and thirdPartyLayout is VISIBLE.
                boolean passwordHidden = ViewDataBinding.safeUnbox(isPasswordHidden != null ? isPasswordHidden.get() : null);
                if (passwordHiddenDirty != 0) {
                    if (passwordHidden) {
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x1000000L;
                    } else {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x800000L;
                    }
                }
                // contentLayout and thirdPartyLayout are always set to opposite visibilities.
                contentLayoutVisibility = passwordHidden ? View.VISIBLE : View.GONE;
                thirdPartyLayoutVisibility = passwordHidden ? View.GONE : View.VISIBLE;
            } else {
                // Zero equals View.VISIBLE, but mask 0x182 is clear on this path, so these values
                // are never applied.
                thirdPartyLayoutVisibility = 0;
                contentLayoutVisibility = 0;
            }

            // 0x184 adds showThirdPartyLogin (0x4), which only controls the visibility of
            // registerText.
            long thirdPartyDirty = dirtyFlags & 0x184L;
            if (thirdPartyDirty != 0) {
                ObservableField<Boolean> showThirdPartyLogin = null;
                if (viewModel != null) {
                    showThirdPartyLogin = viewModel.showThirdPartyLogin;
                }
                // Id 2 routes later changes of showThirdPartyLogin to onChangeModelRegister.
                updateRegistration(2, showThirdPartyLogin);
                // A missing or null showThirdPartyLogin unboxes to false, which hides
                // registerText.
                boolean showRegister = ViewDataBinding.safeUnbox(showThirdPartyLogin != null ? showThirdPartyLogin.get() : null);
                if (thirdPartyDirty != 0) {
                    dirtyFlags |= showRegister ? 0x4000000L : 0x2000000L;
                }
                registerTextVisibility = showRegister ? View.VISIBLE : View.GONE;
            } else {
                registerTextVisibility = 0;
            }

            // 0x188 adds password (0x8), whose text goes into phoneInput.
            if ((dirtyFlags & 0x188L) != 0) {
                ObservableField<String> password = null;
                if (viewModel != null) {
                    password = viewModel.password;
                }
                // Id 3 routes later changes of password to onChangeModelPassword.
                updateRegistration(3, password);
                if (password != null) {
                    passwordText = password.get();
                } else {
                    passwordText = null;
                }
            } else {
                passwordText = null;
            }

            // 0x190 adds agreementChecked (0x10). When it is true, topLayout is GONE, bottomLayout
            // is VISIBLE and loginModeText is set to login_show_regist.
            long agreementDirty = dirtyFlags & 0x190L;
            if (agreementDirty != 0) {
                ObservableField<Boolean> agreementChecked = null;
                if (viewModel != null) {
                    agreementChecked = viewModel.agreementChecked;
                }
                // Id 4 routes later changes of agreementChecked to onChangeModelLoading.
                updateRegistration(4, agreementChecked);
                // A null agreementChecked counts as not agreed. That shows topLayout, hides
                // bottomLayout and uses the login_by_password string.
                boolean agreed = ViewDataBinding.safeUnbox(agreementChecked != null ? agreementChecked.get() : null);
                if (agreementDirty != 0) {
                    if (agreed) {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x100000L;
                        dirtyFlags |= 0x10000000L;
                    } else {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x80000L;
                        dirtyFlags |= 0x8000000L;
                    }
                }
                topLayoutVisibility = agreed ? View.GONE : View.VISIBLE;
                // The string is resolved through loginModeText's resources at bind time. A locale
                // change needs a rebind to update it.
                loginModeTextString = agreed ? this.loginModeText.getResources().getString(R.string.login_show_regist) : this.loginModeText.getResources().getString(R.string.login_by_password);
                // bottomLayoutVisibility starts as GONE at the top of this block and becomes
                // VISIBLE only here. So it is the inverse of topLayoutVisibility.
                if (agreed) {
                    bottomLayoutVisibility = View.VISIBLE;
                }
            } else {
                loginModeTextString = null;
                topLayoutVisibility = 0;
                bottomLayoutVisibility = 0;
            }

            // 0x1a0 adds phoneInputValid (0x20), which enables or disables loginButton2 and
            // submitButton together.
            if ((dirtyFlags & 0x1a0L) != 0) {
                ObservableField<Boolean> phoneInputValid = null;
                if (viewModel != null) {
                    phoneInputValid = viewModel.phoneInputValid;
                }
                // Id 5 routes later changes of phoneInputValid to onChangeModelEnabled.
                updateRegistration(5, phoneInputValid);
                // A null phoneInputValid disables both loginButton2 and submitButton.
                buttonsEnabled = ViewDataBinding.safeUnbox(phoneInputValid != null ? phoneInputValid.get() : null);
            } else {
                buttonsEnabled = false;
            }

            // 0x1c0 adds countryCodeDisplay (0x40), whose text fills firstText and secondText.
            if ((dirtyFlags & 0x1c0L) != 0) {
                ObservableField<String> countryCodeDisplay = null;
                if (viewModel != null) {
                    countryCodeDisplay = viewModel.countryCodeDisplay;
                }
                // Id 6 routes later changes of countryCodeDisplay to onChangeModelHint.
                updateRegistration(6, countryCodeDisplay);
                if (countryCodeDisplay != null) {
                    countryCodeText = countryCodeDisplay.get();
                } else {
                    countryCodeText = null;
                }
            } else {
                countryCodeText = null;
            }
        } else {
            wechatListener = null;
            loginListener = null;
            clearListener = null;
            backListener = null;
            submitListener = null;
            switchModeListener = null;
            closeImageVisibility = 0;
            agreementTextColor = 0;
            titleTextColor = 0;
            loginModeTextColor = 0;
            qqListener = null;
            toggleVisibilityListener = null;
            agreementListener = null;
            phoneText = null;
            passwordText = null;
            loginModeTextString = null;
            contentLayoutVisibility = 0;
            registerTextVisibility = 0;
            countryCodeText = null;
            errorTextColor = 0;
            weiboListener = null;
            forgotPasswordListener = null;
            privacyTextColor = 0;
            agreementTextViewColor = 0;
            registerListener = null;
            thirdPartyLayoutVisibility = 0;
            topLayoutVisibility = 0;
            bottomLayoutVisibility = 0;
            buttonsEnabled = false;
            sendCodeListener = null;
            phoneWatcher = null;
        }
        // Listener targets must be reassigned whenever the model changes. Otherwise views would
        // keep listeners bound to the old model.
        if ((dirtyFlags & 0x180L) != 0) {
            // Which model method a view reaches depends on the listener class, not the view. For
            // example, loginModeText gets LoginClickListener, which calls onAgreementToggle, and
            // wechatImage gets ClearClickListener, which calls onWechatLogin.
            this.firstText.setOnClickListener(toggleVisibilityListener);
            this.closeImage.setVisibility(closeImageVisibility);
            this.registerText.setOnClickListener(backListener);
            // registerText and forgotPasswordText share the BackClickListener, so both reach
            // triggerCheckCodeEvent.
            this.forgotPasswordText.setOnClickListener(backListener);
            this.agreementText.setTextColor(agreementTextColor);
            this.titleText.setTextColor(titleTextColor);
            this.loginModeText.setOnClickListener(loginListener);
            this.loginModeText.setTextColor(loginModeTextColor);
            this.loginButton2.setOnClickListener(submitListener);
            this.countryCodeText.setOnClickListener(switchModeListener);
            this.registerTipText.setOnClickListener(agreementListener);
            this.wechatImage.setOnClickListener(clearListener);
            this.qqImage.setOnClickListener(qqListener);
            // weiboImage gets WechatClickListener, whose onClick calls onWeiboLogin.
            // agreementCheckBox gets WeiboClickListener, which calls onPasswordVisibleToggle.
            this.weiboImage.setOnClickListener(wechatListener);
            this.passwordToggleImage.setOnClickListener(registerListener);
            this.agreementTextView.setTextColor(agreementTextViewColor);
            this.privacyText.setTextColor(privacyTextColor);
            this.submitButton.setOnClickListener(forgotPasswordListener);
            this.agreementCheckBox.setOnClickListener(weiboListener);
            this.errorText.setTextColor(errorTextColor);
            this.loginButton.setOnClickListener(sendCodeListener);
            // The watcher from the previous pass is removed before the current one is added.
            // codeInput and passwordInput share the same watcher from the model.
            if (this.boundPhoneWatcher != null) {
                this.codeInput.removeTextChangedListener(this.boundPhoneWatcher);
                this.passwordInput.removeTextChangedListener(this.boundPhoneWatcher);
            }
            this.boundPhoneWatcher = phoneWatcher;
            if (phoneWatcher != null) {
                // Adding the watcher to both inputs means one model watcher sees text changes from
                // either field.
                this.codeInput.addTextChangedListener(phoneWatcher);
                this.passwordInput.addTextChangedListener(phoneWatcher);
            }
        }
        if ((dirtyFlags & 0x1c0L) != 0) {
            // firstText and secondText always show the same countryCodeDisplay value, and a null
            // value clears both.
            TextViewBindingAdapter.setText(this.firstText, countryCodeText);
            TextViewBindingAdapter.setText(this.secondText, countryCodeText);
        }
        if ((dirtyFlags & 0x184L) != 0) {
            this.registerText.setVisibility(registerTextVisibility);
        }
        if ((dirtyFlags & 0x182L) != 0) {
            this.contentLayout.setVisibility(contentLayoutVisibility);
            this.thirdPartyLayout.setVisibility(thirdPartyLayoutVisibility);
        }
        if ((dirtyFlags & 0x190L) != 0) {
            // The string of loginModeText is only written here, so it changes only with
            // agreementChecked, a new model or a full rebind.
            TextViewBindingAdapter.setText(this.loginModeText, loginModeTextString);
            this.topLayout.setVisibility(topLayoutVisibility);
            this.bottomLayout.setVisibility(bottomLayoutVisibility);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {
            // Both buttons always share the same enabled state.
            this.loginButton2.setEnabled(buttonsEnabled);
            this.submitButton.setEnabled(buttonsEnabled);
        }
        if ((dirtyFlags & 0x188L) != 0) {
            // This writes viewModel.password into phoneInput, which is the same field
            // accountTextWatcher writes back to. The setText adapter skips the write when the text
            // is unchanged, so the two-way loop stops.
            TextViewBindingAdapter.setText(this.phoneInput, passwordText);
        }
        // Inverse-binding watchers are attached only on a full rebind, which happens once from the
        // constructor. They read LoginBindingImpl.this.viewModel at change time, so they keep working
        // after the model is replaced.
        if ((dirtyFlags & 0x100L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.phoneInput, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null,
            accountTextWatcher);
            TextViewBindingAdapter.setTextWatcher(this.codeInput, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null,
            phoneTextWatcher);
            TextViewBindingAdapter.setTextWatcher(this.passwordInput, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null,
            passwordTextWatcher);
        }
        if ((dirtyFlags & 0x181L) != 0) {
            // codeInput and passwordInput are both filled from phone. Each of their inverse
            // watchers writes back into that same field.
            TextViewBindingAdapter.setText(this.codeInput, phoneText);
            // Both inputs get the phone value, so an edit in either one is mirrored into the other
            // on the next pass. For example, typing 138 into codeInput sets phone to 138 and marks
            // 0x1, and this pass then shows 138 in passwordInput too.
            TextViewBindingAdapter.setText(this.passwordInput, phoneText);
        }
    }

    /**
     * Binding array indexes must match the layout's binding order. Indexes 29 to 32 come from
     * sViewsWithIds, and 7 is the number of local fields observed.
     */
    private LoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 7, (TextView) bindings[8], (TextView) bindings[18], (Button) bindings[9], (LinearLayout) bindings[3],
                (LinearLayout) bindings[14], (CheckBox) bindings[20], (LinearLayout) bindings[32], (TextView) bindings[28],
                (FrameLayout) bindings[31], (View) bindings[30], (Button) bindings[12], (EditText) bindings[19], (EditText) bindings[7],
                (EditText) bindings[17], (SurfaceView) bindings[29]);
        // Clearing the binding tags frees them for normal view use once the views are mapped.
        this.firstText.setTag(null);
        this.secondText.setTag(null);
        // The remaining bound views stay in this class, for example closeImage from slot 1 and
        // thirdPartyLayout from slot 6.
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.closeImage = (ImageView) bindings[1];
        this.closeImage.setTag(null);
        this.registerText = (TextView) bindings[10];
        this.registerText.setTag(null);
        this.contentLayout = (LinearLayout) bindings[11];
        this.contentLayout.setTag(null);
        this.forgotPasswordText = (TextView) bindings[13];
        this.forgotPasswordText.setTag(null);
        this.agreementText = (TextView) bindings[15];
        this.agreementText.setTag(null);
        this.titleText = (TextView) bindings[16];
        this.titleText.setTag(null);
        this.loginModeText = (TextView) bindings[2];
        this.loginModeText.setTag(null);
        this.loginButton2 = (Button) bindings[21];
        this.loginButton2.setTag(null);
        this.countryCodeText = (TextView) bindings[22];
        this.countryCodeText.setTag(null);
        this.registerTipText = (TextView) bindings[23];
        this.registerTipText.setTag(null);
        this.wechatImage = (AppCompatImageView) bindings[24];
        this.wechatImage.setTag(null);
        this.qqImage = (AppCompatImageView) bindings[25];
        this.qqImage.setTag(null);
        this.weiboImage = (AppCompatImageView) bindings[26];
        this.weiboImage.setTag(null);
        this.passwordToggleImage = (AppCompatImageView) bindings[27];
        this.passwordToggleImage.setTag(null);
        this.agreementTextView = (TextView) bindings[4];
        this.agreementTextView.setTag(null);
        this.privacyText = (TextView) bindings[5];
        this.privacyText.setTag(null);
        this.thirdPartyLayout = (LinearLayout) bindings[6];
        this.thirdPartyLayout.setTag(null);
        // Views held by the base class need their binding tags cleared as well.
        this.submitButton.setTag(null);
        this.topLayout.setTag(null);
        this.bottomLayout.setTag(null);
        this.agreementCheckBox.setTag(null);
        this.errorText.setTag(null);
        this.loginButton.setTag(null);
        this.phoneInput.setTag(null);
        this.codeInput.setTag(null);
        this.passwordInput.setTag(null);
        // setRootTag links root to this binding so it can be found from that view.
        setRootTag(root);
        // This schedules the first full bind. Every view therefore gets its initial state even if
        // setViewModel is never called.
        invalidateAll();
    }

    // Listener Stub Implementations
    public static class LoginClickListener implements android.view.View.OnClickListener{
        /**
         * This listener is attached to loginModeText. value is only null-checked in setValue, so
         * onClick depends on the listener being attached only while value is non-null.
         */
        private LoginViewModel value;
        public LoginClickListener setValue(LoginViewModel value) {
            this.value = value;
            // Returning null lets the caller pass the result straight to setOnClickListener and
            // clear the listener when there is no model.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // The click is forwarded to onAgreementToggle on the current model. The view that was
            // clicked is passed through.
            this.value.onAgreementToggle(arg0);
        }
    }
    public static class RegisterClickListener implements android.view.View.OnClickListener{
        private LoginViewModel value;
        public RegisterClickListener setValue(LoginViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Clicks on passwordToggleImage end here.
            this.value.onFacebookLogin(arg0);
        }
    }
    public static class ForgotPasswordClickListener implements android.view.View.OnClickListener{
        private LoginViewModel value;
        public ForgotPasswordClickListener setValue(LoginViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Clicks on submitButton end here.
            this.value.onLoginClick(arg0);
        }
    }
    public static class AgreementClickListener implements android.view.View.OnClickListener{
        private LoginViewModel value;
        public AgreementClickListener setValue(LoginViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Clicks on registerTipText end here.
            this.value.onOneKeyLogin(arg0);
        }
    }
    public static class SendCodeClickListener implements android.view.View.OnClickListener{
        private LoginViewModel value;
        public SendCodeClickListener setValue(LoginViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Clicks on loginButton end here.
            this.value.onQuickRegisterClick(arg0);
        }
    }
    public static class SwitchModeClickListener implements android.view.View.OnClickListener{
        private LoginViewModel value;
        public SwitchModeClickListener setValue(LoginViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Clicks on countryCodeText end here.
            this.value.onPasswordHiddenToggle(arg0);
        }
    }
    public static class BackClickListener implements android.view.View.OnClickListener{
        private LoginViewModel value;
        public BackClickListener setValue(LoginViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Clicks on both registerText and forgotPasswordText end here.
            this.value.triggerCheckCodeEvent(arg0);
        }
    }
    public static class ToggleVisibilityClickListener implements android.view.View.OnClickListener{
        private LoginViewModel value;
        public ToggleVisibilityClickListener setValue(LoginViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Clicks on firstText end here.
            this.value.onForgetPasswordClick(arg0);
        }
    }
    public static class ClearClickListener implements android.view.View.OnClickListener{
        private LoginViewModel value;
        public ClearClickListener setValue(LoginViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Clicks on wechatImage end here.
            this.value.onWechatLogin(arg0);
        }
    }
    public static class WechatClickListener implements android.view.View.OnClickListener{
        private LoginViewModel value;
        public WechatClickListener setValue(LoginViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Clicks on weiboImage end here.
            this.value.onWeiboLogin(arg0);
        }
    }
    public static class SubmitClickListener implements android.view.View.OnClickListener{
        private LoginViewModel value;
        public SubmitClickListener setValue(LoginViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Clicks on loginButton2 end here.
            this.value.onPhoneLoginClick(arg0);
        }
    }
    public static class QqClickListener implements android.view.View.OnClickListener{
        private LoginViewModel value;
        public QqClickListener setValue(LoginViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Clicks on qqImage end here.
            this.value.onQqLogin(arg0);
        }
    }
    public static class WeiboClickListener implements android.view.View.OnClickListener{
        private LoginViewModel value;
        public WeiboClickListener setValue(LoginViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Clicks on agreementCheckBox end here.
            this.value.onPasswordVisibleToggle(arg0);
        }
    }
}
