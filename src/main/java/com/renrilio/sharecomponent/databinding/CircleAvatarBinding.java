/*
 * Binds a CircleTagItemViewModel to an avatar layout: the view model's show name goes into the
 * name text, and its checked state shows or hides the badge icon. setViewModel and invalidateAll
 * only set bits in mDirtyFlags and request a rebind. executeBindings later reads and clears those
 * bits and writes the views. The view model is registered under local slot 0, so a whole-object
 * change it reports comes back through onFieldChange and marks it dirty again.
 */
package com.renrilio.sharecomponent.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.common.component.basiclib.widget.circleimage.NiceImageView;
import com.renrilio.goskibase.viewmodel.CircleTagItemViewModel;
import com.renrilio.sharecomponent.BR;
import com.renrilio.sharecomponent.R;

public class CircleAvatarBinding extends UserAvatarBinding
{
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	private static final SparseIntArray sViewsWithIds;
	/**
	 * Bit 0 (1) marks a changed view model and bit 1 (2) forces a full rebind; executeBindings
	 * writes the views whenever either bit is set (mask 0x3).
	 */
	private long mDirtyFlags;

	static {
		sIncludes = null;
		sViewsWithIds = new SparseIntArray();
		// circle_img has an id but no bound expression, so mapBindings puts it at index 3, after
		// the tagged views at indexes 0-2.
		sViewsWithIds.put(R.id.circle_img, 3);
	}

	public CircleAvatarBinding(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
	}

	private CircleAvatarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 1, (NiceImageView) bindings[3], (TextView) bindings[2], (ImageView) bindings[1], (RelativeLayout) bindings[0]);
		this.mDirtyFlags = -1L;
		this.mNameText.setTag(null);
		this.mBadgeIcon.setTag(null);
		this.mContainer.setTag(null);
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
			this.mDirtyFlags = 2L;
		}
		requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		boolean _flag;
		switch (localFieldId) {
			case 0:
				_flag = onChangeViewModel((CircleTagItemViewModel) object, fieldId);
				break;
			default:
				_flag = false;
				return _flag;
		}

		return _flag;
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		boolean _flag;
		if (BR.circleTagItemViewModel == variableId) {
			CircleTagItemViewModel _variable = (CircleTagItemViewModel) variable;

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
		long _dirtyFlags;
		synchronized (this) {
			_dirtyFlags = this.mDirtyFlags;
			// The flags are copied and cleared under the lock, so a change that arrives during
			// this pass sets fresh bits and causes another pass instead of being lost.
			this.mDirtyFlags = 0;
		}
		CircleTagItemViewModel _viewModel = this.mViewModel;
		boolean _isChecked = false;
		String _nameTextGetShowName = null;
		int _badgeIconVisibility = 0;
		if ((_dirtyFlags & 0x3) != 0L) {
			if (_viewModel != null) {
				_isChecked = _viewModel.isChecked();
				_nameTextGetShowName = _viewModel.getShowName();
			}
			if ((_dirtyFlags & 0x3) != 0L) {
				if (_isChecked)
					_dirtyFlags |= 8;
				else {
					_dirtyFlags |= 4;
				}

			}

			// With a null view model _isChecked stays false, so the name is set to null and the
			// badge goes GONE (8); a checked model gives VISIBLE (0).
			_badgeIconVisibility = _isChecked ? 0 : 8;
		}
		if ((_dirtyFlags & 0x3) != 0L) {
			TextViewBindingAdapter.setText(mNameText, _nameTextGetShowName);

			mBadgeIcon.setVisibility(_badgeIconVisibility);
		}
	}

	@Override
	public void setViewModel(@Nullable CircleTagItemViewModel viewModel) {
		updateRegistration(0, viewModel);
		this.mViewModel = viewModel;
		synchronized (this) {
			this.mDirtyFlags |= 1L;
		}
		notifyPropertyChanged(BR.circleTagItemViewModel);
		super.requestRebind();
	}

	private boolean onChangeViewModel(CircleTagItemViewModel viewModel, int fieldId) {
		boolean _flag;
		// Only a whole-object notification marks the model dirty; a change reported for a single
		// property id returns false and schedules nothing.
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
