/*
 * Binds a layout whose only mapped view is its root FrameLayout and which has no expressions, so
 * the only work is keeping a dirty flag. The constructor maps one slot, clears its tag, tags the
 * root and calls invalidateAll. The scheduled executeBindings pass then clears the flag without
 * touching any view.
 */
package com.renrilio.trackscomponent.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renrilio.trackscomponent.BR;
import com.renrilio.trackscomponent.viewmodel.TracksHistoryViewModel;

/**
 * Binding for the history layout, which holds only a root frame and no expressions. 0x2 is the
 * invalidateAll bit.
 */
public class TracksHistoryFragmentBindingImpl extends TracksHistoryFragmentBinding {

	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	private static final SparseIntArray sViewsWithIds = null;
	// views
	private final FrameLayout rootFrame;

	public TracksHistoryFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
		// One slot, the root FrameLayout. No views are looked up by id.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
	}
	private TracksHistoryFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// No local observable fields are registered.
		super(bindingComponent, root, 0
			);
		// Slot 0 is the root itself; the cast throws ClassCastException if the layout root is not
		// a FrameLayout.
		this.rootFrame = (FrameLayout) bindings[0];
		this.rootFrame.setTag(null);
		setRootTag(root);
		// This runs after the field initializer, so the all-ones starting flags become 0x2 here.
		invalidateAll();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			dirtyFlags = 0x2L;
		}
		requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// Nothing is observed, so no change ever marks this binding dirty.
		return false;
	}


	@Override
	public boolean setVariable(int variableId, Object variable)  {
		boolean variableSet = true;
		// A different id returns false, so the caller knows this layout does not declare that
		// variable.
		if (BR.tracksHistoryViewModel == variableId) {
			setModel((TracksHistoryViewModel) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public void setModel(TracksHistoryViewModel model) {
	}
	// nothing in this layout is bound, so only the dirty flags are cleared
	@Override
	protected void executeBindings() {
		synchronized(this) {
			dirtyFlags = 0;
		}
	}
	// dirty flag
	private  long dirtyFlags = 0xffffffffffffffffL;
}
