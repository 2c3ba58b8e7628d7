/*
 * The five id-mapped views go to the base class in slots 1 to 5, and the root FrameLayout stays
 * here at slot 0. Setting the view model does nothing, so only invalidateAll sets a dirty bit and
 * executeBindings just clears it. The binding's real work is mapping the views at construction.
 */
package com.renrilio.sharecomponent.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.common.component.basiclib.widget.tablayout.SlidingTabLayout;
import com.renrilio.sharecomponent.BR;
import com.renrilio.sharecomponent.R;
import com.renrilio.sharecomponent.viewmodel.SkiActivityViewModel;

/**
 * Binds a layout with empty, error and loading views, a tab layout and a view pager, and no
 * observed variables.
 */
public class SkiActivityFragmentBinding extends SkiActivityBinding
{
	/**
	 * Assigned null in the static block; the layout has no included layouts.
	 */
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	private static final SparseIntArray sViewsWithIds;
	/**
	 * Set to -1 in the constructor and then replaced with 2 by invalidateAll before any rebind.
	 */
	private long mDirtyFlags;
	private final FrameLayout mboundView0;

	static {
		sIncludes = null;
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.ll_empty_view, 1);
		sViewsWithIds.put(R.id.ll_error_view, 2);
		sViewsWithIds.put(R.id.ll_loading_view, 3);
		sViewsWithIds.put(R.id.shareHomeTab, 4);
		sViewsWithIds.put(R.id.shareViewPager, 5);
	}

	/**
	 * Empty: the view model is neither stored nor causes a rebind.
	 */
	@Override
	public void setViewModel(@Nullable SkiActivityViewModel viewModel)
	{
	}

	public SkiActivityFragmentBinding(DataBindingComponent bindingComponent, View root) {
		// Six slots: the root frame at 0 plus the five id-mapped views at 1 to 5.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
	}

	private SkiActivityFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Views are passed in the order the base constructor declares, which here matches their
		// indexes 1 to 5.
		super(bindingComponent, root, 0, (View) bindings[1], (View) bindings[2], (View) bindings[3], (SlidingTabLayout) bindings[4], (ViewPager) bindings[5]);
		this.mDirtyFlags = -1L;
		// Slot 0 is the root FrameLayout; its tag is cleared once mapping is done.
		this.mboundView0 = ((FrameLayout) bindings[0]);
		this.mboundView0.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public boolean hasPendingBindings() {
		// The check and both returns sit inside the lock, so the read of mDirtyFlags is ordered
		// with the writes in invalidateAll and executeBindings.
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
			// Bit 1 is the sole full-rebind bit; the view model setter is empty, so nothing else
			// marks this binding dirty.
			this.mDirtyFlags = 2L;
		}
		requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// Always false, because there are no observed fields.
		boolean _flag = false;
		return _flag;
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		boolean _flag;
		// Returns true for the activity view model id, although the setter discards the value.
		if (BR.skiActivityViewModel == variableId) {
			SkiActivityViewModel _variable = (SkiActivityViewModel) variable;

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
		// With no expressions, the pass only marks the binding clean.
		synchronized (this) {
			this.mDirtyFlags = 0;
		}
	}
}
