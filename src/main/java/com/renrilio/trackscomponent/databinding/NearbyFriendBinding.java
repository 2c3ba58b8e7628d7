/*
 * Binds a layout whose only bound view is a RecyclerView, and pushes no values into it. The public
 * constructor maps the root view, hands the RecyclerView to the superclass, tags the views, then
 * calls invalidateAll, which sets mDirtyFlags and requests a rebind. executeBindings later only
 * clears those flags. mDirtyFlags is shared by hasPendingBindings, invalidateAll and
 * executeBindings, each reading or writing it while synchronized on this instance.
 */
package com.renrilio.trackscomponent.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renrilio.trackscomponent.BR;
import com.renrilio.trackscomponent.viewmodel.NearbyFriendViewModel;

public class NearbyFriendBinding extends NearbyFriendsBinding
{

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;

    public NearbyFriendBinding(DataBindingComponent bindingComponent, View view)
    {
        // The count 1 sizes the mapped array; its single element is cast to RecyclerView by the
        // private constructor.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 1, sIncludes, sViewsWithIds));
    }

    private NearbyFriendBinding(DataBindingComponent bindingComponent, View view, Object aobj[])
    {
        super(bindingComponent, view, 0, (RecyclerView)aobj[0]);
        mDirtyFlags = -1L;
        friendList.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object obj, int fieldId)
    {
        // No observable fields are registered, so field changes never report that a rebind is
        // needed.
        return false;
    }

    // The layout does not bind anything from the view model, so nothing is stored here
    @Override
    public void setViewModel(NearbyFriendViewModel nearbyfriendviewmodel)
    {
    }

    @Override
    public boolean hasPendingBindings()
    {
        synchronized (this)
        {
            if (mDirtyFlags != 0)
            {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll()
    {
        synchronized (this)
        {
            // Overwrites any earlier flags, so hasPendingBindings returns true until
            // executeBindings resets them.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)
    {
        boolean flag = true;
        if (BR.nearbyFriendViewModel == variableId)
        {
            setViewModel((NearbyFriendViewModel)variable);
        } else
        {
            // Returning false tells the caller that this binding does not recognise the variable
            // id.
            flag = false;
        }
        return flag;
    }

    @Override
    protected void executeBindings()
    {
        synchronized (this)
        {
            // With no view values to compute, clearing the flags is the whole binding pass.
            mDirtyFlags = 0L;
        }
    }

    static 
    {
        sIncludes = null;
        sViewsWithIds = null;
    }
}
