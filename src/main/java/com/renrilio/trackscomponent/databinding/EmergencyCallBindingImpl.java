/*
 * Keeps the emergency-call screen in step with an EmergencyCallViewModel. The constructor maps the
 * layout's views and schedules a first pass. After that, setViewModel and the observable-field
 * callbacks set bits in mDirtyFlags and request a rebind. executeBindings takes and clears those
 * bits, then updates only the views whose inputs changed. The model's emergencyContact,
 * rescuePhone and rescued fields drive texts, visibilities and the root background, and four small
 * listener classes forward clicks to model methods; every read and write of mDirtyFlags holds this
 * binding's lock, so a change arriving during executeBindings is kept for the next pass.
 */
package com.renrilio.trackscomponent.databinding;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.renrilio.trackscomponent.BR;
import com.renrilio.trackscomponent.R;
import com.renrilio.trackscomponent.viewmodel.EmergencyCallViewModel;

public class EmergencyCallBindingImpl extends EmergencyCallBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression get fixed slots in the mapped array:
        // top_view at 9, common_toolbar at 10 and emergency_call_tips at 11. sIncludes stays null,
        // so no included layouts are mapped.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_view, 9);
        sViewsWithIds.put(R.id.common_toolbar, 10);
        sViewsWithIds.put(R.id.emergency_call_tips, 11);
    }
    // views
    private final android.widget.RelativeLayout rootLayout;
    /**
     * These views and the root layout are read from the mapped array (root at slot 0, backButton
     * 1, callStatusView 3, divider2 7, tipsText 8). They are kept here rather than in the
     * superclass so executeBindings can set their listeners, visibility and background.
     */
    private final android.widget.ImageButton backButton;
    private final android.widget.TextView callStatusView;
    private final android.view.View divider2;
    private final android.widget.TextView tipsText;
    // variables
    private EmergencyCallClickListenerD mCallListenerD;
    /**
     * Each listener object is created on the first pass that has a non-null view model and is
     * reused afterwards; later passes only point it at the current model.
     */
    private EmergencyCallClickListenerA mCallListenerA;
    private EmergencyCallClickListenerB mCallListenerB;
    private EmergencyCallClickListenerC mCallListenerC;
    /**
     * Bits: 0x1 and 0x10 mark emergencyContact changes seen through slots 0 and 4, 0x2 and 0x8
     * mark rescuePhone changes through slots 1 and 3, 0x4 marks rescued, 0x20 a new view model and
     * 0x40 a full refresh. The initial -1 is overwritten with 0x40 when the constructor calls
     * invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public EmergencyCallBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a 12-slot array with the layout's views; slots not listed in
        // sViewsWithIds are found through the tags given in the layout.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private EmergencyCallBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observable slots this binding registers, 0 to 4 in onFieldChange;
        // the cast views follow in the order the superclass constructor takes them.
        super(bindingComponent, root, 5
            , (android.widget.TextView) bindings[6]
            , (android.widget.Button) bindings[5]
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[11]
            , (android.view.View) bindings[9]
            );
        // Clearing the tags that were used for mapping frees each view's tag; setRootTag then
        // records this binding on the root view.
        this.emergencyTitle.setTag(null);
        this.callButton.setTag(null);
        this.phoneText.setTag(null);
        this.nameText.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.backButton = (android.widget.ImageButton) bindings[1];
        this.backButton.setTag(null);
        this.callStatusView = (android.widget.TextView) bindings[3];
        this.callStatusView.setTag(null);
        this.divider2 = (android.view.View) bindings[7];
        this.divider2.setTag(null);
        this.tipsText = (android.widget.TextView) bindings[8];
        this.tipsText.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing loses nothing: 0x40 is in every mask executeBindings
                // tests, so this one bit refreshes every view.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial -1, means executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only the callViewModel id is accepted; any other id returns false and changes nothing,
        // and a non-EmergencyCallViewModel value for that id fails the cast with
        // ClassCastException.
        if (BR.callViewModel == variableId) {
            setViewModel((com.renrilio.trackscomponent.viewmodel.EmergencyCallViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(com.renrilio.trackscomponent.viewmodel.EmergencyCallViewModel ViewModel) {
        // The model itself is not registered for changes. Bit 0x20 is in every field mask, so the
        // next pass re-reads all five field slots from the new model and moves each registration
        // onto its fields.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.callViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 and 4 both watch
        // emergencyContact, 1 and 3 both watch rescuePhone, and 2 watches rescued. A true result
        // makes the base class request a rebind; an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeModelTextA((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeModelTextB((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeModelFlag((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeModelTextD((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeModelTextC((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelTextA(androidx.databinding.ObservableField<java.lang.String> ModelTextA, int fieldId) {
        // ObservableField.set reports changes with BR._all, so only that id marks the bit; the
        // same check guards the four handlers below, each with its own bit.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelTextB(androidx.databinding.ObservableField<java.lang.String> ModelTextB, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelFlag(androidx.databinding.ObservableField<java.lang.Boolean> ModelFlag, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelTextD(androidx.databinding.ObservableField<java.lang.String> ModelTextD, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelTextC(androidx.databinding.ObservableField<java.lang.String> ModelTextC, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking the flags and zeroing them in one locked step means a change signalled while the
        // views are updated sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        EmergencyCallViewModel viewModel = this.viewModel;
        int tipsTextVisibility;
        String phoneNumber;
        Drawable rootLayoutBackground;
        int phoneTextVisibility;
        EmergencyCallClickListenerD backButtonListener;
        EmergencyCallClickListenerA tipsTextListener;
        EmergencyCallClickListenerB callButtonListener;
        EmergencyCallClickListenerC emergencyTitleListener;
        String name;
        int callStatusVisibility;
        // shared by emergencyTitle and divider2
        int emergencyTitleVisibility;

        // 0x7f covers all seven input bits. Each block below recomputes its value only when its
        // own mask matches, and the matching view update at the end tests the same mask, so the 0
        // and null values from skipped branches never reach a view.
        if ((dirtyFlags & 0x7fL) != 0) {
            // Stays GONE unless the rescuePhone block finds a non-empty number.
            emergencyTitleVisibility = View.GONE;
            // 0x61 matches a full refresh, a new model, or an emergencyContact change through slot
            // 0.
            long emergencyContactFlags = dirtyFlags & 0x61L;
            if (emergencyContactFlags != 0) {
                ObservableField<String> viewModelEmergencyContact = null;
                if (viewModel != null) {
                    // read viewModel.emergencyContact
                    viewModelEmergencyContact = viewModel.emergencyContact;
                }
                updateRegistration(0, viewModelEmergencyContact);

                // read TextUtils.isEmpty(viewModel.emergencyContact.get())
                boolean emergencyContactEmpty = TextUtils.isEmpty(viewModelEmergencyContact != null ? viewModelEmergencyContact.get() : null);
                if (emergencyContactFlags != 0) {
                    if (emergencyContactEmpty) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                tipsTextVisibility = emergencyContactEmpty ? View.GONE : View.VISIBLE;
            } else {
                tipsTextVisibility = 0;
            }
            // 0x62: rescuePhone through slot 1 supplies phoneText's text; the same field is
            // watched again through slot 3 for the title's visibility.
            if ((dirtyFlags & 0x62L) != 0) {
                ObservableField<String> viewModelPhoneNumber = null;
                if (viewModel != null) {
                    // read viewModel.rescuePhone
                    viewModelPhoneNumber = viewModel.rescuePhone;
                }
                updateRegistration(1, viewModelPhoneNumber);

                if (viewModelPhoneNumber != null) {
                    // read viewModel.rescuePhone.get()
                    phoneNumber = viewModelPhoneNumber.get();
                } else {
                    phoneNumber = null;
                }
            } else {
                phoneNumber = null;
            }
            // 0x64: the rescued flag switches phoneText, callStatusView and the root background
            // together.
            long callingFlags = dirtyFlags & 0x64L;
            if (callingFlags != 0) {
                ObservableField<Boolean> viewModelCalling = null;
                if (viewModel != null) {
                    // read viewModel.rescued
                    viewModelCalling = viewModel.rescued;
                }
                updateRegistration(2, viewModelCalling);

                // read viewModel.rescued.get()
                boolean calling = ViewDataBinding.safeUnbox(viewModelCalling != null ? viewModelCalling.get() : null);
                if (callingFlags != 0) {
                    if (calling) {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x4000L;
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x8000L;
                    }
                }
                // Example: rescued set to true gives callStatusView VISIBLE, phoneText GONE and
                // the grey-green gradient; false or null gives the reverse with the grey-black
                // gradient.
                callStatusVisibility = calling ? View.VISIBLE : View.GONE;
                rootLayoutBackground = androidx.appcompat.content.res.AppCompatResources.getDrawable(rootLayout.getContext(),
                        calling ? R.drawable.common_gradient_grey_green_bg : R.drawable.common_gradient_grey_black_bg);
                phoneTextVisibility = calling ? View.GONE : View.VISIBLE;
            } else {
                callStatusVisibility = 0;
                phoneTextVisibility = 0;
                rootLayoutBackground = null;
            }
            // 0x68: rescuePhone through slot 3 decides whether emergencyTitle and divider2 show;
            // both share one computed visibility.
            long rescuePhoneFlags = dirtyFlags & 0x68L;
            if (rescuePhoneFlags != 0) {
                ObservableField<String> viewModelRescuePhone = null;
                if (viewModel != null) {
                    // read viewModel.rescuePhone
                    viewModelRescuePhone = viewModel.rescuePhone;
                }
                updateRegistration(3, viewModelRescuePhone);

                // read TextUtils.isEmpty(viewModel.rescuePhone.get())
                boolean rescuePhoneEmpty = TextUtils.isEmpty(viewModelRescuePhone != null ? viewModelRescuePhone.get() : null);
                if (rescuePhoneFlags != 0) {
                    if (rescuePhoneEmpty) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                if (!rescuePhoneEmpty) {
                    emergencyTitleVisibility = View.VISIBLE;
                }
            } else {
                emergencyTitleVisibility = 0;
            }
            // Listeners depend only on a new model (0x20) or a full refresh (0x40). With a null
            // model all four stay null, and applying them removes the views' click handlers.
            if ((dirtyFlags & 0x60L) != 0 && viewModel != null) {
                // Clicks map as: backButton to onRescueNow, tipsText to onCallEmergencyContact,
                // callButton to onCancel and emergencyTitle to onCallRescuePhone.
                backButtonListener = ((this.mCallListenerD == null) ? (this.mCallListenerD = new EmergencyCallClickListenerD()) : this.mCallListenerD).bindViewModel(viewModel);
                tipsTextListener = ((this.mCallListenerA == null) ? (this.mCallListenerA = new EmergencyCallClickListenerA()) : this.mCallListenerA).bindViewModel(viewModel);
                callButtonListener = ((this.mCallListenerB == null) ? (this.mCallListenerB = new EmergencyCallClickListenerB()) : this.mCallListenerB).bindViewModel(viewModel);
                emergencyTitleListener = ((this.mCallListenerC == null) ? (this.mCallListenerC = new EmergencyCallClickListenerC()) : this.mCallListenerC).bindViewModel(viewModel);
            } else {
                backButtonListener = null;
                tipsTextListener = null;
                callButtonListener = null;
                emergencyTitleListener = null;
            }
            // 0x70: emergencyContact through slot 4 supplies nameText's text, apart from slot 0,
            // which drives tipsText's visibility.
            if ((dirtyFlags & 0x70L) != 0) {
                ObservableField<String> viewModelName = null;
                if (viewModel != null) {
                    // read viewModel.emergencyContact
                    viewModelName = viewModel.emergencyContact;
                }
                updateRegistration(4, viewModelName);

                if (viewModelName != null) {
                    // read viewModel.emergencyContact.get()
                    name = viewModelName.get();
                } else {
                    name = null;
                }
            } else {
                name = null;
            }
        } else {
            // Reached only when no input bit is set; every later check then fails, so these values
            // are never applied.
            callStatusVisibility = 0;
            tipsTextVisibility = 0;
            phoneNumber = null;
            emergencyTitleVisibility = 0;
            phoneTextVisibility = 0;
            rootLayoutBackground = null;
            backButtonListener = null;
            tipsTextListener = null;
            callButtonListener = null;
            emergencyTitleListener = null;
            name = null;
        }
        if ((dirtyFlags & 0x60L) != 0) {
            this.emergencyTitle.setOnClickListener(emergencyTitleListener);
            this.callButton.setOnClickListener(callButtonListener);
            this.backButton.setOnClickListener(backButtonListener);
            this.tipsText.setOnClickListener(tipsTextListener);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            this.emergencyTitle.setVisibility(emergencyTitleVisibility);
            this.divider2.setVisibility(emergencyTitleVisibility);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            // TextViewBindingAdapter.setText leaves the view alone when the new text equals the
            // current one.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneText, phoneNumber);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            this.phoneText.setVisibility(phoneTextVisibility);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.rootLayout, rootLayoutBackground);
            this.callStatusView.setVisibility(callStatusVisibility);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, name);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            this.tipsText.setVisibility(tipsTextVisibility);
        }
    }
    public static class EmergencyCallClickListenerD implements android.view.View.OnClickListener{
        private com.renrilio.trackscomponent.viewmodel.EmergencyCallViewModel viewModel;
        /**
         * Returns null for a null model so the view gets no listener; otherwise it returns this
         * same instance pointed at the new model. The other three listener classes follow the same
         * pattern.
         */
        public EmergencyCallClickListenerD bindViewModel(com.renrilio.trackscomponent.viewmodel.EmergencyCallViewModel viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.viewModel.onRescueNow(arg0); 
        }
    }
    public static class EmergencyCallClickListenerA implements android.view.View.OnClickListener{
        private com.renrilio.trackscomponent.viewmodel.EmergencyCallViewModel viewModel;
        public EmergencyCallClickListenerA bindViewModel(com.renrilio.trackscomponent.viewmodel.EmergencyCallViewModel viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.viewModel.onCallEmergencyContact(arg0); 
        }
    }
    public static class EmergencyCallClickListenerB implements android.view.View.OnClickListener{
        private com.renrilio.trackscomponent.viewmodel.EmergencyCallViewModel viewModel;
        public EmergencyCallClickListenerB bindViewModel(com.renrilio.trackscomponent.viewmodel.EmergencyCallViewModel viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.viewModel.onCancel(arg0); 
        }
    }
    public static class EmergencyCallClickListenerC implements android.view.View.OnClickListener{
        private com.renrilio.trackscomponent.viewmodel.EmergencyCallViewModel viewModel;
        public EmergencyCallClickListenerC bindViewModel(com.renrilio.trackscomponent.viewmodel.EmergencyCallViewModel viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.viewModel.onCallRescuePhone(arg0); 
        }
    }
}
