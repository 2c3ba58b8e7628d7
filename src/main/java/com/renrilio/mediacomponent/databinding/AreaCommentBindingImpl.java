/*
 * Binds the area comment layout. The static id table maps four views to binding slots, and the
 * constructor looks them up and hands them to the parent. The dirty-flag methods then keep the
 * data binding lifecycle going. No view here takes a value from the view model, so a binding pass
 * only clears the pending flags.
 */
package com.renrilio.mediacomponent.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renrilio.mediacomponent.BR;
import com.renrilio.mediacomponent.R;

public class AreaCommentBindingImpl extends AbstractAreaCommentBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 4 follow the layout ids and slot 0 is the root, which is why mapBindings is
        // asked for five entries and the root is cast from bindings[0].
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_view, 1);
        sViewsWithIds.put(R.id.common_toolbar, 2);
        sViewsWithIds.put(R.id.search_layout, 3);
        sViewsWithIds.put(R.id.content_layout, 4);
    }
    // views
    private final LinearLayout mRootLayout;

    public AreaCommentBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private AreaCommentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            , (android.widget.FrameLayout) bindings[4]
            , (com.renrilio.goskibase.widget.searchview.CommonSearchLayout) bindings[3]
            , (android.view.View) bindings[1]
            );
        this.mRootLayout = (LinearLayout) bindings[0];
        // Drops the tag that the lookup used to find this view.
        this.mRootLayout.setTag(null);
        setRootTag(root);
        // Forces a first binding pass; the all-ones initial flags are replaced by the single
        // full-invalidate bit 0x2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only the areaCommentViewModel variable is accepted; any other id returns false so the
        // caller knows it was not applied.
        if (BR.areaCommentViewModel == variableId) {
            setViewModel((com.renrilio.mediacomponent.viewmodel.AreaCommentViewModel) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setViewModel(com.renrilio.mediacomponent.viewmodel.AreaCommentViewModel ViewModel) {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
