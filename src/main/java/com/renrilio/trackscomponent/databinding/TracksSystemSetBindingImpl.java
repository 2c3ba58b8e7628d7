/*
 * Connects a TracksSystemSetViewModel to the system settings layout, showing three texts, toggling
 * two layouts and wiring three buttons. setModel and the five observable change handlers only set
 * bits in dirtyFlags and request a rebind. executeBindings takes and clears the bits, re-reads and
 * re-registers each dirty field, and writes only the views whose mask matched. Boolean fields are
 * unboxed with safeUnbox, so a null value counts as false and hides its layout. Click listener
 * stubs are cached and re-pointed at the current model whenever the model changes.
 */
package com.renrilio.trackscomponent.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.renrilio.trackscomponent.BR;
import com.renrilio.trackscomponent.R;
import com.renrilio.trackscomponent.viewmodel.TracksSystemSetViewModel;

/**
 * Binding for the system settings layout. Dirty bits: 0x1 name, 0x2 status, 0x4 summary, 0x8
 * enabled, 0x10 title, 0x20 the view model, and 0x40 invalidateAll. Each view mask combines its
 * own field bit with 0x60. For example, 0x61 means name, model or all.
 */
public class TracksSystemSetBindingImpl extends TracksSystemSetBinding {

	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	/**
	 * Indices here must match the casts in the private constructor; for example, index 9 is cast
	 * to the Toolbar.
	 */
	private static final SparseIntArray sViewsWithIds = new SparseIntArray();
	static {
		// Slots 8 to 10 are views reached by id only. Slots 0 to 7 are tagged views.
		sViewsWithIds.put(R.id.top_view, 8);
		sViewsWithIds.put(R.id.common_toolbar, 9);
		sViewsWithIds.put(R.id.battery_setting, 10);
	}
	// views
	private final LinearLayout rootLayout;
	/**
	 * These buttons are bound but have no base-class field, so they are held privately here.
	 */
	private final Button cancelButton;
	private final Button confirmButton;
	private final Button logoutButton;
	// listeners
	private SystemSetThirdClickListener systemSetThirdListener;
	/**
	 * Cached stubs, created on the first pass that has a non-null model and re-pointed at each new
	 * model afterwards.
	 */
	private SystemSetSecondClickListener systemSetSecondListener;
	private SystemSetFirstClickListener systemSetFirstListener;

	/**
	 * Delegates so that mapBindings builds the view array before the super constructor needs its
	 * entries.
	 */
	public TracksSystemSetBindingImpl(DataBindingComponent bindingComponent, View root) {
		// 11 slots cover indices 0 to 10.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
	}
	private TracksSystemSetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Five local observable slots: 0 name, 1 status, 2 summary, 3 enabled, 4 title.
		super(bindingComponent, root, 5
			, (TextView) bindings[2]
			, (LinearLayout) bindings[10]
			, (Toolbar) bindings[9]
			, (LinearLayout) bindings[4]
			, (TextView) bindings[5]
			, (LinearLayout) bindings[1]
			, (View) bindings[8]
			);
		// Once each bound view is found, its tag is cleared, so none of them keeps a layout tag
		// afterwards.
		this.textView.setTag(null);
		this.rightLayout.setTag(null);
		this.titleText.setTag(null);
		this.bottomLayout.setTag(null);
		this.rootLayout = (LinearLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.cancelButton = (Button) bindings[3];
		this.cancelButton.setTag(null);
		this.confirmButton = (Button) bindings[6];
		this.confirmButton.setTag(null);
		this.logoutButton = (Button) bindings[7];
		this.logoutButton.setTag(null);
		// Stores this binding on the root view so it can be found again from there.
		setRootTag(root);
		// This is the last step because the pass it schedules writes to the fields above. It also
		// replaces the all-ones initial flag word with 0x40.
		invalidateAll();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			// Nonzero means some view is still owed a refresh.
			if (dirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// 0x40 is part of every mask used in executeBindings, so a full invalidation refreshes
			// every view.
			dirtyFlags = 0x40L;
		}
		requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// The slot numbers here must match the updateRegistration indices in executeBindings.
		// Otherwise changes are routed to the wrong dirty bit.
		switch (localFieldId) {
			case 0 :
				return onNameChanged((ObservableField<String>) object, fieldId);
			case 1 :
				return onStatusChanged((ObservableField<Boolean>) object, fieldId);
			case 2 :
				return onSummaryChanged((ObservableField<String>) object, fieldId);
			case 3 :
				return onEnabledChanged((ObservableField<Boolean>) object, fieldId);
			case 4 :
				return onTitleChanged((ObservableField<String>) object, fieldId);
		}
		return false;
	}
	/**
	 * Bit 0x1 reaches executeBindings through mask 0x61, so the slot 0 field, trackNameText, is
	 * re-read and titleText is rewritten.
	 */
	private boolean onNameChanged(ObservableField<String> ViewModelName, int fieldId) {
		if (fieldId == BR._all) {
			synchronized (this) {
					dirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}
	/**
	 * Bit 0x2 wakes mask 0x62, which re-reads recordEnabled and sets the visibility of
	 * bottomLayout.
	 */
	private boolean onStatusChanged(ObservableField<Boolean> ViewModelStatus, int fieldId) {
		if (fieldId == BR._all) {
			synchronized (this) {
					dirtyFlags |= 0x2L;
			}
			return true;
		}
		return false;
	}
	/**
	 * Bit 0x4 wakes mask 0x64, so trackDescText is re-read into textView.
	 */
	private boolean onSummaryChanged(ObservableField<String> ViewModelSummary, int fieldId) {
		if (fieldId == BR._all) {
			synchronized (this) {
					dirtyFlags |= 0x4L;
			}
			return true;
		}
		return false;
	}
	/**
	 * Bit 0x8 wakes mask 0x68, which re-reads autoPauseEnabled and shows or hides rightLayout.
	 */
	private boolean onEnabledChanged(ObservableField<Boolean> ViewModelEnabled, int fieldId) {
		if (fieldId == BR._all) {
			synchronized (this) {
					dirtyFlags |= 0x8L;
			}
			return true;
		}
		return false;
	}
	/**
	 * Bit 0x10 wakes mask 0x70, which re-reads batteryTipText as the label of logoutButton.
	 */
	private boolean onTitleChanged(ObservableField<String> ViewModelTitle, int fieldId) {
		if (fieldId == BR._all) {
			synchronized (this) {
					dirtyFlags |= 0x10L;
			}
			return true;
		}
		return false;
	}

	/**
	 * Returns false for any id other than BR.tracksSystemSetViewModel and leaves the model
	 * unchanged. A value of the wrong type throws ClassCastException at the cast.
	 */
	@Override
	public boolean setVariable(int variableId, Object variable)  {
		boolean variableSet = true;
		if (BR.tracksSystemSetViewModel == variableId) {
			setModel((TracksSystemSetViewModel) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public void setModel(TracksSystemSetViewModel model) {
		// Stored before the bit is set, so the scheduled pass reads the new model.
		this.viewModel = model;
		synchronized(this) {
			// 0x20 sits in every mask, so a new model re-reads all five fields and rebinds the
			// buttons.
			dirtyFlags |= 0x20L;
		}
		// Tells observers of this binding that its variable changed; this is separate from the
		// rebind request below it.
		notifyPropertyChanged(BR.tracksSystemSetViewModel);
		super.requestRebind();
	}
	// complete view updates in `executeBindings`
	@Override
	protected void executeBindings() {
		long dirtyFlags;
		synchronized(this) {
			// Snapshot and clear under the lock. Changes made while binding mark new bits and
			// produce a later pass.
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		// getters
		Boolean modelEnabledGet = null;
		String modelTitleGet = null;
		String modelNameGet = null;
		String modelSummaryGet = null;
		Boolean modelStatusGet = null;
		// fields
		ObservableField<Boolean> modelEnabled = null;
		ObservableField<String> modelTitle = null;
		ObservableField<String> modelName = null;
		ObservableField<String> modelSummary = null;
		ObservableField<Boolean> modelStatus = null;
		// Read once into a local, so one pass never mixes two models.
		TracksSystemSetViewModel model = viewModel;
		// class binding
		int androidxDatabindingViewDataBindingSafeUnboxViewModelStatusGetViewVISIBLEViewGONE = 0;
		// value things
		boolean androidxDatabindingViewDataBindingSafeUnboxViewModelStatusGet = false;
		boolean androidxDatabindingViewDataBindingSafeUnboxModelEnabledGet = false;
		SystemSetThirdClickListener stubonSetThirdClickviewModelviewModel = null;
		int androidxDatabindingViewDataBindingSafeUnboxModelEnabledGetViewVISIBLEViewGONE = 0;
		SystemSetSecondClickListener stubonSetSecondClickviewModelviewModel = null;
		SystemSetFirstClickListener viewModelSetSummaryportantClassBindingSystemSetFirstListenerViewModelSystemSetFirstListenerNullCStubviewModel = null;
		// 0x7f is the union of all seven bits. The per-field blocks below narrow the work further.
		if ((dirtyFlags & 0x7fL) != 0) {

			// For example, a name change leaves only 0x1 in the snapshot. Since 0x1 & 0x61 is
			// nonzero while 0x1 & 0x62 is zero, only this block and the titleText write below run.
			if ((dirtyFlags & 0x61L) != 0) {
				if (model != null) {
					// read viewModel.name
					modelName = model.trackNameText;
				}
				// Registering null drops any registration left from a previous model's field.
				updateRegistration(0, modelName);

				if (modelName != null) {
					// read viewModel.name.get()
					modelNameGet = modelName.get();
				}
			}
			// Listeners depend only on the model, not on any field, so they are refreshed only for
			// the model or all bits.
			if ((dirtyFlags & 0x60L) != 0 && model != null) {
				// listener objects are cached and only rebound to the current model
				systemSetThirdListener = systemSetThirdListener == null ? new SystemSetThirdClickListener() : systemSetThirdListener;
				// setModel returns null for a null model, but this block runs only with a non-null
				// model. Without a model the three locals stay null.
				stubonSetThirdClickviewModelviewModel = systemSetThirdListener.setModel(model);
				systemSetSecondListener = systemSetSecondListener == null ? new SystemSetSecondClickListener() : systemSetSecondListener;
				stubonSetSecondClickviewModelviewModel = systemSetSecondListener.setModel(model);
				systemSetFirstListener = systemSetFirstListener == null ? new SystemSetFirstClickListener() : systemSetFirstListener;
				viewModelSetSummaryportantClassBindingSystemSetFirstListenerViewModelSystemSetFirstListenerNullCStubviewModel = systemSetFirstListener.setModel(model);
			}
			if ((dirtyFlags & 0x62L) != 0) {
				if (model != null) {
					// read viewModel.status
					modelStatus = model.recordEnabled;
				}
				// Slot 1 matches case 1 in onFieldChange, which routes recordEnabled changes to
				// 0x2.
				updateRegistration(1, modelStatus);

				if (modelStatus != null) {
					// read viewModel.status.get()
					modelStatusGet = modelStatus.get();
				}

				// read safeUnbox(viewModel.status.get())
				androidxDatabindingViewDataBindingSafeUnboxViewModelStatusGet = ViewDataBinding.safeUnbox(modelStatusGet);
				if ((dirtyFlags & 0x62L) != 0) {
					if (androidxDatabindingViewDataBindingSafeUnboxViewModelStatusGet) {
							// These bits exist only on the local copy and are not read afterwards.
							dirtyFlags |= 0x400L;
					}
					else {
							dirtyFlags |= 0x200L;
					}
				}

				// read safeUnbox(viewModel.status.get()) ? View.VISIBLE : View.GONE
				androidxDatabindingViewDataBindingSafeUnboxViewModelStatusGetViewVISIBLEViewGONE = androidxDatabindingViewDataBindingSafeUnboxViewModelStatusGet ? View.VISIBLE : View.GONE;
			}
			if ((dirtyFlags & 0x64L) != 0) {
				if (model != null) {
					// read viewModel.summary
					modelSummary = model.trackDescText;
				}
				updateRegistration(2, modelSummary);

				if (modelSummary != null) {
					// read viewModel.summary.get()
					modelSummaryGet = modelSummary.get();
				}
			}
			if ((dirtyFlags & 0x68L) != 0) {
				if (model != null) {
					// read viewModel.enabled
					modelEnabled = model.autoPauseEnabled;
				}
				// Slot 3 matches case 3, so changes to autoPauseEnabled set 0x8.
				updateRegistration(3, modelEnabled);

				if (modelEnabled != null) {
					// read viewModel.enabled.get()
					modelEnabledGet = modelEnabled.get();
				}

				// read safeUnbox(viewModel.enabled.get())
				androidxDatabindingViewDataBindingSafeUnboxModelEnabledGet = ViewDataBinding.safeUnbox(modelEnabledGet);
				if ((dirtyFlags & 0x68L) != 0) {
					if (androidxDatabindingViewDataBindingSafeUnboxModelEnabledGet) {
							dirtyFlags |= 0x100L;
					}
					else {
							dirtyFlags |= 0x80L;
					}
				}

				// read safeUnbox(viewModel.enabled.get()) ? View.VISIBLE : View.GONE
				androidxDatabindingViewDataBindingSafeUnboxModelEnabledGetViewVISIBLEViewGONE = androidxDatabindingViewDataBindingSafeUnboxModelEnabledGet ? View.VISIBLE : View.GONE;
			}
			if ((dirtyFlags & 0x70L) != 0) {
				if (model != null) {
					// read viewModel.title
					modelTitle = model.batteryTipText;
				}
				// Slot 4 matches case 4, which routes batteryTipText changes to 0x10.
				updateRegistration(4, modelTitle);

				if (modelTitle != null) {
					// read viewModel.title.get()
					modelTitleGet = modelTitle.get();
				}
			}
		}
		if ((dirtyFlags & 0x64L) != 0) {
			// textView shows summary and titleText shows name. Null strings go through
			// TextViewBindingAdapter unchanged.
			TextViewBindingAdapter.setText(this.textView, modelSummaryGet);
		}
		if ((dirtyFlags & 0x68L) != 0) {
			// A value of true gives VISIBLE, while false or null gives GONE, as computed in the
			// 0x68 block.
			this.rightLayout.setVisibility(androidxDatabindingViewDataBindingSafeUnboxModelEnabledGetViewVISIBLEViewGONE);
		}
		if ((dirtyFlags & 0x61L) != 0) {
			TextViewBindingAdapter.setText(this.titleText, modelNameGet);
		}
		if ((dirtyFlags & 0x62L) != 0) {
			// The same rule holds for recordEnabled: bottomLayout is shown only when it reads
			// true.
			this.bottomLayout.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelStatusGetViewVISIBLEViewGONE);
		}
		if ((dirtyFlags & 0x60L) != 0) {
			// With a null model these are null, which removes the buttons' click handlers.
			this.cancelButton.setOnClickListener(stubonSetThirdClickviewModelviewModel);
			// confirmButton gets the first stub, cancelButton the third and logoutButton the
			// second; the stub names and buttons pair as bound.
			this.confirmButton.setOnClickListener(viewModelSetSummaryportantClassBindingSystemSetFirstListenerViewModelSystemSetFirstListenerNullCStubviewModel);
			this.logoutButton.setOnClickListener(stubonSetSecondClickviewModelviewModel);
		}
		if ((dirtyFlags & 0x70L) != 0) {
			// logoutButton's label comes from viewModel.title. Its click handler is set separately
			// above.
			TextViewBindingAdapter.setText(this.logoutButton, modelTitleGet);
		}
	}
	// Listener Stub Implementations
	public static class SystemSetThirdClickListener implements android.view.View.OnClickListener{
		/**
		 * Read at click time, so re-pointing a stub with setModel redirects clicks on buttons that
		 * are already wired.
		 */
		private TracksSystemSetViewModel model;

		public SystemSetThirdClickListener setModel(TracksSystemSetViewModel value) {
			this.model = value;
			// A null result lets the caller clear the click handler directly.
			return value == null ? null : this;
		}

		@Override
		public void onClick(android.view.View arg0) {
			// model is non-null whenever this listener is attached to a view.
			model.onFirstItemClick(arg0);
		}
	}

	public static class SystemSetSecondClickListener implements android.view.View.OnClickListener{
		private TracksSystemSetViewModel model;

		public SystemSetSecondClickListener setModel(TracksSystemSetViewModel value) {
			this.model = value;
			return value == null ? null : this;
		}

		@Override
		public void onClick(android.view.View arg0) {
			// Installed on logoutButton; it forwards the clicked view to
			// onBatteryOptimizationClick.
			model.onBatteryOptimizationClick(arg0);
		}
	}

	public static class SystemSetFirstClickListener implements android.view.View.OnClickListener{
		private TracksSystemSetViewModel model;

		public SystemSetFirstClickListener setModel(TracksSystemSetViewModel value) {
			this.model = value;
			return value == null ? null : this;
		}

		@Override
		public void onClick(android.view.View arg0) {
			// Installed on confirmButton; it forwards the clicked view to onSecondItemClick.
			model.onSecondItemClick(arg0);
		}
	}
	// dirty flag
	private  long dirtyFlags = 0xffffffffffffffffL;
}
