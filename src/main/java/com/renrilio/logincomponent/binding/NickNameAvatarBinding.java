/*
 * Keeps a nickname-and-avatar screen in step with NickNameAvatarViewModel. Changes to the view
 * model or to its two observable fields set bits in mDirtyFlags and request a rebind.
 * executeBindings then takes and clears those bits in one synchronized step and pushes only the
 * affected values into the views. The nickname field runs both ways, because nameTextWatcher
 * copies edited text back into viewModel.nickName. Clicks go through two reusable listener objects
 * that forward to the view model's handlers.
 */
package com.renrilio.logincomponent.binding;

import android.text.TextWatcher;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.common.component.basiclib.widget.circleimage.NiceImageView;
import com.renrilio.logincomponent.R;
import com.renrilio.logincomponent.viewmodel.NickNameAvatarViewModel;

@SuppressWarnings("unchecked")
public class NickNameAvatarBinding extends NickNameAvatarBindingBase {

    /**
     * Null because the layout has no included layouts for mapBindings to resolve.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The toolbar has an id but no binding expression, so this entry is what places it at
        // index 4 of the bindings array.
        sViewsWithIds.put(R.id.toolbar, 4);
    }
    // writes the edited name text back into viewModel.nickName
    private androidx.databinding.InverseBindingListener nameTextWatcher = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String nameText = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(NickNameAvatarBinding.this.nameInput);
            // A missing view model or a null nickName field means the edited text is dropped
            // rather than stored.
            NickNameAvatarViewModel viewModel = NickNameAvatarBinding.this.mViewModel;
            if (viewModel != null) {
                ObservableField<String> vmNickName = viewModel.nickName;
                if (vmNickName != null) {
                    vmNickName.set(nameText);
                }
            }
        }
    };
    /**
     * Bits: 0x1 nickName changed, 0x2 hasNickname changed, 0x4 new view model, 0x8 full rebind.
     * Starting at -1 makes hasPendingBindings true until the first pass clears the flags.
     */
    private long mDirtyFlags = -1L;
    // views
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private AvatarClickListener avatarClickListener;
    private SaveClickListener saveClickListener;

    public NickNameAvatarBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 5 is the number of view slots mapBindings fills: root, avatar, nameInput, saveButton and
        // toolbar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    /**
     * Only a whole-object notification (BR._all), which ObservableField.set sends, marks
     * hasNickname dirty; any other id returns false and triggers nothing.
     */
    private boolean onChangeCheckedFlag(ObservableField<Boolean> checkedFlag, int fieldId) {
        if (fieldId == com.renrilio.logincomponent.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Same rule as onChangeCheckedFlag, but it sets bit 0x1 for the nickName field.
     */
    private boolean onChangeNameText(ObservableField<String> nameText, int fieldId) {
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // This assigns rather than ORs, which drops any other pending bits. That is
                // harmless because 0x8 alone matches every mask in executeBindings, so the next
                // pass rebinds everything.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids 0 and 1 are the slots passed to updateRegistration in executeBindings, for
        // nickName and hasNickname.
        switch (localFieldId) {
            case 0 :
                return onChangeNameText((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeCheckedFlag((ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Returns false for any other id, so a caller can tell the variable does not belong to
        // this layout.
        if (com.renrilio.logincomponent.BR.nickNameAvatarViewModel == variableId) {
            setViewModel((NickNameAvatarViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(NickNameAvatarViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 0x4 makes the next pass re-read listeners, the watcher and both fields from the
            // new view model.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(com.renrilio.logincomponent.BR.nickNameAvatarViewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and reset under the lock, so a change that arrives during binding
        // sets fresh bits and causes another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        NickNameAvatarViewModel viewModel = this.mViewModel;
        boolean viewModelHasNicknameGet = false;
        SaveClickListener viewModelSaveClick = null;
        TextWatcher viewModelCreateNicknameWatcher = null;
        AvatarClickListener viewModelAvatarClick = null;
        java.lang.String viewModelNickNameGet = null;

        if ((dirtyFlags & 0xfL) != 0) {
            // Mask 0xc covers a new view model (0x4) or a full rebind (0x8). For example, if only
            // nickName changed (0x1), listeners are not rebuilt.
            if ((dirtyFlags & 0xcL) != 0 && viewModel != null) {
                if (saveClickListener == null) {
                    saveClickListener = new SaveClickListener();
                }
                // setValue returns null for a null view model, which later clears the click
                // listener.
                viewModelSaveClick = saveClickListener.setValue(viewModel);
                // read viewModel.createNicknameWatcher()
                viewModelCreateNicknameWatcher = viewModel.createNicknameWatcher();
                if (avatarClickListener == null) {
                    avatarClickListener = new AvatarClickListener();
                }
                viewModelAvatarClick = avatarClickListener.setValue(viewModel);
            }

            if ((dirtyFlags & 0xdL) != 0) {
                ObservableField<String> viewModelNickName = null;
                if (viewModel != null) {
                    // read viewModel.nickName
                    viewModelNickName = viewModel.nickName;
                }
                // Moves the slot-0 observation to the current field. Passing null stops observing
                // the old one.
                updateRegistration(0, viewModelNickName);
                if (viewModelNickName != null) {
                    // read viewModel.nickName.get()
                    viewModelNickNameGet = viewModelNickName.get();
                }
            }

            if ((dirtyFlags & 0xeL) != 0) {
                ObservableField<Boolean> viewModelHasNickname = null;
                if (viewModel != null) {
                    // read viewModel.hasNickname
                    viewModelHasNickname = viewModel.hasNickname;
                }
                updateRegistration(1, viewModelHasNickname);
                // safeUnbox turns a null field or null value into false, which keeps the save
                // button disabled.
                viewModelHasNicknameGet = safeUnbox(viewModelHasNickname != null ? viewModelHasNickname.get() : null);
            }
        }

        if ((dirtyFlags & 0xeL) != 0) {
            this.saveButton.setEnabled(viewModelHasNicknameGet);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.saveButton.setOnClickListener(viewModelSaveClick);
            this.avatar.setOnClickListener(viewModelAvatarClick);
            if (viewModelCreateNicknameWatcher != null) {
                // addTextChangedListener appends rather than replaces, so every pass with 0x4 or
                // 0x8 set adds the watcher created by that call.
                this.nameInput.addTextChangedListener(viewModelCreateNicknameWatcher);
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameInput, viewModelNickNameGet);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // The inverse watcher is installed only on a full rebind (0x8), which the
            // constructor's invalidateAll guarantees happens once.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.nameInput, null, null, null, nameTextWatcher);
        }
    }

    private NickNameAvatarBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Array indices follow the layout mapping: 0 root, 1 avatar, 2 nameInput, 3 saveButton, 4
        // toolbar. The 2 is the number of observed fields.
        super(bindingComponent, root, 2, (Button) bindings[3], (FrameLayout) bindings[4], (NiceImageView) bindings[1],
                (EditText) bindings[2]);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tags that mapBindings used to locate the views.
        this.mboundView0.setTag(null);
        this.saveButton.setTag(null);
        this.avatar.setTag(null);
        this.nameInput.setTag(null);
        setRootTag(root);
        // Sets the 0x8 bit so the first binding pass covers every view and installs
        // nameTextWatcher.
        invalidateAll();
    }

    // Listener Stub Implementations
    public static class AvatarClickListener implements android.view.View.OnClickListener{
        private NickNameAvatarViewModel value;
        public AvatarClickListener setValue(NickNameAvatarViewModel value) {
            this.value = value;
            // Returning null for a null view model lets the caller detach the click handler
            // instead of installing one that would dereference null.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is non-null here whenever this listener is attached, because setValue returns
            // null for a null view model.
            this.value.onAvatarClick(arg0);
        }
    }
    public static class SaveClickListener implements android.view.View.OnClickListener{
        private NickNameAvatarViewModel value;
        public SaveClickListener setValue(NickNameAvatarViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onConfirmClick(arg0);
        }
    }
}
