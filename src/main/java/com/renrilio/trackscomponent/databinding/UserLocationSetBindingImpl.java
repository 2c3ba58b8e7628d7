/*
 * Binds a UserLocationSetViewModel to a LinearLayout root. The view model's locationHidden flag
 * sets the visibility of three views, and four RelativeLayouts are wired to the view model's click
 * handlers. setViewModel and the change callback set bits in mDirtyFlags under a lock and request
 * a rebind; executeBindings then takes and clears the bits and rewrites only the views whose
 * inputs changed. Only the locationHidden ObservableField is watched, in slot 0. Clicks go through
 * four reusable listener objects that forward to the current view model.
 */
package com.renrilio.trackscomponent.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.renrilio.trackscomponent.BR;
import com.renrilio.trackscomponent.R;

public class UserLocationSetBindingImpl extends UserLocationSetBinding {

    /**
     * There are no included layouts. sViewsWithIds maps each view id without a binding expression
     * to slots 8 to 13 of the array mapBindings fills; tagged views take slots 0 to 7.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.common_toolbar, 8);
        sViewsWithIds.put(R.id.friends_tips, 9);
        sViewsWithIds.put(R.id.self_tips, 10);
        sViewsWithIds.put(R.id.add_time_tips, 11);
        sViewsWithIds.put(R.id.cancle_hide, 12);
        sViewsWithIds.put(R.id.user_friend_list, 13);
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.TextView mboundView1;
    private final android.widget.LinearLayout mboundView2;
    private final android.widget.RelativeLayout mboundView3;
    private final android.widget.RelativeLayout mboundView4;
    private final android.widget.LinearLayout mboundView5;
    private final android.widget.RelativeLayout mboundView6;
    private final android.widget.RelativeLayout mboundView7;
    // variables
    private OnHideTodayClickListenerImpl mViewModelOnHideTodayClickViewAndroidViewViewOnClickListener;
    private OnHideOneDayClickListenerImpl mViewModelOnHideOneDayClickViewAndroidViewViewOnClickListener;
    private OnShowLocationClickListenerImpl mViewModelOnShowLocationClickViewAndroidViewViewOnClickListener;
    private OnHideAlwaysClickListenerImpl mViewModelOnHideAlwaysClickViewAndroidViewViewOnClickListener;

    public UserLocationSetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 14 is the array size: 8 tagged views plus 6 views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private UserLocationSetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the number of watched observables, namely the locationHidden field. The casts
        // follow the base constructor's order, so bindings[11] (add_time_tips) comes first and
        // bindings[8] (common_toolbar) comes third.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (androidx.appcompat.widget.Toolbar) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (com.renrilio.goskibase.widget.setting.CustomSettingItemView) bindings[13]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each tag is cleared once mapBindings has used it to find the view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.RelativeLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.RelativeLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.RelativeLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.RelativeLayout) bindings[7];
        this.mboundView7.setTag(null);
        setRootTag(root);
        // Marking everything dirty makes the first executeBindings set the visibilities and
        // listeners even before a view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the force-all bit and sits inside both the 0x7 and 0x6 masks. It also
                // replaces the all-ones initial value, which is assigned before the constructor
                // body runs.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true while any bit is still waiting for executeBindings.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Only BR.locationSetViewModel is accepted. Any other id returns false, so callers can
        // tell the variable was not taken; a value of the wrong type fails the cast.
        boolean variableSet = true;
        if (BR.locationSetViewModel == variableId) {
            setViewModel((com.renrilio.trackscomponent.viewmodel.UserLocationSetViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(com.renrilio.trackscomponent.viewmodel.UserLocationSetViewModel ViewModel) {
        // The view model object itself is not registered, so its own change notifications do not
        // reach this binding; only its locationHidden field is watched, once executeBindings reads
        // it.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 falls inside both masks, so a new view model recomputes the visibilities and
            // rebinds all four click listeners.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.locationSetViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only watched slot; any other id returns false and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLocationHidden((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLocationHidden(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelLocationHidden, int fieldId) {
        // ObservableField reports a new value as BR._all. Bit 0x1 falls in the 0x7 mask but not in
        // 0x6, so a flag change updates visibilities and leaves the listeners untouched.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and clear happen under the lock, so a change during the update sets new
            // bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener viewModelOnHideTodayClickViewAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener viewModelOnHideOneDayClickViewAndroidViewViewOnClickListener = null;
        int viewModelLocationHiddenAndroidDatabindingViewDataBindingSafeUnboxJavaLangBooleanViewVISIBLEViewGONE = 0;
        com.renrilio.trackscomponent.viewmodel.UserLocationSetViewModel viewModel = mViewModel;
        android.view.View.OnClickListener viewModelOnShowLocationClickViewAndroidViewViewOnClickListener = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelLocationHidden = null;
        java.lang.Boolean viewModelLocationHiddenGet = null;
        android.view.View.OnClickListener viewModelOnHideAlwaysClickViewAndroidViewViewOnClickListener = null;
        int viewModelLocationHiddenAndroidDatabindingViewDataBindingSafeUnboxJavaLangBooleanViewVISIBLEViewGONE1 = 0;
        boolean androidDatabindingViewDataBindingSafeUnboxViewModelLocationHidden = false;

        // The visibility path runs when the field, the view model or the force-all bit is dirty.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.locationHidden
                    viewModelLocationHidden = viewModel.locationHidden;
                }
                // Re-registered on every pass so that slot 0 watches the current view model's
                // field; with no view model it is given null and watches nothing.
                updateRegistration(0, viewModelLocationHidden);


                // A null view model, field or value leaves the Boolean null, and safeUnbox then
                // maps null to false.
                if (viewModelLocationHidden != null) {
                    // read viewModel.locationHidden.get()
                    viewModelLocationHiddenGet = viewModelLocationHidden.get();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.locationHidden.get())
                androidDatabindingViewDataBindingSafeUnboxViewModelLocationHidden = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLocationHiddenGet);
            if((dirtyFlags & 0x7L) != 0) {
                if(androidDatabindingViewDataBindingSafeUnboxViewModelLocationHidden) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.locationHidden.get()) ? View.VISIBLE : View.GONE
                viewModelLocationHiddenAndroidDatabindingViewDataBindingSafeUnboxJavaLangBooleanViewVISIBLEViewGONE = ((androidDatabindingViewDataBindingSafeUnboxViewModelLocationHidden) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.locationHidden.get()) ? View.GONE : View.VISIBLE
                viewModelLocationHiddenAndroidDatabindingViewDataBindingSafeUnboxJavaLangBooleanViewVISIBLEViewGONE1 = ((androidDatabindingViewDataBindingSafeUnboxViewModelLocationHidden) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // The listener path runs only on 0x6, because the listeners depend only on which view
        // model is bound. Each stub is created once, kept in its field and repointed with
        // setValue. A null view model yields null listeners, which clears every click handler.
        if ((dirtyFlags & 0x6L) != 0) {

                // read viewModel::onHideTodayClick
                viewModelOnHideTodayClickViewAndroidViewViewOnClickListener = (((viewModel) == (null)) ? (null) : (((mViewModelOnHideTodayClickViewAndroidViewViewOnClickListener == null) ? (mViewModelOnHideTodayClickViewAndroidViewViewOnClickListener = new OnHideTodayClickListenerImpl()) : mViewModelOnHideTodayClickViewAndroidViewViewOnClickListener).setValue(viewModel)));

                // read viewModel::onHideOneDayClick
                viewModelOnHideOneDayClickViewAndroidViewViewOnClickListener = ((viewModel == null) ? null : ((mViewModelOnHideOneDayClickViewAndroidViewViewOnClickListener == null) ? (mViewModelOnHideOneDayClickViewAndroidViewViewOnClickListener = new OnHideOneDayClickListenerImpl()) : mViewModelOnHideOneDayClickViewAndroidViewViewOnClickListener).setValue(viewModel));

                // read viewModel::onShowLocationClick
                viewModelOnShowLocationClickViewAndroidViewViewOnClickListener = (((viewModel) == (null)) ? (null) : (((mViewModelOnShowLocationClickViewAndroidViewViewOnClickListener == null) ? (mViewModelOnShowLocationClickViewAndroidViewViewOnClickListener = new OnShowLocationClickListenerImpl()) : mViewModelOnShowLocationClickViewAndroidViewViewOnClickListener).setValue(viewModel)));

                // read viewModel::onHideAlwaysClick
                viewModelOnHideAlwaysClickViewAndroidViewViewOnClickListener = (((viewModel) == (null)) ? (null) : (((mViewModelOnHideAlwaysClickViewAndroidViewViewOnClickListener == null) ? (mViewModelOnHideAlwaysClickViewAndroidViewViewOnClickListener = new OnHideAlwaysClickListenerImpl()) : mViewModelOnHideAlwaysClickViewAndroidViewViewOnClickListener).setValue(viewModel)));
        }
        // Example: when locationHidden is true, mboundView1 and mboundView2 get View.VISIBLE and
        // mboundView5 gets View.GONE. When it is false or null, the result is reversed and only
        // mboundView5 shows.
        if ((dirtyFlags & 0x7L) != 0) {

            this.mboundView1.setVisibility(viewModelLocationHiddenAndroidDatabindingViewDataBindingSafeUnboxJavaLangBooleanViewVISIBLEViewGONE);
            this.mboundView2.setVisibility(viewModelLocationHiddenAndroidDatabindingViewDataBindingSafeUnboxJavaLangBooleanViewVISIBLEViewGONE);
            this.mboundView5.setVisibility(viewModelLocationHiddenAndroidDatabindingViewDataBindingSafeUnboxJavaLangBooleanViewVISIBLEViewGONE1);
        }
        // Click mapping: mboundView3 calls onHideTodayClick, mboundView4 onHideAlwaysClick,
        // mboundView6 onHideOneDayClick and mboundView7 onShowLocationClick.
        if ((dirtyFlags & 0x6L) != 0) {

            this.mboundView3.setOnClickListener(viewModelOnHideTodayClickViewAndroidViewViewOnClickListener);
            this.mboundView4.setOnClickListener(viewModelOnHideAlwaysClickViewAndroidViewViewOnClickListener);
            this.mboundView6.setOnClickListener(viewModelOnHideOneDayClickViewAndroidViewViewOnClickListener);
            this.mboundView7.setOnClickListener(viewModelOnShowLocationClickViewAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnHideAlwaysClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Holds the view model this stub forwards to; it is replaced on each rebind through
         * setValue rather than by building a new listener.
         */
        private com.renrilio.trackscomponent.viewmodel.UserLocationSetViewModel value;
        /**
         * Stores the view model and returns this stub, or null when given null, so the result can
         * go straight to setOnClickListener.
         */
        public OnHideAlwaysClickListenerImpl setValue(com.renrilio.trackscomponent.viewmodel.UserLocationSetViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view to onHideAlwaysClick on the stored view model. There is no
            // null check here; executeBindings attaches the stub only after setValue with a
            // non-null view model.
            this.value.onHideAlwaysClick(arg0);
        }
    }
    /**
     * This stub follows the same pattern, forwarding clicks to onShowLocationClick;
     * executeBindings attaches it to mboundView7.
     */
    public static class OnShowLocationClickListenerImpl implements android.view.View.OnClickListener{
        private com.renrilio.trackscomponent.viewmodel.UserLocationSetViewModel value;
        public OnShowLocationClickListenerImpl setValue(com.renrilio.trackscomponent.viewmodel.UserLocationSetViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onShowLocationClick(arg0);
        }
    }
    /**
     * This stub follows the same pattern, forwarding clicks to onHideOneDayClick; executeBindings
     * attaches it to mboundView6.
     */
    public static class OnHideOneDayClickListenerImpl implements android.view.View.OnClickListener{
        private com.renrilio.trackscomponent.viewmodel.UserLocationSetViewModel value;
        public OnHideOneDayClickListenerImpl setValue(com.renrilio.trackscomponent.viewmodel.UserLocationSetViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onHideOneDayClick(arg0);
        }
    }
    /**
     * This stub follows the same pattern, forwarding clicks to onHideTodayClick; executeBindings
     * attaches it to mboundView3.
     */
    public static class OnHideTodayClickListenerImpl implements android.view.View.OnClickListener{
        private com.renrilio.trackscomponent.viewmodel.UserLocationSetViewModel value;
        public OnHideTodayClickListenerImpl setValue(com.renrilio.trackscomponent.viewmodel.UserLocationSetViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onHideTodayClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.locationHidden
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
        flag 3 (0x8L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.locationHidden.get()) ? View.VISIBLE : View.GONE
        flag 4 (0x10L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.locationHidden.get()) ? View.VISIBLE : View.GONE
        flag 5 (0x20L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.locationHidden.get()) ? View.GONE : View.VISIBLE
        flag 6 (0x40L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.locationHidden.get()) ? View.GONE : View.VISIBLE
    flag mapping end*/
}
