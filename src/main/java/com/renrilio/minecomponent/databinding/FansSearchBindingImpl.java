/*
 * Binds a FansViewModel's title to the toolbar: setViewModel marks a bit and requests a rebind,
 * and executeBindings reads viewModel.title, registers it as local field 0 and sets its current
 * value as the toolbar title. Later changes to that field come back through onFieldChange and
 * repeat the pass.
 */
package com.renrilio.minecomponent.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.renrilio.goskibase.viewmodel.FansViewModel;
import com.renrilio.goskibase.widget.searchview.CommonSearchLayout;
import com.renrilio.minecomponent.BR;
import com.renrilio.minecomponent.R;

public class FansSearchBindingImpl extends FansSearchBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // The recycler and search layouts are located by id at slots 3 and 4; slots 0 to 2 come
        // from tagged views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recycle_layout, 3);
        sViewsWithIds.put(R.id.search_layout, 4);
    }
    // views
    private final LinearLayout mboundView0;
    /**
     * Bits: 0x1 title field changed, 0x2 model replaced, 0x4 full rebind; the -1 start is replaced
     * by invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1L;

    public FansSearchBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FansSearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 covers the single title registration.
        super(bindingComponent, root, 1
            , (Toolbar) bindings[1]
            , (FrameLayout) bindings[2]
            , (View) bindings[3]
            , (CommonSearchLayout) bindings[4]
            );
        this.mCommonToolbar.setTag(null);
        this.mContentFrame.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only BR.fansViewModel is handled; other ids return false.
        if (BR.fansViewModel == variableId) {
            setViewModel((FansViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(FansViewModel ViewModel) {
        // The model is stored before 0x2 is set, so the pass that sees the bit reads the new
        // model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.fansViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTitle((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTitle(ObservableField<String> ViewModelTitle, int fieldId) {
        // Only whole-field notifications count; returning true makes the base class schedule
        // executeBindings.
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
        String viewModelTitleGet = null;
        FansViewModel viewModel = mViewModel;
        ObservableField<String> viewModelTitle = null;

        // Snapshot and clear under the lock, so bits set during this pass survive for the next
        // one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0x7 is all three bits, so any change reloads the title; with a null model or title
        // field, the toolbar title is set to null.
        if ((dirtyFlags & 0x7L) != 0) {


            if (viewModel != null) {
                // read viewModel.title
                viewModelTitle = viewModel.title;
            }

            // Re-registering under id 0 moves the watch to the current model's title, or drops it
            // when there is none.
            updateRegistration(0, viewModelTitle);


            if (viewModelTitle != null) {
                // read viewModel.title.get()
                viewModelTitleGet = viewModelTitle.get();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.mCommonToolbar.setTitle(viewModelTitleGet);
        }
    }
}
