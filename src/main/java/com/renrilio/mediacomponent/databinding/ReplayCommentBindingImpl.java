/*
 * Binds a reply-comment screen to a ReplayCommentViewModel. One observable field,
 * viewModel.selected, controls avatarLayout's visibility, and five model methods are wired as
 * click handlers on five views. mDirtyFlags uses 0x1 for the selected field, 0x2 for a new model
 * and 0x4 for a full invalidate. executeBindings applies visibility under mask 0x7 and listeners
 * under mask 0x6, so a change to selected alone never touches the listeners. Each listener is a
 * small reusable wrapper created on first bind and pointed at the current model on later binds.
 */
package com.renrilio.mediacomponent.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renrilio.mediacomponent.BR;
import com.renrilio.mediacomponent.R;

public class ReplayCommentBindingImpl extends ReplyCommentBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Views 7 to 13 are found by resource id through this map; the remaining indices are found
        // through the layout's binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.top_view, 7);
        sViewsWithIds.put(R.id.common_toolbar, 8);
        sViewsWithIds.put(R.id.edit_layout, 9);
        sViewsWithIds.put(R.id.bottom_layout, 10);
        sViewsWithIds.put(R.id.photo_layout, 11);
        sViewsWithIds.put(R.id.op_layout, 12);
        sViewsWithIds.put(R.id.replay_content, 13);
    }
    // views
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    private ReplayNameClickListener nameClickListener;
    /**
     * Like nameClickListener, each listener field starts null, is created the first time a
     * non-null model is bound, and is then reused.
     */
    private ReplayAvatarClickListener avatarClickListener;
    private ReplayLikeClickListener likeClickListener;
    private ReplayTextClickListener textClickListener;
    private ReplayMoreClickListener moreClickListener;

    public ReplayCommentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the size of the bindings array, indices 0 to 13.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private ReplayCommentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Only one observable slot is needed (slot 0, for viewModel.selected). The thirteen
        // non-root views are passed in the superclass's parameter order.
        super(bindingComponent, root, 1
                , (android.widget.LinearLayout) bindings[10]
                , (androidx.appcompat.widget.Toolbar) bindings[8]
                , (android.widget.RelativeLayout) bindings[9]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.FrameLayout) bindings[6]
                , (android.widget.LinearLayout) bindings[12]
                , (android.widget.ImageView) bindings[4]
                , (androidx.recyclerview.widget.RecyclerView) bindings[11]
                , (com.renrilio.goskibase.widget.emojicon.EmojiconEditText) bindings[13]
                , (android.widget.TextView) bindings[1]
                , (android.widget.ImageView) bindings[3]
                , (android.view.View) bindings[7]
                , (android.widget.ImageView) bindings[5]
        );
        // Clears the tags of the views mapBindings located by tag; the id-mapped views are left
        // alone.
        this.avatarLayout.setTag(null);
        this.backButton.setTag(null);
        this.emojiButton.setTag(null);
        this.moreButton.setTag(null);
        this.clearButton.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.sendText.setTag(null);
        setRootTag(root);
        // Sets 0x4 and schedules the first bind, which both wires the listeners and sets
        // avatarLayout's visibility.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 falls inside both mask 0x7 and mask 0x6, so it refreshes every view this binding
            // writes.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Returns false for any id other than replayCommentViewModel.
        if (BR.replayCommentViewModel == variableId) {
            setViewModel((com.renrilio.mediacomponent.viewmodel.ReplayCommentViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.renrilio.mediacomponent.viewmodel.ReplayCommentViewModel ViewModel) {
        // The model itself is not passed to updateRegistration, so only a new setViewModel call or
        // a change to its selected field leads to a rebind.
        this.viewModel = ViewModel;
        synchronized (this) {
            // 0x2 hits both masks: the selected field is re-read and re-registered, and all five
            // listeners are pointed at the new model.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.replayCommentViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slot 0 is the only registered observable, viewModel.selected.
                return onChangeViewModelVisible((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelVisible(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelVisible, int fieldId) {
        // Only whole-object notifications (BR._all), as ObservableField.set sends, set bit 0x1.
        // That bit reaches mask 0x7 but not mask 0x6.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The snapshot is taken and cleared under the lock, so a change made during binding
            // sets a new bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.renrilio.mediacomponent.viewmodel.ReplayCommentViewModel viewModel = this.viewModel;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelVisible = null;
        com.renrilio.mediacomponent.databinding.ReplayCommentBindingImpl.ReplayLikeClickListener viewModelShowVideoPickerAndroidViewViewOnClickListener = null;
        com.renrilio.mediacomponent.databinding.ReplayCommentBindingImpl.ReplayTextClickListener viewModelCheckLoginAndroidViewViewOnClickListener = null;
        com.renrilio.mediacomponent.databinding.ReplayCommentBindingImpl.ReplayNameClickListener viewModelShowPickerAndroidViewViewOnClickListener = null;
        com.renrilio.mediacomponent.databinding.ReplayCommentBindingImpl.ReplayAvatarClickListener viewModelShowEmojiPickerAndroidViewViewOnClickListener = null;
        java.lang.Boolean viewModelVisibleGet = null;
        int viewModelVisibleViewVISIBLEViewGONE = 0;
        com.renrilio.mediacomponent.databinding.ReplayCommentBindingImpl.ReplayMoreClickListener viewModelToggleExpandedAndroidViewViewOnClickListener = null;

        // Runs for any set bit. Even when only 0x1 is set, the model is read so that the current
        // selected field can be re-registered.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.selected
                    viewModelVisible = viewModel.selected;




                }
                // A null model or a null field leaves slot 0 unregistered, and avatarLayout then
                // becomes GONE.
                updateRegistration(0, viewModelVisible);


                if (viewModelVisible != null) {
                    // read viewModel.selected.get()
                    viewModelVisibleGet = viewModelVisible.get();
                }
            // safeUnbox treats null as false: selected true gives VISIBLE, false or null gives
            // GONE.
            viewModelVisibleViewVISIBLEViewGONE = ViewDataBinding.safeUnbox(viewModelVisibleGet) ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        if ((dirtyFlags & 0x6L) != 0) {



                // With a null model every listener local stays null, so the setOnClickListener
                // calls below remove the handlers set by an earlier bind.
                if (viewModel != null) {
                    // read viewModel::checkLogin
                    viewModelCheckLoginAndroidViewViewOnClickListener = (((textClickListener == null) ? (textClickListener = new com.renrilio.mediacomponent.databinding.ReplayCommentBindingImpl.ReplayTextClickListener()) : textClickListener).setModel(viewModel));
                    // read viewModel::showPicker
                    viewModelShowPickerAndroidViewViewOnClickListener = (((nameClickListener == null) ? (nameClickListener = new com.renrilio.mediacomponent.databinding.ReplayCommentBindingImpl.ReplayNameClickListener()) : nameClickListener).setModel(viewModel));
                    // read viewModel::showEmojiPicker
                    viewModelShowEmojiPickerAndroidViewViewOnClickListener = (((avatarClickListener == null) ? (avatarClickListener = new com.renrilio.mediacomponent.databinding.ReplayCommentBindingImpl.ReplayAvatarClickListener()) : avatarClickListener).setModel(viewModel));
                    // read viewModel::showVideoPicker
                    viewModelShowVideoPickerAndroidViewViewOnClickListener = (((likeClickListener == null) ? (likeClickListener = new com.renrilio.mediacomponent.databinding.ReplayCommentBindingImpl.ReplayLikeClickListener()) : likeClickListener).setModel(viewModel));
                    // read viewModel::toggleExpanded
                    viewModelToggleExpandedAndroidViewViewOnClickListener = (((moreClickListener == null) ? (moreClickListener = new com.renrilio.mediacomponent.databinding.ReplayCommentBindingImpl.ReplayMoreClickListener()) : moreClickListener).setModel(viewModel));
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The pairing follows the listener fields, not the class names: backButton calls
            // toggleExpanded, emojiButton showEmojiPicker, sendText checkLogin, clearButton
            // showPicker and moreButton showVideoPicker.
            this.backButton.setOnClickListener(viewModelToggleExpandedAndroidViewViewOnClickListener);
            this.emojiButton.setOnClickListener(viewModelShowEmojiPickerAndroidViewViewOnClickListener);
            this.sendText.setOnClickListener(viewModelCheckLoginAndroidViewViewOnClickListener);
            this.clearButton.setOnClickListener(viewModelShowPickerAndroidViewViewOnClickListener);
            this.moreButton.setOnClickListener(viewModelShowVideoPickerAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.avatarLayout.setVisibility(viewModelVisibleViewVISIBLEViewGONE);
        }
    }
    // Listener Stub Implementations
    public static class ReplayTextClickListener implements android.view.View.OnClickListener{
        /**
         * Installed on sendText. Holds the model the click forwards to, and is replaced on each
         * pass that reaches mask 0x6.
         */
        private com.renrilio.mediacomponent.viewmodel.ReplayCommentViewModel value;
        /**
         * Returns null for a null model so that the caller installs no listener, but the stored
         * field is still overwritten.
         */
        public ReplayTextClickListener setModel(com.renrilio.mediacomponent.viewmodel.ReplayCommentViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        /**
         * An instance is installed only when setModel returned it, which requires a non-null model
         * at that moment.
         */
        @Override
        public void onClick(android.view.View arg0) { this.value.checkLogin(arg0); }
    }
    /**
     * Installed on emojiButton; works the same way as ReplayTextClickListener and forwards clicks
     * to showEmojiPicker.
     */
    public static class ReplayAvatarClickListener implements android.view.View.OnClickListener{
        private com.renrilio.mediacomponent.viewmodel.ReplayCommentViewModel value;
        public ReplayAvatarClickListener setModel(com.renrilio.mediacomponent.viewmodel.ReplayCommentViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) { this.value.showEmojiPicker(arg0); }
    }
    /**
     * Installed on moreButton; forwards clicks to showVideoPicker.
     */
    public static class ReplayLikeClickListener implements android.view.View.OnClickListener{
        private com.renrilio.mediacomponent.viewmodel.ReplayCommentViewModel value;
        public ReplayLikeClickListener setModel(com.renrilio.mediacomponent.viewmodel.ReplayCommentViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) { this.value.showVideoPicker(arg0); }
    }
    /**
     * Installed on clearButton; forwards clicks to showPicker.
     */
    public static class ReplayNameClickListener implements android.view.View.OnClickListener{
        private com.renrilio.mediacomponent.viewmodel.ReplayCommentViewModel value;
        public ReplayNameClickListener setModel(com.renrilio.mediacomponent.viewmodel.ReplayCommentViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) { this.value.showPicker(arg0); }
    }
    /**
     * Installed on backButton; forwards clicks to toggleExpanded.
     */
    public static class ReplayMoreClickListener implements android.view.View.OnClickListener{
        private com.renrilio.mediacomponent.viewmodel.ReplayCommentViewModel value;
        public ReplayMoreClickListener setModel(com.renrilio.mediacomponent.viewmodel.ReplayCommentViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) { this.value.toggleExpanded(arg0); }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
