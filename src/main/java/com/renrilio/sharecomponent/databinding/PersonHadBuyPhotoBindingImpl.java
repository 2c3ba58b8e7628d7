/*
 * Maps the five id-tagged views of the PersonHadBuyPhoto layout into the base class fields and
 * keeps a dirty-flag word for rebinds. The static table gives each view id a slot in the array
 * that mapBindings fills. The private constructor then picks the slots apart in the order the base
 * constructor wants. No fields are observed, so onFieldChange never marks anything and
 * executeBindings only clears the flags.
 */
package com.renrilio.sharecomponent.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renrilio.sharecomponent.BR;
import com.renrilio.sharecomponent.R;
import com.renrilio.sharecomponent.viewmodel.PersonHadBuyPhotoViewModel;

public class PersonHadBuyPhotoBindingImpl extends PersonHadBuyPhotoBinding {

 private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.top_view, 1);
        sViewsWithIds.put(R.id.common_toolbar, 2);
        sViewsWithIds.put(R.id.result_layout, 3);
        sViewsWithIds.put(R.id.shareHomeTab, 4);
        sViewsWithIds.put(R.id.tag_pager, 5);
    }

    // views
 private final LinearLayout root;

    // dirty flag
 private  long mDirtyFlags = -1L;

    public PersonHadBuyPhotoBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private PersonHadBuyPhotoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes zero observed fields and reorders the slots: top_view sits in slot 1 but is
        // passed last as topView.
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.Toolbar) bindings[2]
                , (android.widget.LinearLayout) bindings[3]
                , (com.common.component.basiclib.widget.tablayout.SlidingTabLayout) bindings[4]
                , (androidx.viewpager.widget.ViewPager) bindings[5]
                , (android.view.View) bindings[1]
                );
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Writing 2 replaces the initial -1, and requestRebind then schedules
                // executeBindings.
                mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings zeroes the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only the personHadBuyPhotoViewModel id is accepted; any other id returns false and
        // leaves the binding unchanged.
        if (BR.personHadBuyPhotoViewModel == variableId) {
            setViewModel((PersonHadBuyPhotoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(PersonHadBuyPhotoViewModel ViewModel) {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero observed fields, there is never a local field whose change needs handling.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

}
