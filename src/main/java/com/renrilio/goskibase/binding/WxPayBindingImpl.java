/*
 * Binding for a WxPay layout with a RelativeLayout root, an icon and a progress wheel. It accepts
 * a WxPayViewModel variable but has no binding expressions, so a rebind pass only clears its dirty
 * flags.
 */
package com.renrilio.goskibase.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.common.component.basiclib.widget.ProgressWheel;
import com.renrilio.goskibase.BR;
import com.renrilio.goskibase.R;
import com.renrilio.gosking.wxapi.WxPayViewModel;

public class WxPayBindingImpl extends WxPayBaseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // image_bg and progress_wheel are located by id at indexes 1 and 2, which the constructor
        // hands to the base class as the icon and the progress wheel.
        sViewsWithIds.put(R.id.image_bg, 1);
        sViewsWithIds.put(R.id.progress_wheel, 2);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mRoot;

    // control flags
    private long mDirtyFlags = -1L;
    public WxPayBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // Three views are mapped; index 0, the root, is the only one located by binding tag.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private WxPayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots are reserved, since no field of the view model is watched.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (ProgressWheel) bindings[2]
            );
        this.mRoot = (RelativeLayout) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a pass, so hasPendingBindings reports true until
        // executeBindings runs.
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is the single invalidate bit; the flags stay non-zero until executeBindings
            // resets them.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the payViewModel variable id is accepted, the same id the pay binding uses; any
        // other id returns false.
        if (BR.payViewModel == variableId) {
            setViewModel((WxPayViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable WxPayViewModel ViewModel) {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With nothing to evaluate, the pass only resets the flags under the lock shared with
            // hasPendingBindings and invalidateAll.
            mDirtyFlags = 0;
        }
    }
}
