/*
 * Each checkbox gets text from an observable string field on a ShareTicketViewModel and a click
 * listener that forwards to a picker method on that model. Four dirty bits drive a rebind: 0x1 for
 * countryName, 0x2 for cityName, 0x4 for a new view model and 0x8 for invalidate-all.
 * executeBindings takes the bits under the lock, and masks choose what to redo. A change to one
 * name therefore rewrites only the checkbox that shows it.
 */
package com.renrilio.sharecomponent.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.renrilio.sharecomponent.BR;
import com.renrilio.sharecomponent.R;
import com.renrilio.sharecomponent.viewmodel.ShareTicketViewModel;

/**
 * Binds two checkboxes to the view model: each shows an observable name and opens a picker when
 * clicked.
 */
public class ShareTicketBindingImpl extends ShareTicketBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 3 and 4 hold views that have ids only; slots 0 to 2 are tagged views, all within
        // the count of 5.
        sViewsWithIds.put(R.id.recycle_layout, 3);
        sViewsWithIds.put(R.id.filter_layout, 4);
    }
    // views
    private final LinearLayout rootLayout;
    // listeners
    private RecycleClickListener recycleClickListener;
    /**
     * Both listeners are created on first use and then reused, so each rebind only points them at
     * the current model.
     */
    private FilterClickListener filterClickListener;

    public ShareTicketBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ShareTicketBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed local fields: slot 0 is countryName and slot 1 is cityName, matching the
        // cases in onFieldChange.
        super(bindingComponent, root, 2
                , (CheckBox) bindings[2]
                , (LinearLayout) bindings[4]
                , (CheckBox) bindings[1]
                , (View) bindings[3]
                );
        this.firstCheckBox.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.secondCheckBox.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Called for local field 0, which executeBindings registers to countryName; its change sets
     * bit 0x1, which only the masks 0xd and 0xf include.
     */
    private boolean onChangeTitle(ObservableField<String> Title, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local field 1 is registered to cityName; its change sets bit 0x2, which only the masks 0xe
     * and 0xf include.
     */
    private boolean onChangeSubtitle(ObservableField<String> Subtitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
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
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the invalidate-all bit; the masks 0xc, 0xd and 0xe all include it, so
                // every part is rebound.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot numbers here must match the first argument of each updateRegistration call in
        // executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeTitle((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeSubtitle((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only the ticket view model id is accepted; other ids return false without changes.
        if (BR.shareTicketViewModel == variableId) {
            setViewModel((ShareTicketViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(ShareTicketViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x4 marks a view model replacement, which refreshes the listeners and both names.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.shareTicketViewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once into a local, so every part of this pass uses the same model.
        ShareTicketViewModel viewModel = this.viewModel;
        ObservableField<String> viewModelCountryName = null;
        ObservableField<String> viewModelCityName = null;
        String viewModelCountryNameGet = null;
        RecycleClickListener java0ViewModelShowCountryPickerAndroidViewViewNull = null;
        String viewModelCityNameGet = null;
        FilterClickListener java0ViewModelShowCityPickerAndroidViewViewNull = null;


        // 0xf is the union of all four bits; with none set the pass writes nothing.
        if ((dirtyFlags & 0xfL) != 0) {
            // With no view model both listeners stay null, so the clicks are cleared rather than
            // left pointing at the old model.
            if ((dirtyFlags & 0xcL) != 0 && viewModel != null) {
                // The listener objects are reused across rebinds; setValue only swaps the view
                // model they call.
                java0ViewModelShowCountryPickerAndroidViewViewNull = (((recycleClickListener == null) ? (recycleClickListener = new RecycleClickListener()) : recycleClickListener).setValue(viewModel));
                java0ViewModelShowCityPickerAndroidViewViewNull = (((filterClickListener == null) ? (filterClickListener = new FilterClickListener()) : filterClickListener).setValue(viewModel));
            }
            // Example: a countryName change reported to slot 0 leaves only 0x1 set. 0x1 & 0xc and
            // 0x1 & 0xe are both 0, but 0x1 & 0xd is 1, so only the country name is read and only
            // the second checkbox's text is rewritten.
            if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    viewModelCountryName = viewModel.countryName;
                }
                // This keeps slot 0 following the current countryName field, or clears it when
                // that field is null.
                updateRegistration(0, viewModelCountryName);
                if (viewModelCountryName != null) {
                    viewModelCountryNameGet = viewModelCountryName.get();
                }
            }
            // Runs for bits 0x2, 0x4 or 0x8; a country change alone skips this block and leaves
            // cityName unread.
            if ((dirtyFlags & 0xeL) != 0) {
                if (viewModel != null) {
                    viewModelCityName = viewModel.cityName;
                }
                updateRegistration(1, viewModelCityName);
                if (viewModelCityName != null) {
                    viewModelCityNameGet = viewModelCityName.get();
                }
            }
        }
        // Listeners change only when the model is replaced or everything is invalidated; a name
        // change keeps the current listeners.
        if ((dirtyFlags & 0xcL) != 0) {

            this.firstCheckBox.setOnClickListener(java0ViewModelShowCountryPickerAndroidViewViewNull);
            this.secondCheckBox.setOnClickListener(java0ViewModelShowCityPickerAndroidViewViewNull);
        }
        // Mask 0xe is the same one that guarded the cityName read, so text is written only in a
        // pass that fetched it.
        if ((dirtyFlags & 0xeL) != 0) {

            // The first checkbox shows cityName, even though its click opens the country picker.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstCheckBox, viewModelCityNameGet);
        }
        // Mask 0xd matches the block that read countryName, so this runs exactly when that value
        // was fetched.
        if ((dirtyFlags & 0xdL) != 0) {

            // The second checkbox shows countryName, even though its click opens the city picker.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondCheckBox, viewModelCountryNameGet);
        }
    }
    // Listener Stub Implementations
    public static class RecycleClickListener implements View.OnClickListener{
        private ShareTicketViewModel value;
        public RecycleClickListener setValue(ShareTicketViewModel value) {
            this.value = value;
            // Returns null for a null view model, so setting it as the listener removes the click
            // handler.
            return value == null ? null : this;
        }
        /**
         * Calls showCountryPicker on the model given to the last setValue, passing the clicked
         * view.
         */
        @Override
        public void onClick(View arg0) {
            this.value.showCountryPicker(arg0); 
        }
    }
    public static class FilterClickListener implements View.OnClickListener{
        private ShareTicketViewModel value;
        /**
         * Same reuse scheme as RecycleClickListener; returning null for a null model lets the
         * caller clear the click handler.
         */
        public FilterClickListener setValue(ShareTicketViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Forwards the click to showCityPicker on the stored model, passing the clicked view.
            this.value.showCityPicker(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
