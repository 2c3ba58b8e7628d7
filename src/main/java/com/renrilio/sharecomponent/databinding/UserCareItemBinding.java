/*
 * Concrete binding for a recommended-user row. Two text views show the model's username and
 * description, and one image view forwards clicks to onFollowClick. Three observable slots are
 * used: 0 for the username field, 1 for the model itself and 2 for the description field. Each
 * slot's BR._all callback raises its own dirty flag. executeBindings masks the snapshot so that
 * each view is rewritten only when a value it reads has changed. It also re-points the field
 * registrations to whatever fields the current model exposes.
 */
package com.renrilio.sharecomponent.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.renrilio.goskibase.widget.checkbox.CheckableButton;
import com.renrilio.sharecomponent.BR;
import com.renrilio.sharecomponent.R;
import com.renrilio.sharecomponent.viewmodel.RecommendedUserViewModel;

public class UserCareItemBinding extends CheckableButtonBinding   {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // The avatar and the care button are found by id in slots 4 and 5; slots 0 to 3 hold the
        // root, one image view and two text views found by their tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.user_avatar, 4);
        sViewsWithIds.put(R.id.care_button, 5);
    }
    // views
    private final RelativeLayout mRootLayout;
    // variables
    private CareClickListener mCareListener;

    // Methods
    public UserCareItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private UserCareItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 3 matches the three observable slots that onFieldChange routes,
        // 0 to 2.
        super(bindingComponent, root, 3
            , (CheckableButton) bindings[5]
            , (ImageView) bindings[1]
            , (ImageView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            );
        // The tags of views with bindings are cleared after mapping; the id-only avatar and care
        // button never carried one.
        this.ivLeft.setTag(null);
        this.mRootLayout = (RelativeLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.tvLabel.setTag(null);
        this.tvValue.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the 'everything' flag. It is included in masks 0xb, 0xa and 0xe, so a
                // full invalidate refreshes both texts and the listener.
                mDirtyFlags = 0x8l;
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.recommendedUserViewModel == variableId) {
            setViewModel((RecommendedUserViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(RecommendedUserViewModel ViewModel) {
        // Registering slot 1 makes a whole-object change on the model reach onChangeViewModel;
        // passing a new model moves the observation off the previous one.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2l;
        }
        notifyPropertyChanged(BR.recommendedUserViewModel);
        super.requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot number chooses the handler, and each handler sets one flag: slot 0 sets 0x1,
        // slot 1 sets 0x2 and slot 2 sets 0x4.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelUsername((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeViewModel((RecommendedUserViewModel) object, fieldId);
            case 2 :
                return onChangeViewModelDescription((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelUsername(ObservableField<String> ViewModelUsername, int fieldId) {
        // Only a full-object notification counts. For example, username.set(...) fires BR._all,
        // sets 0x1, and executeBindings then passes only the 0xb check, so only tvValue is
        // rewritten.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1l;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(RecommendedUserViewModel ViewModel, int fieldId) {
        // Flag 0x2 feeds all three masks, so a whole-model change refreshes both texts and the
        // listener.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2l;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDescription(ObservableField<String> ViewModelDescription, int fieldId) {
        // Flag 0x4 is tested only by mask 0xe, so a description change rewrites tvLabel alone.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4l;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared atomically. A field change that arrives mid-pass
            // then raises its flag for a later pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field needed for execution
        String viewModelUsernameGet = null;
        RecommendedUserViewModel viewModel = mViewModel;
        CareClickListener viewModelCareAndroidViewViewOnClickListener = null;
        String viewModelDescriptionGet = null;
        // 0xf covers every flag, so a snapshot of zero skips all reads.
        if ((dirtyFlags & 0xfl) != 0) {
            // 0xb is username (0x1), model (0x2) and everything (0x8), which are the only causes
            // for the username value to differ.
            if ((dirtyFlags & 0xbl) != 0) {
                    ObservableField<String> viewModelUsername = null;
                    if (viewModel != null) {
                        // read viewModel.username
                        viewModelUsername = viewModel.username;
                    }
                    // Re-registering on each pass keeps slot 0 attached to the current model's
                    // username field; a null field, such as when there is no model, clears the
                    // registration.
                    updateRegistration(0, viewModelUsername);

                    if (viewModelUsername != null) {
                        // read viewModel.username.get()
                        viewModelUsernameGet = viewModelUsername.get();
                    }
            }
            // 0xa is model plus everything. The listener depends only on which model is set, not
            // on its field values.
            if ((dirtyFlags & 0xal) != 0) {
                    if (viewModel != null) {
                        // reuse the cached listener or create it
                        CareClickListener viewModelCareAndroidViewViewOnClickListener1 = mCareListener;
                        // One listener is cached per binding and re-pointed by bind, so rebinding
                        // allocates nothing after the first pass.
                        viewModelCareAndroidViewViewOnClickListener = (viewModelCareAndroidViewViewOnClickListener1 == null) ? (mCareListener = new CareClickListener()) : viewModelCareAndroidViewViewOnClickListener1;
                        viewModelCareAndroidViewViewOnClickListener = viewModelCareAndroidViewViewOnClickListener.bind(viewModel);
                    }
            }
            // 0xe is model, description and everything, mirroring the username mask with flag 0x4
            // in place of 0x1.
            if ((dirtyFlags & 0xel) != 0) {
                    ObservableField<String> viewModelDescription = null;
                    if (viewModel != null) {
                        // read viewModel.description
                        viewModelDescription = viewModel.description;
                    }
                    // Like slot 0, slot 2 follows the current description field and is cleared
                    // when that field is null.
                    updateRegistration(2, viewModelDescription);

                    if (viewModelDescription != null) {
                        // read viewModel.description.get()
                        viewModelDescriptionGet = viewModelDescription.get();
                    }
            }
        }
        if ((dirtyFlags & 0xal) != 0) {
            // With a null model the listener stays null, so ivLeft loses any earlier click
            // handler.
            this.ivLeft.setOnClickListener(viewModelCareAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0xel) != 0) {
            // tvLabel shows the description and tvValue shows the username; a null string is
            // passed on to the adapter when the field or model is absent.
            TextViewBindingAdapter.setText(this.tvLabel, viewModelDescriptionGet);
        }
        if ((dirtyFlags & 0xbl) != 0) {
            TextViewBindingAdapter.setText(this.tvValue, viewModelUsernameGet);
        }
    }
    // Listener Stub Implementations
    public static class CareClickListener implements View.OnClickListener{
        private RecommendedUserViewModel viewModel;
        /**
         * A null model returns null, so the view gets no listener rather than one whose onClick
         * would fail.
         */
        public CareClickListener bind(RecommendedUserViewModel viewModel) {
            this.viewModel = viewModel;
            return (viewModel == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // The model is non-null whenever this runs, because the listener is attached only
            // after bind returned it.
            this.viewModel.onFollowClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1l): viewModel.username
        flag 1 (0x2l): viewModel
        flag 2 (0x4l): viewModel.description
        flag 3 (0x8l): null
    flag mapping end*/
}
