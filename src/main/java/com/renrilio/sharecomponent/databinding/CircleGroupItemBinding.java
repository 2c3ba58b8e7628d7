/*
 * Binds a CircleGroupViewModel to a section layout. The title TextView shows getGroupTitle(), and
 * the empty icon is VISIBLE or GONE depending on an ObservableField<Boolean> read from the view
 * model. Two things are observed: the view model in slot 1 and that boolean field in slot 0. Each
 * observer callback sets its own dirty bit and asks for a rebind. executeBindings takes and clears
 * the bits under the lock, then uses masks to update only the views that are affected. The
 * RecyclerView found by id is exposed through the base class and receives no bound values.
 */
package com.renrilio.sharecomponent.databinding;

import android.view.View;

import com.renrilio.sharecomponent.BR;
import com.renrilio.sharecomponent.R;

/**
 * Binds a CircleGroupViewModel section: the title text comes from groupTitle, and the empty icon
 * is shown only while the observable empty field holds true.
 */
public class CircleGroupItemBinding extends RecyclerSectionBindingBase {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // circle_list has no binding expression and is reached by id in slot 3, which becomes the
        // base class RecyclerView.
        sViewsWithIds.put(R.id.circle_list, 3);
    }
    // views
    private final android.widget.FrameLayout mLayoutRoot;
    /**
     * The icon is bindings[1], a tagged view rather than an id-mapped one. Its visibility is the
     * only value this binding writes apart from the title text.
     */
    private final android.widget.ImageView mEmptyIcon;
    // 0 = androidx.databinding.ObservableField<Boolean> Object,ADMIN
    private static final int INDEX_viewModelEmpty_ADMIN = 0;
    // 1 = com.renrilio.sharecomponent.viewmodel.CircleGroupViewModel Object,ADMIN
    private static final int INDEX_viewModel_ADMIN = 1;
    // Collect all dirty (modified) flags into this value
    private long mDirtyFlags = 0xffffffffffffffffL;
    
    //
    // Constructors
    //
    /**
     * Constructor
     *
     * @param bindingComponent the data binding component
     * @param root the inflated root view
     */
    public CircleGroupItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Four slots: the root at 0, the empty icon at 1, the title at 2 and circle_list at 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    
    private CircleGroupItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed fields: the nested empty ObservableField (slot 0) and the view model itself
        // (slot 1).
        super(bindingComponent, root, 2
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Each bound view's tag is cleared after mapping. title is the base-class field filled
        // from bindings[2].
        this.title.setTag(null);
        this.mLayoutRoot = (android.widget.FrameLayout) bindings[0];
        this.mLayoutRoot.setTag(null);
        this.mEmptyIcon = (android.widget.ImageView) bindings[1];
        this.mEmptyIcon.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    
    //
    // Overrides
    //
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId follows the INDEX_ constants: 0 goes to the empty field and 1 to the view
        // model, so the two must stay in step.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelEmpty((androidx.databinding.ObservableField<Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModel((com.renrilio.sharecomponent.viewmodel.CircleGroupViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelEmpty(androidx.databinding.ObservableField<Boolean> ViewModelEmpty, int fieldId) {
        // Only a whole-object notification (BR._all) sets bit 0x1. A notification for any specific
        // property id returns false and schedules nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.renrilio.sharecomponent.viewmodel.CircleGroupViewModel Object, int fieldId) {
        // A change to a specific property of the view model is ignored; only BR._all sets 0x2. A
        // title change notified by its own property id therefore does not refresh the text.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is full rebind, 0x2 is a view-model change and 0x1 is an empty-field change;
                // the masks in executeBindings depend on this layout.
                mDirtyFlags = 0x4L;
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
        if (BR.circleGroupViewModel == variableId) {
            setViewModel((com.renrilio.sharecomponent.viewmodel.CircleGroupViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
    
    @Override
    public void setViewModel(com.renrilio.sharecomponent.viewmodel.CircleGroupViewModel ViewModel) {
        // The registration is swapped before the field is assigned. The old view model stops being
        // observed and the new one starts, and null simply unregisters slot 1.
        updateRegistration(INDEX_viewModel_ADMIN, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Announces the variable change on this binding. requestRebind then schedules
        // executeBindings.
        notifyPropertyChanged(BR.circleGroupViewModel);
        super.requestRebind();
    }
    
    @Override
    protected void executeBindings() {
        // After setViewModel the local copy is 0x2, which passes both the 0x7 and 0x6 masks, so
        // the title and the icon are refreshed together.
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and zeroed under the lock. A notification that arrives during
            // the pass sets a fresh bit and causes another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.renrilio.sharecomponent.viewmodel.CircleGroupViewModel viewModel = this.viewModel;
        java.lang.Boolean viewModelEmptyGetInt0 = null;
        java.lang.String viewModelGetGroupTitle3 = null;
        androidx.databinding.ObservableField<Boolean> viewModelEmpty = null;
        boolean androidDatabindingViewDataBindingSafeUnboxViewModelEmptyGet2 = false;
        int androidDatabindingViewDataBindingSafeUnboxViewModelEmptyGetViewVISIBLEViewGONE = 0;
    
        // 0x7 covers all three triggers, because the empty icon depends on both the view model and
        // its empty field.
        if((dirtyFlags & 0x7L) != 0) {
        
            // The boolean field comes from the view model's expanded member. A null view model
            // leaves it null, and the icon is then hidden.
            if (viewModel != null) {
                // read ViewModel.empty
                viewModelEmpty = viewModel.expanded;
            }
            // Re-registers slot 0 on each pass, so replacing the view model moves the observer to
            // the new empty field; a null field clears the registration.
            updateRegistration(INDEX_viewModelEmpty_ADMIN, viewModelEmpty);

            // A null field and a null value both unbox to false through safeUnbox, giving GONE. A
            // field holding true gives VISIBLE.
            if (viewModelEmpty != null) {
                // read ViewModel.empty.get()
                viewModelEmptyGetInt0 = viewModelEmpty.get();
            }
            // read androidx.databinding.ViewDataBinding.safeUnbox(ViewModel.empty.get())
            androidDatabindingViewDataBindingSafeUnboxViewModelEmptyGet2 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelEmptyGetInt0);
            if((dirtyFlags & 0x7L) != 0) {
                if(androidDatabindingViewDataBindingSafeUnboxViewModelEmptyGet2) {
                    dirtyFlags |= 0x10L;
                }
                else {
                    dirtyFlags |= 0x8L;
                }
            }
        
            // read androidx.databinding.ViewDataBinding.safeUnbox(ViewModel.empty.get()) ? View.VISIBLE : View.GONE
            androidDatabindingViewDataBindingSafeUnboxViewModelEmptyGetViewVISIBLEViewGONE = androidDatabindingViewDataBindingSafeUnboxViewModelEmptyGet2 ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // The title is refreshed only for a view-model change or a full rebind (0x6), not when
        // only the empty field changes (0x1).
        if((dirtyFlags & 0x6L) != 0) {
            // With a null view model the title stays null, which clears the text.
            if (viewModel != null) {
                // read ViewModel.groupTitle
                viewModelGetGroupTitle3 = viewModel.getGroupTitle();
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // TextViewBindingAdapter.setText skips the write when the new text equals the current
            // text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, viewModelGetGroupTitle3);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Runs whenever any of the three bits is set, including a change of the boolean field
            // alone (dirtyFlags 0x1).
            this.mEmptyIcon.setVisibility((androidDatabindingViewDataBindingSafeUnboxViewModelEmptyGetViewVISIBLEViewGONE));
        }
    }
}
