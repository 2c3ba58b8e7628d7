/*
 * Binds the edit-profile screen to an EditProfileViewModel: setViewModel and invalidateAll set
 * bits in mDirtyFlags and request a rebind, and executeBindings later snapshots and clears those
 * bits, reads the model's wordCount and userData observables, and pushes texts, the avatar image
 * and click handlers onto the views. The two observables are registered as local fields 0 and 1,
 * so their changes come back through onFieldChange and set more bits. Two inverse listeners copy
 * typed username and self description back into the user data, and four small listener classes
 * forward clicks to the model.
 */
package com.renrilio.minecomponent.databinding;

import android.text.TextWatcher;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.common.component.basiclib.widget.circleimage.NiceImageView;
import com.renrilio.goskibase.basebean.user.UserDat;
import com.renrilio.goskibase.basebean.user.UserHomeData;
import com.renrilio.goskibase.utils.ImageViewUtils;
import com.renrilio.goskibase.viewmodel.EditProfileViewModel;
import com.renrilio.minecomponent.BR;
import com.renrilio.minecomponent.R;

public class EditProfileBindingImpl extends EditProfileBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views found by id rather than by binding tag: the toolbar, edit layout and show-more
        // image take slots 10, 11 and 12 of the 13-slot bindings array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.common_toolbar, 10);
        sViewsWithIds.put(R.id.edit_layout, 11);
        sViewsWithIds.put(R.id.show_more, 12);
    }
    // views
    private final LinearLayout mboundView0;
    /**
     * Private bound views as executeBindings uses them: slot 4 shows gender, slot 6 is a clickable
     * image for province, slot 7 shows equipment and slot 9 the word count.
     */
    private final TextView mboundView4;
    private final ImageView mboundView6;
    private final TextView mboundView7;
    private final TextView mboundView9;
    // variables
    private AvatarClickListener mAvatarClickListener;
    /**
     * Created lazily in executeBindings and then reused; each later pass only rebinds the existing
     * instance to the current model.
     */
    private EquipmentClickListener mEquipmentClickListener;
    private ProvinceClickListener mProvinceClickListener;
    private GenderClickListener mGenderClickListener;
    // listeners
    private InverseBindingListener mUsernameCallback;
    /**
     * Inverse listeners, attached on passes with the 0x8 bit, that copy text typed into the two
     * edit fields back to the model.
     */
    private InverseBindingListener mSelfDescCallback;
    /**
     * Bit meanings: 0x1 wordCount changed, 0x2 userData changed, 0x4 model replaced, 0x8 full
     * rebind; executeBindings adds 0x10 to 0x800 to its local copy for the equipment and gender
     * branches. The -1 start is replaced by invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1L;

    public EditProfileBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private EditProfileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 2 matches the two observables registered in executeBindings
        // under ids 0 and 1.
        super(bindingComponent, root, 2
            , (Toolbar) bindings[10]
            , (LinearLayout) bindings[11]
            , (EditText) bindings[3]
            , (EditText) bindings[8]
            , (LinearLayout) bindings[1]
            , (ImageView) bindings[12]
            , (TextView) bindings[5]
            , (NiceImageView) bindings[2]
            );
        // Clearing each tag drops the marker mapBindings matched the view by; the root gets its
        // own tag from setRootTag below, which lets the binding be looked up from its view.
        this.nameEdit.setTag(null);
        this.signatureEdit.setTag(null);
        this.equipmentLayout.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.equipmentText.setTag(null);
        this.avatarImage.setTag(null);
        setRootTag(root);
        // listeners
        mUsernameCallback = new InverseBindingListener() {
            @Override
            public void onChange() {
                // writes the username input back to viewModel.userData.username
                String usernameinputtextString = TextViewBindingAdapter.getTextString(nameEdit);
                // localize variables for thread safety
                EditProfileViewModel viewModel = EditProfileBindingImpl.this.viewModel;
                // Each link of viewModel, userData and its current value may be null; typed text
                // is dropped at the first null link.
                if (viewModel != null) {
                    ObservableField<UserHomeData> viewModelUserData = viewModel.userData;
                    if (viewModelUserData != null) {
                        UserDat viewModelUserDataUserData = viewModelUserData.get();
                        if (viewModelUserDataUserData != null) {
                            viewModelUserDataUserData.setUsername(usernameinputtextString);
                        }
                    }
                }
            }
        };
        mSelfDescCallback = new InverseBindingListener() {
            @Override
            public void onChange() {
                // writes the self description input back to viewModel.userData.selfDesc
                String selfDescinputtextString = TextViewBindingAdapter.getTextString(signatureEdit);
                // localize variables for thread safety
                EditProfileViewModel viewModel = EditProfileBindingImpl.this.viewModel;
                // Same null chain as the username callback; only the setter differs.
                if (viewModel != null) {
                    ObservableField<UserHomeData> viewModelUserData = viewModel.userData;
                    if (viewModelUserData != null) {
                        UserDat viewModelUserDataUserData = viewModelUserData.get();
                        if (viewModelUserDataUserData != null) {
                            viewModelUserDataUserData.setSelfDesc(selfDescinputtextString);
                        }
                    }
                }
            }
        };
        // Marks everything dirty so the first executeBindings pass fills every view and attaches
        // the inverse listeners.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs: 0x8 is part of every mask in executeBindings (0xc, 0xd,
            // 0xe), so this single bit drives every section.
            mDirtyFlags = 0x8L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only BR.editViewModel is accepted; any other id returns false so the caller knows this
        // layout has no such variable.
        if (BR.editViewModel == variableId) {
            setViewModel((EditProfileViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(EditProfileViewModel ViewModel) {
        // The model is stored before the 0x4 bit is set, so a pass that sees the bit also reads
        // the new model.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.editViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids match the updateRegistration calls: 0 is viewModel.wordCount, 1 is
        // viewModel.userData.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelWordCount((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeViewModelUserData((ObservableField<UserHomeData>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelWordCount(ObservableField<String> ViewModelWordCount, int fieldId) {
        // Only a whole-field change (BR._all, which ObservableField reports on set) marks 0x1; a
        // true return makes the base class schedule a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUserData(ObservableField<UserHomeData> ViewModelUserData, int fieldId) {
        // Sets 0x2, which every 0xe section reads, so a new user data value refreshes all profile
        // fields.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        EditProfileViewModel viewModel = this.viewModel;
        int viewModelUserDataUserDataEquipment = 0;
        int viewModelUserDataUserDataGender = 0;
        boolean viewModelUserDataUserDataIsSnbEquipment = false;
        boolean viewModelUserDataUserDataIsMaleGender = false;
        String viewModelWordCountGet = null;
        String viewModelUserDataUserDataUsername = null;
        String viewModelUserDataUserDataSelfDesc = null;
        String viewModelUserDataUserDataProvince = null;
        String viewModelUserDataUserDataAvatar = null;
        String equipmentText = null;
        String genderText = null;
        AvatarClickListener viewModelOnAvatarClick = null;
        EquipmentClickListener viewModelOnEquipmentClick = null;
        ProvinceClickListener viewModelOnProvinceClick = null;
        GenderClickListener viewModelOnGenderClick = null;
        TextWatcher viewModelCreateWordCounter = null;

        // Taking and zeroing the flags under the lock means changes that arrive during this pass
        // set fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0xf covers the four outside bits; each nested mask is its own trigger plus 0x4 and 0x8:
        // 0xc for listeners, 0xd for word count, 0xe for user data.
        if ((dirtyFlags & 0xfL) != 0) {
                if ((dirtyFlags & 0xcL) != 0) {
                        if (viewModel != null) {
                            viewModelOnAvatarClick = (((mAvatarClickListener == null) ? (mAvatarClickListener = new AvatarClickListener()) : mAvatarClickListener)).bind(viewModel);
                            viewModelOnEquipmentClick = (((mEquipmentClickListener == null) ? (mEquipmentClickListener = new EquipmentClickListener()) : mEquipmentClickListener)).bind(viewModel);
                            // createWordCounter is called on every pass with 0x4 or 0x8, so each
                            // such pass gets a watcher from the model.
                            viewModelCreateWordCounter = viewModel.createWordCounter();
                            viewModelOnProvinceClick = (((mProvinceClickListener == null) ? (mProvinceClickListener = new ProvinceClickListener()) : mProvinceClickListener)).bind(viewModel);
                            viewModelOnGenderClick = (((mGenderClickListener == null) ? (mGenderClickListener = new GenderClickListener()) : mGenderClickListener)).bind(viewModel);
                        }
                }
                if ((dirtyFlags & 0xdL) != 0) {
                        ObservableField<String> viewModelWordCount = null;
                        if (viewModel != null) {
                            // read viewModel.wordCount
                            viewModelWordCount = viewModel.wordCount;
                        }

                    // Registering under id 0 moves the watch to this field, or drops it when the
                    // field is null, so a replaced model's old wordCount no longer triggers
                    // rebinds.
                    updateRegistration(0, viewModelWordCount);

                        if (viewModelWordCount != null) {
                            // read viewModel.wordCount.get()
                            viewModelWordCountGet = viewModelWordCount.get();
                        }
                }
                if ((dirtyFlags & 0xeL) != 0) {
                        ObservableField<UserHomeData> viewModelUserData = null;
                        UserHomeData viewModelUserDataUserData1 = null;
                        if (viewModel != null) {
                            // read viewModel.userData
                            viewModelUserData = viewModel.userData;
                        }

                    updateRegistration(1, viewModelUserData);

                        if (viewModelUserData != null) {
                            // read viewModel.userData.get()
                            viewModelUserDataUserData1 = viewModelUserData.get();
                        }

                        // With no model, no userData or a null value, equipment and gender stay 0
                        // and the strings stay null; below, 0 then yields the both string for
                        // equipment and the female string for gender.
                        if (viewModelUserDataUserData1 != null) {
                            viewModelUserDataUserDataProvince = viewModelUserDataUserData1.getFrom();
                            viewModelUserDataUserDataEquipment = viewModelUserDataUserData1.getEquipment();
                            viewModelUserDataUserDataAvatar = viewModelUserDataUserData1.getAvatar();
                            viewModelUserDataUserDataSelfDesc = viewModelUserDataUserData1.getSelfDesc();
                            viewModelUserDataUserDataUsername = viewModelUserDataUserData1.getUsername();
                            viewModelUserDataUserDataGender = viewModelUserDataUserData1.getGender();
                        }

                        // read viewModel.userData.equipment == 1
                        viewModelUserDataUserDataIsSnbEquipment = (viewModelUserDataUserDataEquipment) == (1);
                        // read viewModel.userData.gender == 1
                        viewModelUserDataUserDataIsMaleGender = (viewModelUserDataUserDataGender) == (1);
                        // Records the equipment branch: 0x20 for value 1, 0x10 for any other
                        // value, which the block after this one refines.
                        if((dirtyFlags & 0xeL) != 0) {
                                if(viewModelUserDataUserDataIsSnbEquipment) {
                                        dirtyFlags |= 0x20L;
                                }
                                else {
                                        dirtyFlags |= 0x10L;
                                }
                        }
                        // Same split for gender: 0x200 for value 1, 0x100 for any other value.
                        if((dirtyFlags & 0xeL) != 0) {
                                if(viewModelUserDataUserDataIsMaleGender) {
                                        dirtyFlags |= 0x200L;
                                }
                                else {
                                        dirtyFlags |= 0x100L;
                                }
                        }
                }
        }
            // Runs only when equipment is not 1; for example 2 gives the ski string and 5 gives
            // the both string.
            if ((dirtyFlags & 0x10L) != 0) {
                    // read viewModel.userData.equipment == 2
                    boolean viewModelUserDataUserDataIsSkiEquipment = (viewModelUserDataUserDataEquipment) == (2);
                if((dirtyFlags & 0x10L) != 0) {
                        if(viewModelUserDataUserDataIsSkiEquipment) {
                                dirtyFlags |= 0x800L;
                        }
                        else {
                                dirtyFlags |= 0x400L;
                        }
                }

                // equipment == 2 ? R.string.common_ski : R.string.common_both
                equipmentText = ((viewModelUserDataUserDataIsSkiEquipment) ? (mboundView7.getResources().getString(R.string.common_ski)) : (mboundView7.getResources().getString(R.string.common_both)));
            }
            // Runs only when gender is not 1: 0 gives the female string, any other value such as 2
            // gives the secret string.
            if ((dirtyFlags & 0x100L) != 0) {
                    // read viewModel.userData.gender == 0
                    boolean viewModelUserDataUserDataIsFemaleGender = (viewModelUserDataUserDataGender) == (0);
                if((dirtyFlags & 0x100L) != 0) {
                        if(viewModelUserDataUserDataIsFemaleGender) {
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                        }
                }

                // gender == 0 ? R.string.common_female : R.string.common_secret
                genderText = ((viewModelUserDataUserDataIsFemaleGender) ? (mboundView4.getResources().getString(R.string.common_female)) : (mboundView4.getResources().getString(R.string.common_secret)));
            }

        // Value 1 is handled after the other branches; because the 0x10 and 0x100 blocks ran only
        // for values other than 1, the snb and male strings never overwrite a text already chosen.
        if ((dirtyFlags & 0xeL) != 0) {
            if (viewModelUserDataUserDataIsSnbEquipment) {
                    // equipment == 1 ? R.string.common_snb
                    equipmentText = (mboundView7.getResources().getString(R.string.common_snb));
            }
            if (viewModelUserDataUserDataIsMaleGender) {
                    // gender == 1 ? R.string.common_male
                    genderText = (mboundView4.getResources().getString(R.string.common_male));
            }
        }
        else {
            // These nulls are never applied, since the setText block below checks the same 0xe
            // mask.
            genderText = null;
            equipmentText = null;
        }

        // Views are written from the locals even when those are null, so a missing model or user
        // data blanks the name, description, gender, equipment and province texts.
        if ((dirtyFlags & 0xeL) != 0) {
            TextViewBindingAdapter.setText(this.nameEdit, viewModelUserDataUserDataUsername);
            TextViewBindingAdapter.setText(this.signatureEdit, viewModelUserDataUserDataSelfDesc);
            TextViewBindingAdapter.setText(this.mboundView4, genderText);
            TextViewBindingAdapter.setText(this.mboundView7, equipmentText);
            TextViewBindingAdapter.setText(this.equipmentText, viewModelUserDataUserDataProvince);
            ImageViewUtils.setImageUrl(this.avatarImage, viewModelUserDataUserDataAvatar);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Attached only on 0x8 passes, such as the one the constructor triggers; typing then
            // runs the callbacks that write back to the model.
            TextViewBindingAdapter.setTextWatcher(this.nameEdit, null, null, null, mUsernameCallback);
            TextViewBindingAdapter.setTextWatcher(this.signatureEdit, null, null, null, mSelfDescCallback);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // With a null model every click listener here is null, which clears the handlers;
            // equipmentLayout receives the avatar handler, and both mboundView6 and equipmentText
            // receive the province handler.
            this.signatureEdit.addTextChangedListener(viewModelCreateWordCounter);
            this.equipmentLayout.setOnClickListener(viewModelOnAvatarClick);
            this.mboundView4.setOnClickListener(viewModelOnGenderClick);
            this.mboundView6.setOnClickListener(viewModelOnProvinceClick);
            this.mboundView7.setOnClickListener(viewModelOnEquipmentClick);
            this.equipmentText.setOnClickListener(viewModelOnProvinceClick);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // The word count label refreshes on its own bit 0x1 as well as on model or full
            // rebinds.
            TextViewBindingAdapter.setText(this.mboundView9, viewModelWordCountGet);
        }

    }
    // Listener Stub Implementations
    public static class GenderClickListener implements View.OnClickListener{
        /**
         * The model the click forwards to, replaced by bind on each pass that touches listeners.
         */
        private EditProfileViewModel mViewModel;
        /**
         * Returns null for a null model so the view is given no listener; onClick depends on that,
         * as it calls the model without a null check.
         */
        public GenderClickListener bind(EditProfileViewModel viewModel) {
            this.mViewModel = viewModel;
            return viewModel == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            mViewModel.onGenderClick(arg0);
        }
    }
    /**
     * One instance serves both mboundView6 and equipmentText, so either view triggers
     * onProvinceClick.
     */
    public static class ProvinceClickListener implements View.OnClickListener{
        private EditProfileViewModel mViewModel;
        public ProvinceClickListener bind(EditProfileViewModel viewModel) {
            this.mViewModel = viewModel;
            return viewModel == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            mViewModel.onProvinceClick(arg0);
        }
    }
    /**
     * Forwards clicks on mboundView7, the equipment text, to onEquipmentClick.
     */
    public static class EquipmentClickListener implements View.OnClickListener{
        private EditProfileViewModel mViewModel;
        public EquipmentClickListener bind(EditProfileViewModel viewModel) {
            this.mViewModel = viewModel;
            return viewModel == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            mViewModel.onEquipmentClick(arg0);
        }
    }
    /**
     * Forwards to onAvatarClick; executeBindings attaches it to equipmentLayout.
     */
    public static class AvatarClickListener implements View.OnClickListener{
        private EditProfileViewModel mViewModel;
        public AvatarClickListener bind(EditProfileViewModel viewModel) {
            this.mViewModel = viewModel;
            return viewModel == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            mViewModel.onAvatarClick(arg0);
        }
    }
}
