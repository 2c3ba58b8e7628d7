/*
 * Drives the emergency contact screen from an EmergencyContactViewModel. Three observable string
 * fields, contactNumber, rescuePhone and myPhone, feed the name input and save button, the title's
 * visibility, and the choice between the relation and phone layouts; four small listener holders
 * route clicks to the model. Field callbacks and setViewModel only set dirty bits and request a
 * rebind, and executeBindings snapshots the bits, reads just the affected fields, re-registers on
 * them and writes the views. The name input is two-way: its watcher writes typed text into
 * contactNumber, which in turn marks the binding dirty again.
 */
package com.renrilio.trackscomponent.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.renrilio.trackscomponent.BR;
import com.renrilio.trackscomponent.R;
import com.renrilio.trackscomponent.viewmodel.EmergencyContactViewModel;

/**
 * Binds the emergency contact screen. Dirty bits: 0x1 contactNumber, 0x2 rescuePhone, 0x4 myPhone,
 * 0x8 the view model, 0x10 full invalidation. Bits 0x20 to 0x400 are only set inside
 * executeBindings on a local copy and never reach the field.
 */
public class EmergencyContactBindingImpl extends EmergencyContactBinding  {

    /**
     * No included layouts are mapped.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Only the top view and the toolbar are found by id, in slots 10 and 11; slots 0 to 9 come
        // from tagged views.
        sViewsWithIds.put(R.id.top_view, 10);
        sViewsWithIds.put(R.id.common_toolbar, 11);
    }

    @NonNull
    private final FrameLayout rootLayout;

    @Nullable
    private final LinearLayout relationLayout;

    @Nullable
    private final LinearLayout phoneLayout;

    /**
     * Shares its click target with relationText, so a tap here reaches onOpenAccountSafety.
     */
    @NonNull
    private final TextView deleteText;

    @Nullable
    private final EditText nameInput;

    @Nullable
    private final TextView phoneLabel;

    /**
     * phoneText shows myPhone as it is and is written in the same pass section as the two layouts'
     * visibility.
     */
    @NonNull
    private final TextView phoneText;

    @NonNull
    private final TextView relationText;

    /**
     * Clicks go to onSave through saveListener, and a null model removes that listener.
     */
    @NonNull
    private final Button saveButton;

    /**
     * The four listener holders start null. Each is created on the first pass that has a non-null
     * model and is then reused for the binding's lifetime.
     */
    private EmergencyContactOpenAccountSafetyListener openAccountSafetyListener;

    private EmergencyContactSaveListener saveListener;

    private EmergencyContactCallRescuePhoneListener callRescuePhoneListener;

    private EmergencyContactShowContactDialogListener showContactDialogListener;

    // 输入框内容变化时写回 ViewModel
    private InverseBindingListener nameInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Runs on each text change once the watcher is attached; the current text is read
            // straight from the view.
            String callbackArg_0 = TextViewBindingAdapter.getTextString(nameInput);

            // The model is read at change time, so typing always goes to the model bound now. With
            // no model or no contactNumber field, the text is dropped.
            EmergencyContactViewModel viewModel_ = viewModel;

            boolean viewModelJavaLangObjectNull = (viewModel_) != (null);

            if (viewModelJavaLangObjectNull) {

                ObservableField<String> contactNumberField = viewModel_.contactNumber;

                boolean contactNumberFieldJavaLangObjectNull = (contactNumberField) != (null);
                if (contactNumberFieldJavaLangObjectNull) {

                    // set reports BR._all, so onChangeContactNumber marks 0x1 and a rebind follows
                    // that re-reads the value and updates the save button's enabled state.
                    contactNumberField.set(callbackArg_0);
                }
            }
        }
    };
    // values
    // 存储ViewModel中所有被监听的可观察对象的脏变量
    private long dirtyFlags = -1L;

    /**
     * Expects the inflated screen root; the private constructor casts the mapped views.
     */
    public EmergencyContactBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 12 is the size of the bindings array: slots 0 to 11, matching the highest index read
        // below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    /**
     * Slot 1 is the title text, 10 the top view and 11 the toolbar, all held by the superclass.
     */
    private EmergencyContactBindingImpl(@Nullable DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable fields this binding tracks (local field ids 0 to 2).
        // It has to match the registrations done in executeBindings.
        super(bindingComponent, root, 3
                , (TextView) bindings[1]
                , (Toolbar) bindings[11]
                , (View) bindings[10]
        );
        // Clearing each binding tag marks the view as already mapped, so a rebinding pass does not
        // treat it as unbound.
        this.titleText.setTag(null);
        // Slots 0 and 2 to 9 are the views this class keeps; each cast matches the view type at
        // that slot in the layout.
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameInput = (EditText) bindings[2];
        this.nameInput.setTag(null);
        this.phoneLabel = (TextView) bindings[3];
        this.phoneLabel.setTag(null);
        this.relationLayout = (LinearLayout) bindings[4];
        this.relationLayout.setTag(null);
        this.relationText = (TextView) bindings[5];
        this.relationText.setTag(null);
        this.phoneLayout = (LinearLayout) bindings[6];
        this.phoneLayout.setTag(null);
        this.phoneText = (TextView) bindings[7];
        this.phoneText.setTag(null);
        this.deleteText = (TextView) bindings[8];
        this.deleteText.setTag(null);
        this.saveButton = (Button) bindings[9];
        this.saveButton.setTag(null);
        // Stores this binding on the root so it can be looked up from that view later.
        setRootTag(root);
        // 运行时绑定所有值
        invalidateAll();
    }

    /**
     * A true result tells the framework to schedule a rebind, and ids it does not know return
     * false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int variableId) {
        // Local field id 0 is registered to contactNumber, 1 to rescuePhone and 2 to myPhone.
        switch (localFieldId) {
            case 0:
                return onChangeContactNumber((androidx.databinding.ObservableField<java.lang.String>) variable, variableId);
            case 1:
                return onChangeRescuePhone((androidx.databinding.ObservableField<java.lang.String>) variable, variableId);
            case 2:
                return onChangeMyPhone((androidx.databinding.ObservableField<java.lang.String>) variable, variableId);
        }
        return false;
    }
    /**
     * Any other id returns false and leaves the model unchanged; a wrong type for
     * BR.contactViewModel throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.contactViewModel == variableId) {
            setViewModel((EmergencyContactViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    private boolean onChangeContactNumber(androidx.databinding.ObservableField<java.lang.String> ViewModel_, int variableId) {
        // Only a whole-object change (BR._all), which is what ObservableField.set reports, marks
        // the field dirty. Any other property id returns false and does not rebind.
        if (variableId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 is tested only by mask 0x1a, so a rescuePhone change touches only titleText's
     * visibility.
     */
    private boolean onChangeRescuePhone(androidx.databinding.ObservableField<java.lang.String> ViewModel_, int variableId) {
        if (variableId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 is tested only by mask 0x1c, so a myPhone change rewrites the two layouts'
     * visibility and phoneText.
     */
    private boolean onChangeMyPhone(androidx.databinding.ObservableField<java.lang.String> ViewModel_, int variableId) {
        if (variableId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Also true before the first pass, because the flags field starts at -1 and then holds 0x10
     * from the constructor's invalidateAll.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }
    /**
     * The model itself is not registered as an observable; only its three fields are, during the
     * next pass.
     */
    @Override
    public void setViewModel(@Nullable EmergencyContactViewModel viewModel) {
        // The field is written before the dirty bit is set, so the rebind it schedules reads the
        // new model. Passing null is allowed; executeBindings then binds null listeners and empty
        // text.
        this.viewModel = viewModel;
        // 数据变化，就更新dirtyFlags
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        // 数据变化后通知变化
        notifyPropertyChanged(BR.contactViewModel);
        // Rebinds are scheduled and coalesced, so setting a model and changing its fields before
        // the next frame lead to one pass.
        super.requestRebind();
    }
    /**
     * This is the only path that sets 0x10, so it is also the only one that leads to attaching the
     * name input's text watcher.
     */
    @Override
    public void invalidateAll() {

        synchronized (this) {
            // This assignment replaces every pending bit with 0x10. It still triggers all
            // branches, because each mask tested in executeBindings includes 0x10.
            dirtyFlags = 0x10L;
        }

        // Scheduled like every other rebind; the pass it causes runs all sections and attaches the
        // text watcher.
        requestRebind();
    }

    /**
     * Each listener class is reused across rebinds and rebound to the current model. bind returns
     * null for a null model, so the view's listener is removed rather than left pointing at a
     * stale model.
     */
    public static class EmergencyContactOpenAccountSafetyListener implements View.OnClickListener{
        private EmergencyContactViewModel viewModel;

        /**
         * Example: bind(model) returns this, ready to install, while bind(null) clears the
         * reference and returns null.
         */
        public EmergencyContactOpenAccountSafetyListener bind(EmergencyContactViewModel viewModel) {

            this.viewModel = viewModel;

            return (viewModel == null) ? null : this;
        }

        @Override
        public void onClick(View android) {

            // viewModel is non-null here only because a null bind result is never installed as a
            // listener.
            viewModel.onOpenAccountSafety(android);
        }
    }

    /**
     * Holds the model for saveButton and forwards its clicks to onSave.
     */
    public static class EmergencyContactSaveListener implements View.OnClickListener{
        private EmergencyContactViewModel viewModel;

        public EmergencyContactSaveListener bind(EmergencyContactViewModel viewModel) {

            this.viewModel = viewModel;

            return (viewModel == null) ? null : this;
        }

        @Override
        public void onClick(View android) {

            viewModel.onSave(android);
        }
    }

    /**
     * Holds the model for titleText and forwards its clicks to onCallRescuePhone.
     */
    public static class EmergencyContactCallRescuePhoneListener implements View.OnClickListener{
        private EmergencyContactViewModel viewModel;

        public EmergencyContactCallRescuePhoneListener bind(EmergencyContactViewModel viewModel) {

            this.viewModel = viewModel;

            return (viewModel == null) ? null : this;
        }

        @Override
        public void onClick(View android) {

            viewModel.onCallRescuePhone(android);
        }
    }

    /**
     * Holds the model for phoneLabel and forwards its clicks to onShowContactDialog.
     */
    public static class EmergencyContactShowContactDialogListener implements View.OnClickListener{
        private EmergencyContactViewModel viewModel;

        public EmergencyContactShowContactDialogListener bind(EmergencyContactViewModel viewModel) {

            this.viewModel = viewModel;

            return (viewModel == null) ? null : this;
        }

        @Override
        public void onClick(View android) {

            viewModel.onShowContactDialog(android);
        }
    }


    @Override
    protected void executeBindings() {
        // 数据是否变化，取决于成员属性的 脏变量 值

        long dirtyFlags = 0;
        // Snapshot and clear under the lock. A change that arrives during binding then sets fresh
        // bits and schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // Locals keep their null, false or 0 defaults when their section is skipped, and the same
        // mask then skips the view write that would use them.
        EmergencyContactOpenAccountSafetyListener javaLangObjectNullViewModelOnOpenAccountSafetyAndroidViewViewOnClickListener = null;
        // The model is read once per pass. setViewModel stores it before setting 0x8, so that pass
        // sees the new model.
        EmergencyContactViewModel viewModel_ = this.viewModel;
        EmergencyContactSaveListener javaLangObjectNullViewModelOnSaveAndroidViewViewOnClickListener = null;
        EmergencyContactCallRescuePhoneListener javaLangObjectNullViewModelOnCallRescuePhoneAndroidViewViewOnClickListener = null;

        ObservableField<String> myPhoneField = null;
        ObservableField<String> rescuePhoneField = null;
        EmergencyContactShowContactDialogListener javaLangObjectNullViewModelOnShowContactDialogAndroidViewViewOnClickListener = null;
        String javaLangStringNameInputAndroidStringNullableString1 = null;
        String javaLangStringPhoneTextAndroidStringNullableString1 = null;
        boolean androidTextTextUtilsIsEmptyJavaLangStringNameInputAndroidStringNullableString1 = false;
        boolean androidTextTextUtilsIsEmptyJavaLangStringPhoneTextAndroidStringNullableString = false;
        int androidViewViewVISIBLEAndroidViewViewGONE = 0;
        int androidViewViewVISIBLEAndroidViewViewGONE1 = 0;

        String androidTextTextUtilsJavaLangStringRescuePhoneTextAndroidStringVisibleString = null;

        boolean androidViewViewGONEAndroidViewViewVISIBLE = false;
        int androidViewViewVISIBLEAndroidViewViewGONE2 = 0;

        // 0x1f covers every bit the field can hold, so any pending change enters this block.
        if ((dirtyFlags & 0x1fL) != 0) {

            // Listeners depend only on the model (0x8) or a full invalidation (0x10). A null model
            // leaves all four listener locals null.
            if (((dirtyFlags & 0x18L) != 0) && (viewModel_) != (null)) {

                // 点击事件
                if (openAccountSafetyListener == null) {
                    // Created once and kept; later passes only rebind it to the current model.
                    openAccountSafetyListener = new EmergencyContactOpenAccountSafetyListener();
                }
                javaLangObjectNullViewModelOnOpenAccountSafetyAndroidViewViewOnClickListener = openAccountSafetyListener.bind(viewModel_);

                if (saveListener == null) {
                    saveListener = new EmergencyContactSaveListener();
                }

                // Each bind overwrites the holder's model, so a model swap retargets clicks
                // without creating new holders.
                javaLangObjectNullViewModelOnSaveAndroidViewViewOnClickListener = saveListener.bind(viewModel_);

                if (callRescuePhoneListener == null) {
                    callRescuePhoneListener = new EmergencyContactCallRescuePhoneListener();
                }

                javaLangObjectNullViewModelOnCallRescuePhoneAndroidViewViewOnClickListener = callRescuePhoneListener.bind(viewModel_);

                if (showContactDialogListener == null) {
                    showContactDialogListener = new EmergencyContactShowContactDialogListener();
                }

                javaLangObjectNullViewModelOnShowContactDialogAndroidViewViewOnClickListener = showContactDialogListener.bind(viewModel_);

            }

            // 根据可变对象，控制view的显示或隐藏 或 设置数据
            if ((dirtyFlags & 0x19L) != 0) {

                // Worked example: typing sets 0x1, and 0x1 & 0x19 is nonzero, so this section and
                // the name input block run. Because 0x1 & 0x18 is zero, the listeners stay as they
                // are.
                ObservableField<String> mNameInputField = null;
                if (viewModel_ != null) {
                    // contactNumber is both shown here and written by the text watcher, so this
                    // read picks up the typed text after the watcher's set.
                    mNameInputField = viewModel_.contactNumber;
                }

                // Re-registering on each pass moves observation to the current model's field.
                // Passing null unregisters slot 0.
                updateRegistration(0, mNameInputField);

                // 从可观察对象中获取数据
                if (mNameInputField != null) {
                    // Example: for text "abc", the save button is enabled; for null or "", it is
                    // disabled.
                    javaLangStringNameInputAndroidStringNullableString1 = mNameInputField.get();
                }

                // 用该可观察对象中的数据，判断是否为空
                androidTextTextUtilsIsEmptyJavaLangStringNameInputAndroidStringNullableString1 = android.text.TextUtils.isEmpty(javaLangStringNameInputAndroidStringNullableString1);

            }
            if ((dirtyFlags & 0x1aL) != 0) {

                if (viewModel_ != null) {
                    // A null model leaves rescuePhoneField null, so slot 1 is unregistered and
                    // titleText ends up GONE.
                    rescuePhoneField = viewModel_.rescuePhone;
                }

                // Slot 1 follows the rescuePhone field, so its changes come back as localFieldId
                // 1.
                updateRegistration(1, rescuePhoneField);

                // 从可观察对象中获取数据
                if (rescuePhoneField != null) {
                    androidTextTextUtilsJavaLangStringRescuePhoneTextAndroidStringVisibleString = rescuePhoneField.get();
                }

                // Example: an empty or null rescuePhone hides titleText (GONE); "110" shows it.
                androidViewViewGONEAndroidViewViewVISIBLE = android.text.TextUtils.isEmpty(androidTextTextUtilsJavaLangStringRescuePhoneTextAndroidStringVisibleString);

                // These extra bits only go into the local copy. Nothing below tests bits above
                // 0x10.
                if ((dirtyFlags & 0x1aL) != 0) {
                    if (androidViewViewGONEAndroidViewViewVISIBLE) {
                        dirtyFlags |= 0x100L;
                    } else {
                        dirtyFlags |= 0x80L;
                    }
                }

                // 根据字符串是否为空，决定visibility属性
                androidViewViewVISIBLEAndroidViewViewGONE2 = androidViewViewGONEAndroidViewViewVISIBLE ? android.view.View.GONE : android.view.View.VISIBLE;
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                if (viewModel_ != null) {
                    // A null model leaves myPhoneField null, so relationLayout shows and
                    // phoneLayout hides.
                    myPhoneField = viewModel_.myPhone;
                }

                // Slot 2 follows myPhone, and a null field unregisters it.
                updateRegistration(2, myPhoneField);

                // 从可观察对象中获取数据
                if (myPhoneField != null) {
                    javaLangStringPhoneTextAndroidStringNullableString1 = myPhoneField.get();
                }

                // 用该可观察对象中的数据，判断是否为空
                androidTextTextUtilsIsEmptyJavaLangStringPhoneTextAndroidStringNullableString = android.text.TextUtils.isEmpty(javaLangStringPhoneTextAndroidStringNullableString1);

                if ((dirtyFlags & 0x1cL) != 0) {
                    if (androidTextTextUtilsIsEmptyJavaLangStringPhoneTextAndroidStringNullableString) {

                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x400L;

                    } else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x200L;
                    }
                }

                // myPhone 为空时显示 relationLayout，否则显示 phoneLayout
                androidViewViewVISIBLEAndroidViewViewGONE = (androidTextTextUtilsIsEmptyJavaLangStringPhoneTextAndroidStringNullableString) ? android.view.View.VISIBLE : android.view.View.GONE;
                // Worked example: a myPhone change marks 0x4, and 0x4 & 0x1c is nonzero, so both
                // layouts and phoneText are rewritten. Because 0x4 & 0x19 and 0x4 & 0x1a are zero,
                // the name input and the title stay untouched.
                androidViewViewVISIBLEAndroidViewViewGONE1 = (androidTextTextUtilsIsEmptyJavaLangStringPhoneTextAndroidStringNullableString) ? android.view.View.GONE : android.view.View.VISIBLE;

            }
        }
        // batch finished
        if ((dirtyFlags & 0x18L) != 0) {

            // With a null model every listener local is null here, so all five views lose their
            // click listeners.
            this.titleText.setOnClickListener(javaLangObjectNullViewModelOnCallRescuePhoneAndroidViewViewOnClickListener);
            this.phoneLabel.setOnClickListener(javaLangObjectNullViewModelOnShowContactDialogAndroidViewViewOnClickListener);
            this.relationText.setOnClickListener(javaLangObjectNullViewModelOnOpenAccountSafetyAndroidViewViewOnClickListener);
            // relationText and deleteText share the same listener instance.
            this.deleteText.setOnClickListener(javaLangObjectNullViewModelOnOpenAccountSafetyAndroidViewViewOnClickListener);
            this.saveButton.setOnClickListener(javaLangObjectNullViewModelOnSaveAndroidViewViewOnClickListener);

        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // Written only when rescuePhone, the model or a full invalidation is dirty.
            this.titleText.setVisibility(androidViewViewVISIBLEAndroidViewViewGONE2);
        }
        // Runs for contactNumber, model or full-invalidation changes, so the input text and the
        // save button's state always change together.
        if ((dirtyFlags & 0x19L) != 0) {

            // setText skips the call when the text is unchanged, which keeps the two-way listener
            // from looping back into the model.
            TextViewBindingAdapter.setText(this.nameInput, javaLangStringNameInputAndroidStringNullableString1);

            // 输入不为空时才可保存
            this.saveButton.setEnabled(!androidTextTextUtilsIsEmptyJavaLangStringNameInputAndroidStringNullableString1);

        }
        // Only a full invalidation attaches the watcher. setViewModel does not attach it again.
        if ((dirtyFlags & 0x10L) != 0) {

            // 首次绑定时给输入框添加文字改变监听
            TextViewBindingAdapter.setTextWatcher(this.nameInput, null, null, null, nameInputandroidTextAttrChanged);

        }
        // phoneText gets myPhone's text on every such pass, whichever of the two layouts is
        // visible.
        if ((dirtyFlags & 0x1cL) != 0) {

            this.relationLayout.setVisibility(androidViewViewVISIBLEAndroidViewViewGONE);
            this.phoneLayout.setVisibility(androidViewViewVISIBLEAndroidViewViewGONE1);
            TextViewBindingAdapter.setText(this.phoneText, javaLangStringPhoneTextAndroidStringNullableString1);
        }
    }
}
