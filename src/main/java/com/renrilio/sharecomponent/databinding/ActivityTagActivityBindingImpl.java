/*
 * Captures the root LinearLayout and three id-mapped views, and hands those views to the base
 * class; no expressions are bound. setVariable accepts only BR.activityTagViewModel and forwards
 * it to an empty setViewModel, so the view model is never kept. The dirty flags only record
 * whether a rebind is pending: invalidateAll sets them, executeBindings clears them, and
 * hasPendingBindings reports which state they are in.
 */
package com.renrilio.sharecomponent.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renrilio.sharecomponent.BR;
import com.renrilio.sharecomponent.R;
import com.renrilio.sharecomponent.viewmodel.ActivityTagViewModel;

/**
 * Binds a layout with a toolbar, a container and a top view, and no bound variables, so bit 1 is
 * the only dirty bit.
 */
public class ActivityTagActivityBindingImpl extends ActivityTagActivityBinding
{
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	private static final SparseIntArray sViewsWithIds;
	/**
	 * Starts at -1 (all bits set), then the constructor's invalidateAll replaces it with 2. Any
	 * nonzero value means a pass is pending.
	 */
	private long mDirtyFlags;
	private final LinearLayout mboundView0;

	static {
		sIncludes = null;
		// Maps view ids to slots in the bindings array; slot 0 is the root, and the base
		// constructor's argument order must follow these indexes.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.top_view, 1);
		sViewsWithIds.put(R.id.common_toolbar, 2);
		sViewsWithIds.put(R.id.container, 3);
	}

	/**
	 * The argument is dropped: no field is assigned and no dirty bit is set, so setting a view
	 * model never schedules a rebind.
	 */
	@Override
	public void setViewModel(@Nullable ActivityTagViewModel viewModel)
	{
	}

	public ActivityTagActivityBindingImpl(DataBindingComponent bindingComponent, View root) {
		// Four slots: the root at 0 and the three id-mapped views at 1 to 3.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
	}

	private ActivityTagActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Arguments go in base-class order, toolbar (2), container (3), top view (1), not in index
		// order.
		super(bindingComponent, root, 0, (Toolbar) bindings[2], (FrameLayout) bindings[3], (View) bindings[1]);
		this.mDirtyFlags = -1L;
		this.mboundView0 = ((LinearLayout) bindings[0]);
		// The root's tag is cleared once mapping has read it, so the view no longer carries the
		// layout tag.
		this.mboundView0.setTag(null);
		setRootTag(root);
		// Schedules the first, empty pass, so hasPendingBindings reports true until that pass
		// runs.
		invalidateAll();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (this.mDirtyFlags != 0L) {
				return true;
			}
			return false;
		}
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Bit 1 forces the full rebind; no other bits exist in this binding.
			this.mDirtyFlags = 2L;
		}
		requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// The constructor registers no observable fields, so there is never a change to react to.
		boolean _flag = false;
		return _flag;
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		boolean _flag;
		// Any other id returns false, which tells the caller that the variable does not belong to
		// this layout.
		if (BR.activityTagViewModel == variableId) {
			ActivityTagViewModel _variable = (ActivityTagViewModel) variable;

			setViewModel(_variable);

			_flag = true;
		}
		else {
			_flag = false;
		}

		return _flag;
	}

	@Override
	protected void executeBindings() {
		// No view is written here. Resetting the flags is the pass's only effect.
		synchronized (this) {
			this.mDirtyFlags = 0;
		}
	}
}
