/*
 * Binds a list layout that has no variables or observable fields: it only locates the root and
 * fourteen id-mapped views and passes them to the base class. Its one dirty bit is set by
 * invalidateAll and cleared by executeBindings, which writes nothing, so the flag only drives
 * hasPendingBindings.
 */
package com.renrilio.sharecomponent.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renrilio.sharecomponent.R;

public class ShareListBinding extends HomeListBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.common_recyclerview, 1);
        sViewsWithIds.put(R.id.ll_container, 2);
        sViewsWithIds.put(R.id.fl1, 3);
        sViewsWithIds.put(R.id.image, 4);
        sViewsWithIds.put(R.id.first_title, 5);
        sViewsWithIds.put(R.id.first_title_tips, 6);
        sViewsWithIds.put(R.id.fl2, 7);
        sViewsWithIds.put(R.id.img2, 8);
        sViewsWithIds.put(R.id.second_title, 9);
        sViewsWithIds.put(R.id.second_title_tips, 10);
        sViewsWithIds.put(R.id.fl3, 11);
        sViewsWithIds.put(R.id.img3, 12);
        sViewsWithIds.put(R.id.third_title, 13);
        sViewsWithIds.put(R.id.third_title_tips, 14);
    }

    // views
    @NonNull
    private final LinearLayout mRoot;
    // dirty flag
    private long mDirtyFlags = -1L;

    public ShareListBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fifteen slots: the root plus the fourteen ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ShareListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots. The views follow the base class's parameter order, not slot
        // order, so each cast must match the id mapped to that index.
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[1]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (FrameLayout) bindings[3]
            , (FrameLayout) bindings[7]
            , (FrameLayout) bindings[11]
            , (ImageView) bindings[4]
            , (ImageView) bindings[8]
            , (ImageView) bindings[12]
            , (LinearLayout) bindings[2]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            , (TextView) bindings[13]
            , (TextView) bindings[14]
            );
        this.mRoot = (LinearLayout) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The single 0x1 bit marks a full refresh and keeps hasPendingBindings true until
            // executeBindings runs.
            mDirtyFlags = 0x1L;
        } 
        requestRebind();
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is ever registered, so there is nothing to dispatch and no rebind is asked
        // for.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is stored whatever the id; the method returns true.
        return true;
    }
    @Override
    protected void executeBindings() {
        // With nothing to write into the views, clearing the flags is the whole pass.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
