/*
 * Binds the account-merge layout to a MergeUserAccountViewModel: five ObservableField strings
 * become the texts and the avatar image, and the two buttons forward clicks to the model. Each
 * field has its own dirty bit (0x1 mergeTips, 0x2 userName, 0x4 changeTips, 0x8 avatar, 0x10
 * title), while 0x20 marks a new view model and 0x40 a full refresh. executeBindings tests one
 * mask per field, made of that field's bit plus 0x60. A single field change therefore redraws only
 * its view, while a new model or a full refresh redraws every view and re-wires the buttons. The
 * two click adapters are created once and reused across models.
 */
package com.renrilio.minecomponent.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.common.component.basiclib.widget.circleimage.NiceImageView;
import com.renrilio.minecomponent.BR;
import com.renrilio.minecomponent.viewmodel.MergeUserAccountViewModel;

public class MergeUserAccountBindingImpl extends MergeUserAccountBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No view is looked up by id; all eight come from binding tags.
     */
    private static final SparseIntArray sViewsWithIds = null;
    private final RelativeLayout rootLayout;
    private final TextView titleText;
    private final NiceImageView avatarImage;
    private final TextView subtitleText;
    private final TextView nameText;
    private final TextView actionText;
    /**
     * Created on first use in executeBindings and kept for the life of the binding; only the model
     * they point at changes.
     */
    private MergeUserAccountBindingImpl.OnMergeClickListener mOnMergeClickListener;
    private MergeUserAccountBindingImpl.OnAccountClickListener mOnAccountClickListener;
    /**
     * Adapts a view-model method to View.OnClickListener: a click on the bound button calls
     * onCancelClick on the stored model.
     */
    public static class OnMergeClickListener implements android.view.View.OnClickListener{
        private MergeUserAccountViewModel value;
        public OnMergeClickListener setValue(MergeUserAccountViewModel val) {
            this.value = val;
            // Returning null for a null model lets the caller pass the result straight to
            // setOnClickListener, which clears the button's listener.
            return val == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onCancelClick(arg0);
        }
    }
    /**
     * Same adapter shape, routed to onConfirmClick.
     */
    public static class OnAccountClickListener implements android.view.View.OnClickListener{
        private MergeUserAccountViewModel value;
        public OnAccountClickListener setValue(MergeUserAccountViewModel val) {
            this.value = val;
            return val == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onConfirmClick(arg0);
        }
    }
    private long mDirtyFlags = -1L;

    public MergeUserAccountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Eight slots: root 0, buttons 1 and 2, then the four texts and the image at slots 3
        // through 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private MergeUserAccountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five observed local fields, one per ObservableField, with ids 0 to 4 in the order
        // mergeTips, userName, changeTips, avatar, title.
        super(bindingComponent, root, 5 , (Button) bindings[1]
            , (Button) bindings[2]
            );
        this.firstButton.setTag(null);
        this.secondButton.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (TextView) bindings[3];
        this.titleText.setTag(null);
        this.avatarImage = (NiceImageView) bindings[4];
        this.avatarImage.setTag(null);
        this.subtitleText = (TextView) bindings[5];
        this.subtitleText.setTag(null);
        this.nameText = (TextView) bindings[6];
        this.nameText.setTag(null);
        this.actionText = (TextView) bindings[7];
        this.actionText.setTag(null);
        setRootTag(root);
        // Sets bit 0x40 so the first pass fills every view and attaches both click listeners.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x40L;
        }

        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each ObservableField.set notifies with BR._all and lands in the handler for its local
        // id. The handlers are listed out of id order, but each one sets only its own bit.
        switch (localFieldId) {
            case 0 :
                return onChangeFirstField((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeSecondField((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeThirdField((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeFourthField((ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeFifthField((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFifthField(ObservableField<String> FifthField, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeThirdField(ObservableField<String> ThirdField, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeFirstField(ObservableField<String> FirstField, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeFourthField(ObservableField<String> FourthField, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeSecondField(ObservableField<String> SecondField, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            case BR.viewModel :
                setViewModel((MergeUserAccountViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(MergeUserAccountViewModel ViewModel) {
        // The model itself is not observed. Replacing it sets 0x20, which is part of every mask in
        // executeBindings.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        ObservableField<String> viewModelMergeTips = null;
        ObservableField<String> viewModelUserName = null;
        ObservableField<String> viewModelChangeTips = null;
        ObservableField<String> viewModelAvatar = null;
        ObservableField<String> viewModelTitle = null;
        MergeUserAccountViewModel viewModel = this.viewModel;
        MergeUserAccountBindingImpl.OnMergeClickListener viewModelOnCancelClickAndroidViewViewOnClickListenerNull = null;
        MergeUserAccountBindingImpl.OnAccountClickListener viewModelOnConfirmClickAndroidViewViewOnClickListenerNull = null;
        java.lang.String viewModelMergeTipsGet = null;
        java.lang.String viewModelUserNameGet = null;
        java.lang.String viewModelChangeTipsGet = null;
        java.lang.String viewModelAvatarGet = null;
        java.lang.String viewModelTitleGet = null;

        // 0x7f is the union of all seven bits. Example: after title.set("Merge") only 0x10 is set,
        // so the 0x61, 0x60, 0x62, 0x64 and 0x68 tests fail, and just the title branch re-reads
        // its field and rewrites titleText.
        if ((dirtyFlags & 0x7fL) != 0) {

                if ((dirtyFlags & 0x61L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.mergeTips
                            viewModelMergeTips = viewModel.mergeTips;
                        }
                        // Re-registering whenever this branch runs moves the listener to the
                        // current model's field, or drops it when the model or the field is null.
                        updateRegistration(0, viewModelMergeTips);

                        if (viewModelMergeTips != null) {
                            // read viewModel.mergeTips.get()
                            viewModelMergeTipsGet = viewModelMergeTips.get();
                        }
                }
                // Listeners are rebuilt only for a new model or a full refresh. With a null model
                // both locals stay null, and the buttons end up with no click listener.
                if ((dirtyFlags & 0x60L) != 0) {
                        if (viewModel != null) {
                            // read viewModel::onCancelClick
                            viewModelOnCancelClickAndroidViewViewOnClickListenerNull = ((mOnMergeClickListener == null) ? (mOnMergeClickListener = new MergeUserAccountBindingImpl.OnMergeClickListener()) : mOnMergeClickListener).setValue(viewModel);
                            // read viewModel::onConfirmClick
                            viewModelOnConfirmClickAndroidViewViewOnClickListenerNull = ((mOnAccountClickListener == null) ? (mOnAccountClickListener = new MergeUserAccountBindingImpl.OnAccountClickListener()) : mOnAccountClickListener).setValue(viewModel);
                        }
                }
                if ((dirtyFlags & 0x62L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.userName
                            viewModelUserName = viewModel.userName;
                        }
                        updateRegistration(1, viewModelUserName);

                        if (viewModelUserName != null) {
                            // read viewModel.userName.get()
                            viewModelUserNameGet = viewModelUserName.get();
                        }
                }
                if ((dirtyFlags & 0x64L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.changeTips
                            viewModelChangeTips = viewModel.changeTips;
                        }
                        updateRegistration(2, viewModelChangeTips);

                        if (viewModelChangeTips != null) {
                            // read viewModel.changeTips.get()
                            viewModelChangeTipsGet = viewModelChangeTips.get();
                        }
                }
                if ((dirtyFlags & 0x68L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.avatar
                            viewModelAvatar = viewModel.avatar;
                        }
                        updateRegistration(3, viewModelAvatar);

                        if (viewModelAvatar != null) {
                            // read viewModel.avatar.get()
                            viewModelAvatarGet = viewModelAvatar.get();
                        }
                }
                if ((dirtyFlags & 0x70L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.title
                            viewModelTitle = viewModel.title;
                        }
                        updateRegistration(4, viewModelTitle);

                        if (viewModelTitle != null) {
                            // read viewModel.title.get()
                            viewModelTitleGet = viewModelTitle.get();
                        }
                }
        }
        if ((dirtyFlags & 0x60L) != 0) {

            this.firstButton.setOnClickListener(viewModelOnCancelClickAndroidViewViewOnClickListenerNull);
            this.secondButton.setOnClickListener(viewModelOnConfirmClickAndroidViewViewOnClickListenerNull);
        }
        // Field-to-view mapping: title to titleText, avatar to avatarImage, userName to
        // subtitleText, mergeTips to nameText and changeTips to actionText; a null value clears
        // the text.
        if ((dirtyFlags & 0x70L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelTitleGet);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            // The URL is null when the model or the field is null, and it is passed to setImageUrl
            // as is.
            com.renrilio.goskibase.utils.ImageViewUtils.setImageUrl(this.avatarImage, viewModelAvatarGet);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, viewModelUserNameGet);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, viewModelMergeTipsGet);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actionText, viewModelChangeTipsGet);
        }
    }
}
