/*
 * Binds a CircleMemberViewModel to a member row: nine ObservableFields of the view model drive
 * texts, an avatar URL, a rank icon and the visibility of several views, and the view model also
 * handles a settings click. Each field has its own local slot and dirty bit (0-8), and the view
 * model itself uses slot and bit 9. Setters and field callbacks only set bits and request a
 * rebind. executeBindings reads and clears the bits, recomputes just the values whose masks match,
 * re-registers the current field objects and writes only the affected views.
 */
package com.renrilio.sharecomponent.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.common.component.basiclib.widget.circleimage.NiceImageView;
import com.renrilio.goskibase.utils.ImageViewUtils;
import com.renrilio.sharecomponent.BR;
import com.renrilio.sharecomponent.R;
import com.renrilio.sharecomponent.viewmodel.CircleMemberViewModel;

public class UserItemBinding extends SkiCardBinding
{
	public UserItemBinding(DataBindingComponent bindingComponent, View root) {
		// 13 is the number of view slots that mapBindings fills from the layout.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
	}

	private UserItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// There are 10 local observable slots: one for each ObservableField and one for the view
		// model.
		super(bindingComponent, root, 10, (TextView) bindings[1], (FrameLayout) bindings[12], (ImageView) bindings[6], (FrameLayout) bindings[11], (TextView) bindings[2], (ImageView) bindings[3], (FrameLayout) bindings[10], (TextView) bindings[9], (TextView) bindings[7], (ImageView) bindings[5]);
		this.mDirtyFlags = -1L;
		this.mTitleText.setTag(null);
		this.mRootLayout = ((LinearLayout) bindings[0]);
		this.mRootLayout.setTag(null);
		this.mUserAvatar = ((NiceImageView) bindings[4]);
		this.mUserAvatar.setTag(null);
		this.mOpLayout = ((LinearLayout) bindings[8]);
		this.mOpLayout.setTag(null);
		this.mCoverImage.setTag(null);
		this.mBadgeText.setTag(null);
		this.mBadgeIcon.setTag(null);
		this.mCountText.setTag(null);
		this.mDateText.setTag(null);
		this.mAvatarImage.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	private static final SparseIntArray sViewsWithIds;
	static {
		sViewsWithIds = new SparseIntArray();
		// These three views have ids but no bound expressions, so mapBindings puts them at indexes
		// 10-12, after the tagged views at 0-9.
		sViewsWithIds.put(R.id.user_desc_layout, 10);
		sViewsWithIds.put(R.id.user_avatar, 11);
		sViewsWithIds.put(R.id.op_layout, 12);
	}

	// Bits 0-9 mark the registered observables, bit 10 forces a full rebind.
	private long mDirtyFlags;
	private final LinearLayout mRootLayout;
	private final NiceImageView mUserAvatar;
	private final LinearLayout mOpLayout;
	private UserItemClickListener mClickListener;

	/**
	 * Each onChange handler here sets only its own dirty bit and returns true for BR._all, which
	 * an ObservableField reports on set. Any other field id returns false and leaves the flags
	 * alone.
	 */
	private boolean onChangeViewModel(CircleMemberViewModel viewModel, int fieldId) {
		if (fieldId == BR._all) {
			synchronized (this) {
				this.mDirtyFlags |= 0x200L;
				return true;
			}
		}
		return false;
	}

	private boolean onChangeViewModelRankText(ObservableField<String> viewModelRankText, int fieldId) {
		if (fieldId == BR._all) {
			synchronized (this) {
				this.mDirtyFlags |= 8L;
				return true;
			}
		}
		return false;
	}

	private boolean onChangeViewModelManagerFlag(ObservableField<Boolean> viewModelManagerFlag, int fieldId) {
		if (fieldId == BR._all) {
			synchronized (this) {
				this.mDirtyFlags |= 0x10L;
				return true;
			}
		}
		return false;
	}

	private boolean onChangeViewModelOwnerFlag(ObservableField<Boolean> viewModelOwnerFlag, int fieldId) {
		if (fieldId == BR._all) {
			synchronized (this) {
				this.mDirtyFlags |= 0x20L;
				return true;
			}
		}
		return false;
	}

	private boolean onChangeViewModelShowActivity(ObservableField<Boolean> viewModelShowActivity, int fieldId) {
		if (fieldId == BR._all) {
			synchronized (this) {
				this.mDirtyFlags |= 0x100L;
				return true;
			}
		}
		return false;
	}

	private boolean onChangeViewModelAvatarUrl(ObservableField<String> viewModelAvatarUrl, int fieldId) {
		if (fieldId == BR._all) {
			synchronized (this) {
				this.mDirtyFlags |= 0x80L;
				return true;
			}
		}
		return false;
	}

	private boolean onChangeViewModelActivityText(ObservableField<String> viewModelActivityText, int fieldId) {
		if (fieldId == BR._all) {
			synchronized (this) {
				this.mDirtyFlags |= 1L;
				return true;
			}
		}
		return false;
	}

	private boolean onChangeViewModelNickName(ObservableField<String> viewModelNickName, int fieldId) {
		if (fieldId == BR._all) {
			synchronized (this) {
				this.mDirtyFlags |= 2L;
				return true;
			}
		}
		return false;
	}

	private boolean onChangeViewModelRankIcon(ObservableField<Integer> viewModelRankIcon, int fieldId) {
		if (fieldId == BR._all) {
			synchronized (this) {
				this.mDirtyFlags |= 0x40L;
				return true;
			}
		}
		return false;
	}

	private boolean onChangeViewModelLevelText(ObservableField<String> viewModelLevelText, int fieldId) {
		if (fieldId == BR._all) {
			synchronized (this) {
				this.mDirtyFlags |= 4L;
				return true;
			}
		}
		return false;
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
			// 1024 is bit 10, which is in every mask that executeBindings tests, so every view is
			// rewritten on the next pass.
			this.mDirtyFlags = 1024L;
		}
		requestRebind();
	}

	@Override
	@SuppressWarnings("unchecked")
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// localFieldId is the slot passed to updateRegistration: 0 activityText, 1 nickName, 2
		// levelText, 3 rankText, 4 managerFlag, 5 ownerFlag, 6 rankIcon, 7 avatarUrl, 8
		// showActivity, 9 the view model. A slot changed here needs matching updateRegistration
		// calls and dirty bits.
		switch (localFieldId) {
			case 0:
				return onChangeViewModelActivityText((ObservableField<String>) object, fieldId);
			case 1:
				return onChangeViewModelNickName((ObservableField<String>) object, fieldId);
			case 2:
				return onChangeViewModelLevelText((ObservableField<String>) object, fieldId);
			case 3:
				return onChangeViewModelRankText((ObservableField<String>) object, fieldId);
			case 4:
				return onChangeViewModelManagerFlag((ObservableField<Boolean>) object, fieldId);
			case 5:
				return onChangeViewModelOwnerFlag((ObservableField<Boolean>) object, fieldId);
			case 6:
				return onChangeViewModelRankIcon((ObservableField<Integer>) object, fieldId);
			case 7:
				return onChangeViewModelAvatarUrl((ObservableField<String>) object, fieldId);
			case 8:
				return onChangeViewModelShowActivity((ObservableField<Boolean>) object, fieldId);
			case 9:
				return onChangeViewModel((CircleMemberViewModel) object, fieldId);
			default:
				return false;
		}
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		boolean _flag;
		// Any other variable id returns false, so the variable is not applied.
		if (BR.circleMemberViewModel == variableId) {
			CircleMemberViewModel _variable = (CircleMemberViewModel) variable;

			setViewModel(_variable);

			_flag = true;
		}
		else {
			_flag = false;
		}

		return _flag;
	}

	@Override
	public void setViewModel(@Nullable CircleMemberViewModel viewModel) {
		// Slot 9 tracks the view model itself, and registering a new model drops the listener on
		// the previous one. Bit 0x200 is part of every field's mask, so all nine fields are
		// re-read and re-registered from the new model.
		updateRegistration(9, viewModel);
		this.mViewModel = viewModel;
		synchronized (this) {
			this.mDirtyFlags |= 0x200L;
		}
		notifyPropertyChanged(BR.circleMemberViewModel);
		super.requestRebind();
	}

	@Override
	protected void executeBindings() {
		long _dirtyFlags;
		synchronized (this) {
			// The flags are copied and cleared under the lock, so changes arriving during this
			// pass set fresh bits for a later pass.
			_dirtyFlags = this.mDirtyFlags;
			this.mDirtyFlags = 0;
		}
		CircleMemberViewModel _viewModel = this.mViewModel;
		String _levelTextGet = null;
		int _levelTextVisibility = 0;
		String _rankTextGet = null;
		int _rankTextVisibility = 0;
		int _managerVisibility = 0;
		int _ownerVisibility = 0;
		int _rankIconConverted = 0;
		int _rankIconVisibility = 0;
		String _avatarUrlGet = null;
		int _showActivityVisibility = 0;
		String _nickNameGet = null;
		String _activityTextGet = null;
		UserItemClickListener _viewModelOnSettingsClickAndroidViewViewOnClickListener = null;
		if ((_dirtyFlags & 0x7FFL) != 0L) {
			// Each mask is the field's own bit plus 0x600 (view model bit 9 and full-rebind bit
			// 10). For example, 0x601 re-reads activityText when that field changed, when the
			// model was replaced, or after invalidateAll.
			if ((_dirtyFlags & 0x601L) != 0L) {
				ObservableField<String> _activityText = null;
				if (_viewModel != null) {
					_activityText = _viewModel.activityText;
				}
				// Registering the field that the model holds now keeps slot 0 listening to the
				// right object; a null model or field registers null and removes the old listener.
				updateRegistration(0, _activityText);
				if (_activityText != null) {
					_activityTextGet = _activityText.get();
				}
			}
			if ((_dirtyFlags & 0x602L) != 0L) {
				ObservableField<String> _nickName = null;
				if (_viewModel != null) {
					_nickName = _viewModel.nickName;
				}
				updateRegistration(1, _nickName);
				if (_nickName != null) {
					_nickNameGet = _nickName.get();
				}
			}
			long _levelTextDirty = _dirtyFlags & 0x604L;
			if (_levelTextDirty != 0L) {
				ObservableField<String> _levelText = null;
				if (_viewModel != null) {
					_levelText = _viewModel.levelText;
				}
				updateRegistration(2, _levelText);
				if (_levelText != null) {
					_levelTextGet = _levelText.get();
				}
				// An empty or null level text hides the badge text (GONE, 8); any non-empty text
				// shows it (0).
				boolean _levelTextEmpty = TextUtils.isEmpty(_levelTextGet);
				if (_levelTextDirty != 0L) {
					_dirtyFlags |= _levelTextEmpty ? 0x400000L : 0x200000L;
				}
				_levelTextVisibility = _levelTextEmpty ? 8 : 0;
			}
			long _rankTextDirty = _dirtyFlags & 0x608L;
			if (_rankTextDirty != 0L) {
				ObservableField<String> _rankText = null;
				if (_viewModel != null) {
					_rankText = _viewModel.rankText;
				}
				updateRegistration(3, _rankText);
				if (_rankText != null) {
					_rankTextGet = _rankText.get();
				}
				boolean _rankTextEmpty = TextUtils.isEmpty(_rankTextGet);
				if (_rankTextDirty != 0L) {
					_dirtyFlags |= _rankTextEmpty ? 0x40000L : 0x20000L;
				}
				_rankTextVisibility = _rankTextEmpty ? 8 : 0;
			}
			long _managerFlagDirty = _dirtyFlags & 0x610L;
			if (_managerFlagDirty != 0L) {
				ObservableField<Boolean> _managerFlag = null;
				if (_viewModel != null) {
					_managerFlag = _viewModel.managerFlag;
				}
				updateRegistration(4, _managerFlag);
				// safeUnbox turns a null field or null value into false, so a missing manager flag
				// hides the cover image.
				boolean _managerFlagGet = safeUnbox(_managerFlag != null ? _managerFlag.get() : null);
				if (_managerFlagDirty != 0L) {
					_dirtyFlags |= _managerFlagGet ? 0x4000L : 0x2000L;
				}
				_managerVisibility = _managerFlagGet ? 0 : 8;
			}
			long _ownerFlagDirty = _dirtyFlags & 0x620L;
			if (_ownerFlagDirty != 0L) {
				ObservableField<Boolean> _ownerFlag = null;
				if (_viewModel != null) {
					_ownerFlag = _viewModel.ownerFlag;
				}
				updateRegistration(5, _ownerFlag);
				boolean _ownerFlagGet = safeUnbox(_ownerFlag != null ? _ownerFlag.get() : null);
				if (_ownerFlagDirty != 0L) {
					_dirtyFlags |= _ownerFlagGet ? 0x10000L : 0x8000L;
				}
				_ownerVisibility = _ownerFlagGet ? 0 : 8;
			}
			long _rankIconDirty = _dirtyFlags & 0x640L;
			if (_rankIconDirty != 0L) {
				ObservableField<Integer> _rankIcon = null;
				if (_viewModel != null) {
					_rankIcon = _viewModel.rankIcon;
				}
				updateRegistration(6, _rankIcon);
				_rankIconConverted = safeUnbox(_rankIcon != null ? _rankIcon.get() : null);
				// Only the value -1 hides the badge icon; a null field or value unboxes to 0 and
				// leaves the icon visible.
				boolean _rankIconMissing = _rankIconConverted == -1;
				if (_rankIconDirty != 0L) {
					_dirtyFlags |= _rankIconMissing ? 0x1000L : 0x800L;
				}
				_rankIconVisibility = _rankIconMissing ? 8 : 0;
			}
			if ((_dirtyFlags & 0x680L) != 0L) {
				ObservableField<String> _avatarUrl = null;
				if (_viewModel != null) {
					_avatarUrl = _viewModel.avatarUrl;
				}
				updateRegistration(7, _avatarUrl);
				if (_avatarUrl != null) {
					_avatarUrlGet = _avatarUrl.get();
				}
			}
			long _showActivityDirty = _dirtyFlags & 0x700L;
			if (_showActivityDirty != 0L) {
				ObservableField<Boolean> _showActivity = null;
				if (_viewModel != null) {
					_showActivity = _viewModel.showActivity;
				}
				// The op layout starts as GONE and becomes VISIBLE only when showActivity holds
				// true, so a null field or value hides it.
				_showActivityVisibility = 8;
				updateRegistration(8, _showActivity);
				boolean _showActivityGet = safeUnbox(_showActivity != null ? _showActivity.get() : null);
				if (_showActivityDirty != 0L) {
					_dirtyFlags |= _showActivityGet ? 0x100000L : 0x80000L;
				}
				if (_showActivityGet) {
					_showActivityVisibility = 0;
				}
			}
			// The listener is created once and reused, and withViewModel points it at the current
			// model. With no model the listener stays null, and the click handler is removed
			// below.
			if ((_dirtyFlags & 0x600L) != 0L && _viewModel != null) {
				UserItemClickListener _clickListener = mClickListener;
				if (_clickListener == null) {
					_clickListener = new UserItemClickListener();
					mClickListener = _clickListener;
				}
				_viewModelOnSettingsClickAndroidViewViewOnClickListener = _clickListener.withViewModel(_viewModel);
			}
		}
		// Views are written only when their mask bits are in the snapshot, using the values
		// computed above. For example, a change to rankText alone (bit 3) touches only mTitleText.
		if ((_dirtyFlags & 0x608L) != 0L) {
			TextViewBindingAdapter.setText(mTitleText, _rankTextGet);

			mTitleText.setVisibility(_rankTextVisibility);
		}
		if ((_dirtyFlags & 0x680L) != 0L) {
			ImageViewUtils.setImageUrl(mUserAvatar, _avatarUrlGet);
		}
		if ((_dirtyFlags & 0x700L) != 0L) {
			mOpLayout.setVisibility(_showActivityVisibility);
		}
		if ((_dirtyFlags & 0x600L) != 0L) {
			mCoverImage.setOnClickListener(_viewModelOnSettingsClickAndroidViewViewOnClickListener);
		}
		if ((_dirtyFlags & 0x610L) != 0L) {
			mCoverImage.setVisibility(_managerVisibility);
		}
		if ((_dirtyFlags & 0x604L) != 0L) {
			TextViewBindingAdapter.setText(mBadgeText, _levelTextGet);

			mBadgeText.setVisibility(_levelTextVisibility);
		}
		if ((_dirtyFlags & 0x640L) != 0L) {
			ImageViewUtils.setImageRes(mBadgeIcon, _rankIconConverted);

			mBadgeIcon.setVisibility(_rankIconVisibility);
		}
		if ((_dirtyFlags & 0x601L) != 0L) {
			TextViewBindingAdapter.setText(mCountText, _activityTextGet);
		}
		if ((_dirtyFlags & 0x602L) != 0L) {
			TextViewBindingAdapter.setText(mDateText, _nickNameGet);
		}
		if ((_dirtyFlags & 0x620L) != 0L) {
			mAvatarImage.setVisibility(_ownerVisibility);
		}
	}

	/**
	 * Forwards clicks to the bound view model's onSettingsClick. One instance is reused across
	 * rebinds and retargeted through withViewModel.
	 */
	public static class UserItemClickListener
			implements View.OnClickListener
	{
		private CircleMemberViewModel viewModel;

		public UserItemClickListener withViewModel(CircleMemberViewModel viewModel) {
			this.viewModel = viewModel;
			// Returning null for a null model means the caller sets no click handler at all.
			return viewModel == null ? null : this;
		}

		@Override
		public void onClick(View arg0) {
			// viewModel is whatever withViewModel stored last; this binding attaches the listener
			// only after storing a non-null model.
			this.viewModel.onSettingsClick(arg0);
		}
	}
}
