/*
 * Binds the single-container video layout. The public constructor maps the root into a one-slot
 * bindings array, and the private constructor passes slot 0 up as the container, clears its tag
 * and calls invalidateAll to request a rebind. No field is observed and setViewModel does nothing,
 * so mDirtyFlags only moves between 2, set by invalidateAll, and 0, cleared by executeBindings,
 * and hasPendingBindings reports just that.
 */
package com.renrilio.sharecomponent.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renrilio.sharecomponent.BR;
import com.renrilio.sharecomponent.viewmodel.FullScreenVideoViewModel;

/**
 * Binds a layout whose single view is the video container, with no variables or observables, so
 * bit 1 is the only dirty bit.
 */
public class FullScreenVideoActivityBindingImpl extends FullScreenVideoActivityBinding
{
	/**
	 * Both static tables stay null, so mapBindings resolves no included layouts and no id-only
	 * views, only the bound container.
	 */
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	private static final SparseIntArray sViewsWithIds;
	private long mDirtyFlags;

	static {
		sIncludes = null;
		sViewsWithIds = null;
	}

	/**
	 * Ignores the view model, so setting it never marks anything dirty or schedules a rebind.
	 */
	@Override
	public void setViewModel(@Nullable FullScreenVideoViewModel viewModel)
	{
	}

	public FullScreenVideoActivityBindingImpl(DataBindingComponent bindingComponent, View root) {
		// Maps one view into the bindings array; index 0 is the video container, passed to the
		// base class.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
	}

	private FullScreenVideoActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0, (FrameLayout) bindings[0]);
		// Starts with every bit set, so hasPendingBindings is true before the first pass even if
		// invalidateAll were skipped.
		this.mDirtyFlags = -1L;
		// Clears the layout tag that mapBindings used to find this view.
		this.mVideoContainer.setTag(null);
		setRootTag(root);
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
			// Bit 1 is the full-rebind bit; nothing else is ever set, so any nonzero value means
			// only a rebind is pending.
			this.mDirtyFlags = 2L;
		}
		requestRebind();
	}

	/**
	 * Always false: the local field count passed up is 0 and nothing is ever registered, so no
	 * field change can reach here.
	 */
	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		boolean _flag = false;
		return _flag;
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		boolean _flag;
		// Returns true for this id even though setViewModel keeps nothing; any other id returns
		// false.
		if (BR.fullScreenVideoViewModel == variableId) {
			FullScreenVideoViewModel _variable = (FullScreenVideoViewModel) variable;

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
		// No expressions to evaluate, so a rebind only clears the pending state.
		synchronized (this) {
			this.mDirtyFlags = 0;
		}
	}
}
