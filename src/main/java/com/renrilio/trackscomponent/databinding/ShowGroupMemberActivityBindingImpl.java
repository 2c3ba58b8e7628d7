/*
 * Keeps the group member screen's text view in step with the model's inputText
 * ObservableField<String>, and points two click targets at the model's tip and dismiss handlers.
 * Changes arrive as dirty bits: setViewModel sets 0x2, an inputText change sets 0x1 through the
 * slot-0 registration, and invalidateAll sets 0x4. executeBindings takes and clears the bits under
 * the lock. It then updates the text when any of the three bits is set, and updates the listeners
 * only for 0x2 or 0x4. The listener adapters are created once and retargeted on each model change.
 */
package com.renrilio.trackscomponent.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.renrilio.trackscomponent.BR;
import com.renrilio.trackscomponent.R;

/**
 * Group member screen: shows the model's input text and wires two buttons to the model's tip and
 * dismiss handlers.
 */
public class ShowGroupMemberActivityBindingImpl extends ShowGroupMemberActivityBinding {

    /**
     * sIncludes is null because the layout includes no other layouts.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Index values are slots in the bindings array; 4 to 6 follow the views bound by
        // expression, which take 0 to 3.
        sViewsWithIds.put(R.id.top_view, 4);
        sViewsWithIds.put(R.id.common_toolbar, 5);
        sViewsWithIds.put(R.id.content_layout, 6);
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    /**
     * mboundView1 shows inputText, mboundView2 gets the tip listener and mboundView3 the dismiss
     * listener. mboundView0 is the root and only has its tag cleared.
     */
    private final android.widget.TextView mboundView1;
    private final android.widget.TextView mboundView2;
    private final android.widget.Button mboundView3;
    // variables
    private OnDismissClickListenerImpl mViewModelOnDismissClickViewAndroidViewViewOnClickListener;
    /**
     * Both adapters are created lazily on the first pass that has a non-null model, and they are
     * reused after that.
     */
    private OnTipClickListenerImpl mViewModelOnTipClickViewAndroidViewViewOnClickListener;

    public ShowGroupMemberActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Seven slots cover the root, three expression views and three id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ShowGroupMemberActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, slot 0, used for inputText.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.Toolbar) bindings[5]
            , (android.widget.FrameLayout) bindings[6]
            , (android.view.View) bindings[4]
            );
        // Slots 0 to 3 are the expression views. Their tags are cleared, and they are held here
        // because the parent does not declare them.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.Button) bindings[3];
        this.mboundView3.setTag(null);
        // invalidateAll runs after every view is assigned, so the pass it schedules can read them.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the unused flag 0x4, which still falls inside both the 0x7 and 0x6
                // masks, so every expression is recomputed.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set dirty bit means a rebind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Returns false for unknown ids so callers can try other bindings.
        if (BR.groupMemberViewModel == variableId) {
            // A value of any other type fails at this cast.
            setViewModel((com.renrilio.trackscomponent.viewmodel.ShowGroupMemberViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(com.renrilio.trackscomponent.viewmodel.ShowGroupMemberViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Flag 0x2 marks the model changed, which refreshes both the text and the listeners.
            mDirtyFlags |= 0x2L;
        }
        // The flag is set before notifyPropertyChanged and requestRebind, so the pass they trigger
        // sees it.
        notifyPropertyChanged(BR.groupMemberViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only registration, and executeBindings makes it for inputText; the
                // unchecked cast relies on that.
                return onChangeViewModelInputText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelInputText(androidx.databinding.ObservableField<java.lang.String> ViewModelInputText, int fieldId) {
        // Only a whole-object change is handled; a ObservableField reports its value change this
        // way.
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Example: a text change sets 0x1. In executeBindings, 0x1 & 0x7 is nonzero
                    // but 0x1 & 0x6 is zero, so only the text is refreshed and the listeners are
                    // left alone.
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
            // Flags are copied and cleared under the lock so changes arriving during the bind are
            // kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelInputTextGet = null;
        // The model is read once, so the whole pass uses one instance.
        com.renrilio.trackscomponent.viewmodel.ShowGroupMemberViewModel viewModel = this.viewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelInputText = null;
        android.view.View.OnClickListener viewModelOnTipClickViewAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener viewModelOnDismissClickViewAndroidViewViewOnClickListener = null;

        // The text depends on the model or the field, so either flag triggers it.
        if ((dirtyFlags & 0x7L) != 0) {



                // With a null model, viewModelInputText stays null, so the text value stays null
                // and the registration is dropped.
                if (viewModel != null) {
                    // read viewModel.inputText
                    viewModelInputText = viewModel.inputText;
                }
                // Re-registering moves the listener to the new field, or drops it when the model
                // is null.
                updateRegistration(0, viewModelInputText);


                if (viewModelInputText != null) {
                    // read viewModel.inputText.get()
                    viewModelInputTextGet = viewModelInputText.get();
                }
        }
        // Listeners only depend on the model, not on the text field.
        if ((dirtyFlags & 0x6L) != 0) {

                // read viewModel::onTipClick
                viewModelOnTipClickViewAndroidViewViewOnClickListener = (((viewModel) == (null)) ? (null) : (((mViewModelOnTipClickViewAndroidViewViewOnClickListener == null) ? (mViewModelOnTipClickViewAndroidViewViewOnClickListener = new OnTipClickListenerImpl()) : mViewModelOnTipClickViewAndroidViewViewOnClickListener).setValue(viewModel)));

                // read viewModel::onDismissClick
                viewModelOnDismissClickViewAndroidViewViewOnClickListener = ((viewModel == null) ? null : ((mViewModelOnDismissClickViewAndroidViewViewOnClickListener == null) ? (mViewModelOnDismissClickViewAndroidViewViewOnClickListener = new OnDismissClickListenerImpl()) : mViewModelOnDismissClickViewAndroidViewViewOnClickListener).setValue(viewModel));
        }
        // The setters are gated by the same masks as the computations, so a local left null by a
        // skipped computation is never applied.
        if ((dirtyFlags & 0x7L) != 0) {

            // TextViewBindingAdapter.setText skips the update when the new text equals what the
            // view already shows.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelInputTextGet);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // A null listener, which comes from a null model, clears the click handler on both
            // views.
            this.mboundView2.setOnClickListener(viewModelOnTipClickViewAndroidViewViewOnClickListener);
            this.mboundView3.setOnClickListener(viewModelOnDismissClickViewAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnDismissClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Holds the model whose onDismissClick receives the click; setValue replaces it on each
         * model change.
         */
        private com.renrilio.trackscomponent.viewmodel.ShowGroupMemberViewModel value;
        public OnDismissClickListenerImpl setValue(com.renrilio.trackscomponent.viewmodel.ShowGroupMemberViewModel value) {
            this.value = value;
            // Returning null for a null model lets the binding clear the click listener instead of
            // leaving a stub that would throw on click.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onDismissClick(arg0);
        }
    }
    /**
     * Follows the same pattern as OnDismissClickListenerImpl but forwards to onTipClick.
     */
    public static class OnTipClickListenerImpl implements android.view.View.OnClickListener{
        private com.renrilio.trackscomponent.viewmodel.ShowGroupMemberViewModel value;
        public OnTipClickListenerImpl setValue(com.renrilio.trackscomponent.viewmodel.ShowGroupMemberViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onTipClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.inputText
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
