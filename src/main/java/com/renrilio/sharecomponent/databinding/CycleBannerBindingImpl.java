/*
 * Binds a layout whose root view is itself a CycleViewPager and which has no binding expressions.
 * The constructor passes that pager to the superclass, clears its tag and schedules one pass,
 * which only zeroes the flags. onFieldChange routes field 0 to onChangeViewModel, which marks bit
 * 0 on a whole-object change of an AdGroupViewModel.
 */
package com.renrilio.sharecomponent.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renrilio.goskibase.widget.cycleviewplayer.CycleViewPager;
import com.renrilio.sharecomponent.BR;
import com.renrilio.sharecomponent.viewmodel.AdGroupViewModel;

/**
 * Binds a banner pager; the view model is registered as field 0, but the setter is empty, so no
 * registration ever happens.
 */
public class CycleBannerBindingImpl extends CycleBannerBinding
{
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	private static final SparseIntArray sViewsWithIds;
	private long mDirtyFlags;

	static {
		// No included layouts and no id-only views, so mapBindings resolves just the tagged root.
		sIncludes = null;
		sViewsWithIds = null;
	}

	@Override
	public void setViewModel(@Nullable AdGroupViewModel viewModel)
	{
	}

	public CycleBannerBindingImpl(DataBindingComponent bindingComponent, View root) {
		// One slot: the banner pager is itself the root, at index 0.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
	}

	private CycleBannerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// The 1 declares one local field id, handled by onFieldChange case 0.
		super(bindingComponent, root, 1, (CycleViewPager) bindings[0]);
		// The field starts at 0 by default. It is set to -1 here and then to 2 by invalidateAll a
		// few steps later.
		this.mDirtyFlags = -1L;
		this.mBannerPager.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			// The return happens inside the lock, so the test and the result rest on the same
			// read.
			if (this.mDirtyFlags != 0L) {
				return true;
			}
			return false;
		}
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Bit 1 forces a rebind; bit 0 is set only by onChangeViewModel.
			this.mDirtyFlags = 2L;
		}
		requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		boolean _flag;
		switch (localFieldId) {
			case 0:
				_flag = onChangeViewModel((AdGroupViewModel) object, fieldId);
				break;
			default:
				// Any field id other than 0 returns false, so no rebind is requested.
				_flag = false;
				return _flag;
		}

		return _flag;
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		boolean _flag;
		// Returns true whenever the id is adGroupViewModel, whatever the setter does with the
		// value.
		if (BR.adGroupViewModel == variableId) {
			AdGroupViewModel _variable = (AdGroupViewModel) variable;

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
		synchronized (this) {
			// Nothing reads the view model here, so a rebind only clears the flags.
			this.mDirtyFlags = 0;
		}
	}

	private boolean onChangeViewModel(AdGroupViewModel viewModel, int fieldId) {
		boolean _flag;
		// Marks bit 0 only for a whole-object change; other property ids leave it clean and return
		// false.
		if (fieldId == BR._all) {
			synchronized (this) {
				this.mDirtyFlags |= 1L;
			}

			_flag = true;
		}
		else {
			_flag = false;
		}

		return _flag;
	}
}
