/*
 * Connects a view model's observable name, cover and subtitle to two text views and an avatar
 * image, and redraws only the views whose sources changed. Setters and change callbacks set bits
 * in one shared dirty mask under the object lock and request a rebind. executeBindings later takes
 * and clears the mask and writes each view whose bit group is set. Bit 0x1 is the model itself,
 * 0x2, 0x4 and 0x8 are observable slots 1 to 3, and 0x10 is a full invalidation.
 */
package com.renrilio.trackscomponent.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.common.component.basiclib.widget.circleimage.NiceImageView;
import com.renrilio.goskibase.utils.ImageViewUtils;
import com.renrilio.trackscomponent.BR;
import com.renrilio.trackscomponent.R;
import com.renrilio.trackscomponent.viewmodel.ADViewModel;

public class UserInfoBinding extends ProfileHeaderBinding {

	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	/**
	 * The view stored at index 4 is found by its id rather than by a tag, so the constructor never
	 * clears its tag.
	 */
	private static final SparseIntArray sViewsWithIds = new SparseIntArray();
	static {
		sViewsWithIds.put(R.id.image, 4);
	}

	public UserInfoBinding(DataBindingComponent bindingComponent, View root) {
		// Five views are mapped, and the bindings array index selects each view passed to the
		// parent constructor.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
	}
	private UserInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 4
			, (TextView) bindings[2]
			, (NiceImageView) bindings[1]
			, (ImageView) bindings[4]
			, (TextView) bindings[3]
			, (RelativeLayout) bindings[0]
			);
		this.nameText.setTag(null);
		this.avatarImage.setTag(null);
		this.valueText.setTag(null);
		this.containerLayout.setTag(null);
		setRootTag(root);
		// Sets the full-invalidation bit so the first pass fills every view.
		invalidateAll();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			// Any set bit, including 0x10, means a pass is still owed.
			if (dirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			dirtyFlags = 0x10L;
		}
		requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// localFieldId is the slot given to updateRegistration. Only a BR._all notification marks
		// a bit; any other fieldId returns false and changes nothing.
		switch (localFieldId) {
			case 0 :
				return onMemberChanged((ADViewModel) object, fieldId);
			case 1 :
				return onTitleChanged((ObservableField<String>) object, fieldId);
			case 2 :
				return onSubtitleChanged((ObservableField<String>) object, fieldId);
			case 3 :
				return onNoteChanged((ObservableField<String>) object, fieldId);
		}
		return false;
	}
	private boolean onMemberChanged(ADViewModel ViewModelMember, int fieldId) {
		if (fieldId == BR._all) {
			synchronized (this) {
					dirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}
	private boolean onTitleChanged(ObservableField<String> ViewModelTitle, int fieldId) {
		if (fieldId == BR._all) {
			synchronized (this) {
					dirtyFlags |= 0x2L;
			}
			return true;
		}
		return false;
	}
	private boolean onSubtitleChanged(ObservableField<String> ViewModelSubtitle, int fieldId) {
		if (fieldId == BR._all) {
			synchronized (this) {
					dirtyFlags |= 0x4L;
			}
			return true;
		}
		return false;
	}
	private boolean onNoteChanged(ObservableField<String> ViewModelNote, int fieldId) {
		if (fieldId == BR._all) {
			synchronized (this) {
					dirtyFlags |= 0x8L;
			}
			return true;
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, Object variable)  {
		boolean variableSet = true;
		// Any other variable id returns false, so a caller can tell the variable was not taken.
		if (BR.adViewModel == variableId) {
			setModel((ADViewModel) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public void setModel(ADViewModel model) {
		// Slot 0 makes the model's own notifications reach onMemberChanged. Bit 0x1 falls in all
		// three masks, so a new model refreshes every view.
		updateRegistration(0, model);
		this.viewModel = model;
		synchronized(this) {
			dirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(BR.adViewModel);
		super.requestRebind();
	}
	// complete view updates in `executeBindings`
	@Override
	protected void executeBindings() {
		long dirtyFlags;
		synchronized(this) {
			dirtyFlags = this.dirtyFlags;
			// Clearing under the lock lets a change that arrives during this pass set fresh bits
			// for the next pass.
			this.dirtyFlags = 0;
		}
		ADViewModel model = viewModel;
		// data sets, data observables
		ObservableField<String> modelName = null;
		ObservableField<String> modelCover = null;
		String modelSubtitleGet = null;
		ObservableField<String> modelSubtitle = null;
		String modelNameGet = null;
		String modelCoverGet = null;

		// 0x1f covers every defined bit. For example, only slot 1 changing gives 0x2, which
		// matches 0x13 but not 0x15 or 0x19, so only valueText is redrawn.
		if ((dirtyFlags & 0x1fL) != 0) {

			if ((dirtyFlags & 0x13L) != 0) {
				if (model != null) {
					// read viewModel.name
					modelName = model.name;
				}
				// A null model leaves the field null, and the registration call still runs for
				// that slot, with null.
				updateRegistration(1, modelName);

				if (modelName != null) {
					// read viewModel.name.get()
					modelNameGet = modelName.get();
				}
			}

			if ((dirtyFlags & 0x15L) != 0) {
				if (model != null) {
					// read viewModel.cover
					modelCover = model.cover;
				}
				updateRegistration(2, modelCover);

				if (modelCover != null) {
					// read viewModel.cover.get()
					modelCoverGet = modelCover.get();
				}
			}

			if ((dirtyFlags & 0x19L) != 0) {
				if (model != null) {
					// read viewModel.subtitle
					modelSubtitle = model.subtitle;
				}
				updateRegistration(3, modelSubtitle);

				if (modelSubtitle != null) {
					// read viewModel.subtitle.get()
					modelSubtitleGet = modelSubtitle.get();
				}
			}
		}
		// With no model, or an empty field, the view gets null text or a null URL.
		if ((dirtyFlags & 0x19L) != 0) {
			TextViewBindingAdapter.setText(this.nameText, modelSubtitleGet);
		}
		if ((dirtyFlags & 0x15L) != 0) {
			ImageViewUtils.setImageUrl(this.avatarImage, modelCoverGet);
		}
		if ((dirtyFlags & 0x13L) != 0) {
			TextViewBindingAdapter.setText(this.valueText, modelNameGet);
		}
	}
	// dirty flag
	private  long dirtyFlags = 0xffffffffffffffffL;
}
