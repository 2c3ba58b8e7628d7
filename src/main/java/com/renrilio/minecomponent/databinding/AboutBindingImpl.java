/*
 * Keeps the About screen in step with an AboutViewModel: the version text, the visibility of the
 * new-version dot and four click handlers. setViewModel, invalidateAll and changes of the two
 * observed fields each set a bit in mDirtyFlags and request a rebind. executeBindings then takes
 * and clears those bits under the lock and updates only the views whose bits are set. The bits are
 * 0x1 when hasNewVersion changed, 0x2 when version changed, 0x4 when the view model was replaced
 * and 0x8 for a full invalidation. Click listeners are kept one per action and re-pointed at the
 * current view model on each rebind.
 */
package com.renrilio.minecomponent.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renrilio.minecomponent.BR;
import com.renrilio.minecomponent.R;

public class AboutBindingImpl extends AboutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that are only looked up, not bound, are mapped by id to slots 7 to 9 of the
        // bindings array. Slots 0 to 6 hold the views this class writes to.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.common_toolbar, 7);
        sViewsWithIds.put(R.id.app_icon, 8);
        sViewsWithIds.put(R.id.layout_new_version, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.TextView versionText;
    @NonNull
    private final android.widget.ImageView newVersionDot;
    @NonNull
    private final android.widget.TextView feedbackText;
    @NonNull
    private final android.widget.TextView privacyText;
    @NonNull
    private final android.widget.TextView updateText;
    @NonNull
    private final android.widget.LinearLayout aboutLayout;
    // listeners
    private PrivacyClickListener viewModelOpenPrivacyAndroidViewViewAndroidViewView;
    private AboutClickListener viewModelOpenContactUsAndroidViewViewAndroidViewView;
    private FeedbackClickListener viewModelOpenAgreementAndroidViewViewAndroidViewView;
    private UpdateClickListener viewModelOpenRegulationAndroidViewViewAndroidViewView;

    /**
     * Collects the 10 views of the layout, root included, into an array and passes it to the
     * private constructor.
     */
    public AboutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private AboutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local field slots are reserved: slot 0 observes hasNewVersion and slot 1 observes
        // version, matching the updateRegistration calls in executeBindings.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[8]
            , (androidx.appcompat.widget.Toolbar) bindings[7]
            , (android.widget.LinearLayout) bindings[9]
            );
        // Each bound view's tag is cleared once the view has been taken from the array.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.versionText = (android.widget.TextView) bindings[1];
        this.versionText.setTag(null);
        this.newVersionDot = (android.widget.ImageView) bindings[2];
        this.newVersionDot.setTag(null);
        this.feedbackText = (android.widget.TextView) bindings[3];
        this.feedbackText.setTag(null);
        this.privacyText = (android.widget.TextView) bindings[4];
        this.privacyText.setTag(null);
        this.updateText = (android.widget.TextView) bindings[5];
        this.updateText.setTag(null);
        this.aboutLayout = (android.widget.LinearLayout) bindings[6];
        this.aboutLayout.setTag(null);
        setRootTag(root);
        // Sets the full-invalidation bit so that the first executeBindings fills every view. This
        // replaces the all-ones value the field starts with.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelHasNewVersion((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelVersionName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-value notification (BR._all) marks bit 0x1; an ObservableField sends this when
     * it is set. Any other id is ignored.
     */
    private boolean onChangeViewModelHasNewVersion(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelHasNewVersion, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Applies the same rule to the version field, marking bit 0x2.
     */
    private boolean onChangeViewModelVersionName(androidx.databinding.ObservableField<java.lang.String> ViewModelVersionName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (BR.aboutViewModel == variableId) {
                setViewModel((com.renrilio.minecomponent.viewmodel.AboutViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.renrilio.minecomponent.viewmodel.AboutViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.aboutViewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the bits under the lock, so a change that arrives while views are being
        // updated sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener viewModelOpenRegulationAndroidViewViewAndroidViewView1 = null;
        android.view.View.OnClickListener viewModelOpenContactUsAndroidViewViewAndroidViewView1 = null;
        com.renrilio.minecomponent.viewmodel.AboutViewModel viewModel = mViewModel;
        boolean viewModelHasNewVersionGet = false;
        androidx.databinding.ObservableField<java.lang.String> viewModelVersionName = null;
        com.renrilio.minecomponent.viewmodel.AboutViewModel viewModelForViewListeners = null;
        android.view.View.OnClickListener viewModelOpenPrivacyAndroidViewViewAndroidViewView1 = null;
        int viewModelHasNewVersionViewGONEViewVISIBLE = 0;
        android.view.View.OnClickListener viewModelOpenAgreementAndroidViewViewAndroidViewView1 = null;
        java.lang.String viewModelVersionNameGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelHasNewVersion = null;

        // 0xf covers every bit, and the two nested checks pick the parts needed: 0xd (0x1|0x4|0x8)
        // for the new-version dot and 0xe (0x2|0x4|0x8) for the version text. For example, if only
        // the version changed the flags are 0x2, so only the 0xe block runs.
        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xdL) != 0) {


                    if (viewModel != null) {
                        // read viewModel.hasNewVersion
                        viewModelHasNewVersion = viewModel.hasNewVersion;
                    }
                // Moves the slot-0 observer to the current hasNewVersion field; with a null view
                // model the slot observes nothing.
                updateRegistration(0, viewModelHasNewVersion);


                    // read viewModel.hasNewVersion.get(), a missing value counts as false
                    viewModelHasNewVersionGet = ViewDataBinding.safeUnbox(viewModelHasNewVersion != null ? viewModelHasNewVersion.get() : null);
                if((dirtyFlags & 0xdL) != 0) {
                    if(viewModelHasNewVersionGet) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                    // read viewModel.hasNewVersion.get() ? View.VISIBLE : View.GONE
                    viewModelHasNewVersionViewGONEViewVISIBLE = ((viewModelHasNewVersionGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0xeL) != 0) {


                    if (viewModel != null) {
                        // read viewModel.version
                        viewModelVersionName = viewModel.version;
                    }
                // Does the same for slot 1 and the version field.
                updateRegistration(1, viewModelVersionName);


                    if (viewModelVersionName != null) {
                        // read viewModel.version.get()
                        viewModelVersionNameGet = viewModelVersionName.get();
                    }
            }
        }
        // 0xc (0x4|0x8) means the listeners change only when the view model is replaced or
        // everything is invalidated, not when its fields change.
        if ((dirtyFlags & 0xcL) != 0) {

                viewModelForViewListeners = viewModel;
                // With a null view model the four listener locals stay null, so the
                // setOnClickListener calls below detach the handlers.
                if (viewModelForViewListeners != null) {

                        // read viewModel::openPrivacy
                        viewModelOpenPrivacyAndroidViewViewAndroidViewView1 = (((viewModelOpenPrivacyAndroidViewViewAndroidViewView == null) ? (viewModelOpenPrivacyAndroidViewViewAndroidViewView = new PrivacyClickListener()) : viewModelOpenPrivacyAndroidViewViewAndroidViewView).setValue(viewModelForViewListeners));

                        // read viewModel::openContactUs
                        viewModelOpenContactUsAndroidViewViewAndroidViewView1 = (((viewModelOpenContactUsAndroidViewViewAndroidViewView == null) ? (viewModelOpenContactUsAndroidViewViewAndroidViewView = new AboutClickListener()) : viewModelOpenContactUsAndroidViewViewAndroidViewView).setValue(viewModelForViewListeners));

                        // read viewModel::openAgreement
                        viewModelOpenAgreementAndroidViewViewAndroidViewView1 = (((viewModelOpenAgreementAndroidViewViewAndroidViewView == null) ? (viewModelOpenAgreementAndroidViewViewAndroidViewView = new FeedbackClickListener()) : viewModelOpenAgreementAndroidViewViewAndroidViewView).setValue(viewModelForViewListeners));

                        // read viewModel::openRegulation
                        viewModelOpenRegulationAndroidViewViewAndroidViewView1 = (((viewModelOpenRegulationAndroidViewViewAndroidViewView == null) ? (viewModelOpenRegulationAndroidViewViewAndroidViewView = new UpdateClickListener()) : viewModelOpenRegulationAndroidViewViewAndroidViewView).setValue(viewModelForViewListeners));
                }
        }
        // Views are written only after all values have been read, and each write uses the same
        // mask as the read that produced its value.
        if ((dirtyFlags & 0xeL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.versionText, viewModelVersionNameGet);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            this.newVersionDot.setVisibility(viewModelHasNewVersionViewGONEViewVISIBLE);
        }
        // feedbackText calls openAgreement, privacyText calls openPrivacy, updateText calls
        // openRegulation and aboutLayout calls openContactUs.
        if ((dirtyFlags & 0xcL) != 0) {
            this.feedbackText.setOnClickListener(viewModelOpenAgreementAndroidViewViewAndroidViewView1);
            this.privacyText.setOnClickListener(viewModelOpenPrivacyAndroidViewViewAndroidViewView1);
            this.updateText.setOnClickListener(viewModelOpenRegulationAndroidViewViewAndroidViewView1);
            this.aboutLayout.setOnClickListener(viewModelOpenContactUsAndroidViewViewAndroidViewView1);
        }
    }
    // Listener Stub Implementations
    public static class PrivacyClickListener implements android.view.View.OnClickListener{
        private com.renrilio.minecomponent.viewmodel.AboutViewModel value;
        /**
         * Points the shared listener at a view model and returns the listener, or returns null
         * when the view model is null so that nothing is attached. In this class a listener is
         * attached only when setValue returned it, so value is set whenever onClick runs.
         */
        public PrivacyClickListener setValue(com.renrilio.minecomponent.viewmodel.AboutViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.openPrivacy(arg0); 
        }
    }
    public static class AboutClickListener implements android.view.View.OnClickListener{
        private com.renrilio.minecomponent.viewmodel.AboutViewModel value;
        /**
         * Follows the same contract as PrivacyClickListener.setValue; onClick forwards the clicked
         * view to openContactUs.
         */
        public AboutClickListener setValue(com.renrilio.minecomponent.viewmodel.AboutViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.openContactUs(arg0); 
        }
    }
    public static class FeedbackClickListener implements android.view.View.OnClickListener{
        private com.renrilio.minecomponent.viewmodel.AboutViewModel value;
        /**
         * Follows the same contract; onClick forwards the clicked view to openAgreement.
         */
        public FeedbackClickListener setValue(com.renrilio.minecomponent.viewmodel.AboutViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.openAgreement(arg0); 
        }
    }
    public static class UpdateClickListener implements android.view.View.OnClickListener{
        private com.renrilio.minecomponent.viewmodel.AboutViewModel value;
        /**
         * Follows the same contract; onClick forwards the clicked view to openRegulation.
         */
        public UpdateClickListener setValue(com.renrilio.minecomponent.viewmodel.AboutViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.openRegulation(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
