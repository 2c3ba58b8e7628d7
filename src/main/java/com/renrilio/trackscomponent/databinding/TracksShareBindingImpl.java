/*
 * Drives the tracks share screen from a TracksShareViewModel. The model's isNewTracksHistory
 * Boolean field switches timeText, actionLayout and shareLayout against titleText, and seven
 * cached click listeners forward taps to the model's share, copy, save and publish methods. A
 * field change enters through onFieldChange and onShareShownChanged, a new model through setModel,
 * and a full reset through invalidateAll; each one sets a dirty bit, and a rebind follows.
 * executeBindings then snapshots the bits, re-reads and re-registers the field, and updates
 * listeners and visibility as the masks allow.
 */
package com.renrilio.trackscomponent.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.renrilio.trackscomponent.BR;
import com.renrilio.trackscomponent.R;
import com.renrilio.trackscomponent.viewmodel.TracksShareViewModel;

/**
 * Binding for the tracks share layout. Dirty bits: 0x1 is viewModel.shareShown, 0x2 is the view
 * model itself, and 0x4 is set by invalidateAll. Each view update in executeBindings runs only
 * when its mask (0x6 or 0x7) overlaps the pending bits.
 */
public class TracksShareBindingImpl extends TracksShareBinding {

	/**
	 * This layout has no included layouts, so null goes to mapBindings for them.
	 */
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	private static final SparseIntArray sViewsWithIds = new SparseIntArray();
	static {
		// Views at slots 10 to 13 are looked up by id only and take no binding expressions. Slots
		// 0 to 9 are found through their layout tags.
		sViewsWithIds.put(R.id.bottom, 10);
		sViewsWithIds.put(R.id.save_view, 11);
		sViewsWithIds.put(R.id.tracks_shortcut, 12);
		sViewsWithIds.put(R.id.qcode_img, 13);
	}
	// views
	private final RelativeLayout rootLayout;
	/**
	 * Slot 2; it gets the saveImage listener and is hidden while the field is true.
	 */
	private final TextView timeText;
    /**
     * Slots 3 to 7; each share text has its own listener, except shareMoreText, which shares the
     * openPublish listener with rootLayout.
     */
    private final TextView shareWechatText;
    private final TextView shareQqText;
    private final TextView shareWeiboText;
    private final TextView shareCopyText;
    private final TextView shareMoreText;
    /**
     * Slots 8 and 9 take no listener, only the visibility that follows the field.
     */
    private final LinearLayout actionLayout;
    private final FrameLayout shareLayout;
	// listeners
	private ShareSeventhClickListener shareSeventhListener;
    private ShareSixthClickListener shareSixthListener;
    private ShareFifthClickListener shareFifthListener;
    private ShareFourthClickListener shareFourthListener;
    private ShareThirdClickListener shareThirdListener;
    private ShareSecondClickListener shareSecondListener;
	private ShareFirstClickListener shareFirstListener;

	/**
	 * Runs mapBindings over the inflated tree, then hands the filled slot array to the private
	 * constructor.
	 */
	public TracksShareBindingImpl(DataBindingComponent bindingComponent, View root) {
		// 14 is the slot count, 0 to 13, which covers both the tagged views and the id-only views
		// listed above.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
	}
	/**
	 * Before this body runs, the dirtyFlags initializer has set every bit; invalidateAll at the
	 * end narrows that to 0x4.
	 */
	private TracksShareBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// One local observable field is tracked: slot 0, which holds viewModel.shareShown.
		super(bindingComponent, root, 1
			, (LinearLayout) bindings[10]
			, (ImageView) bindings[13]
			, (RelativeLayout) bindings[11]
			, (ImageView) bindings[12]
			, (TextView) bindings[1]
			);
		// Slot 0 is the root view, which also receives a click listener in executeBindings.
		this.rootLayout = (RelativeLayout) bindings[0];
		// Clears the tag that mapBindings used to find this view, so the view's tag no longer
		// holds the layout marker.
		this.rootLayout.setTag(null);
		this.timeText = (TextView) bindings[2];
		this.timeText.setTag(null);
        this.shareWechatText = (TextView) bindings[3];
        this.shareWechatText.setTag(null);
        this.shareQqText = (TextView) bindings[4];
        this.shareQqText.setTag(null);
        this.shareWeiboText = (TextView) bindings[5];
        this.shareWeiboText.setTag(null);
        this.shareCopyText = (TextView) bindings[6];
        this.shareCopyText.setTag(null);
        this.shareMoreText = (TextView) bindings[7];
        this.shareMoreText.setTag(null);
        this.actionLayout = (LinearLayout) bindings[8];
        this.actionLayout.setTag(null);
        this.shareLayout = (FrameLayout) bindings[9];
        this.shareLayout.setTag(null);
		// titleText is inherited from TracksShareBinding and is cleared like the tagged views
		// above.
		this.titleText.setTag(null);
		setRootTag(root);
		// Sets the full-invalidation bit and schedules the first bind, so every view is filled
		// even before a model is set.
		invalidateAll();
	}

	/**
	 * Both arguments come from onFieldChange; the field itself is not read here, because
	 * executeBindings re-reads it.
	 */
	private boolean onShareShownChanged(ObservableField<Boolean> ViewModelShareShown, int fieldId) {
		// Only BR._all marks the field dirty. Any other property id from the observable is ignored
		// and returns false.
		if (fieldId == BR._all) {
			synchronized (this) {
					dirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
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
			// Replaces rather than ORs. 0x4 is inside both the 0x6 and 0x7 masks, so the next pass
			// rebinds listeners and visibility.
			dirtyFlags = 0x4L;
		}
		// Scheduling happens outside the lock, which guards only dirtyFlags.
		requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// Slot 0 is the only registered observable. Any other id is not handled here.
		if (localFieldId != 0) {
			return false;
		}
		// The cast holds because slot 0 is only registered with the field read in executeBindings,
		// which is an ObservableField<Boolean>.
		return onShareShownChanged((ObservableField<Boolean>) object, fieldId);
	}

	@Override
	public boolean setVariable(int variableId, Object variable)  {
		boolean variableSet = true;
		if (BR.tracksShareViewModel == variableId) {
			// A value of another type makes the cast throw ClassCastException; null is accepted
			// and clears all handlers on the next pass.
			setModel((TracksShareViewModel) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public void setModel(TracksShareViewModel model) {
		// Written outside the lock; executeBindings reads it once into a local, so a single pass
		// uses one model throughout.
		this.viewModel = model;
		synchronized(this) {
			// The model bit triggers both the listener rebind (0x6) and the shareShown re-read
			// (0x7).
			dirtyFlags |= 0x2L;
		}
		notifyPropertyChanged(BR.tracksShareViewModel);
		super.requestRebind();
	}
	// complete view updates in `executeBindings`
	@Override
	protected void executeBindings() {
		long dirtyFlags;
		synchronized(this) {
			// Take a snapshot of the bits and clear them under the lock. A change that arrives
			// during this pass sets fresh bits and causes another pass instead of being lost.
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		TracksShareViewModel model = viewModel;
		// class binding
        ShareSeventhClickListener viewmodelGetZClassBinding = null;
        ShareSixthClickListener viewModelFClassBinding = null;
        ShareFifthClickListener viewModelCClassBinding = null;
        ShareFourthClickListener viewModelUClassBinding = null;
        ShareThirdClickListener viewModelZClassBinding = null;
        ShareSecondClickListener viewModelDClassBinding = null;
		ShareFirstClickListener viewModelEClassBinding = null;
		// data sets, data observables
		ObservableField<Boolean> modelShareShown = null;
		Boolean modelShareShownGet = null;
		// value things
		int androidxDatabindingViewDataBindingSafeUnboxModelShareShownGetViewVISIBLEVIEWGONE = 0;
		int androidxDatabindingViewDataBindingSafeUnboxModelShareShownGetViewGONEVIEWVISIBLE = 0;

		// For example, a change to the field alone gives 0x1: this block and the visibility block
		// run, but the 0x6 listener block is skipped, so the handlers stay as they were.
		if ((dirtyFlags & 0x7L) != 0) {

			// With a null model, no listener is created. The locals stay null, and the views below
			// get null listeners, which removes their click handlers.
			if (((dirtyFlags & 0x6L) != 0) && model != null) {
                        // listener objects are cached and only rebound to the current model
                        shareSeventhListener = shareSeventhListener == null ? new ShareSeventhClickListener() : shareSeventhListener;
                        viewmodelGetZClassBinding = shareSeventhListener.setModel(model);
                        shareSixthListener = shareSixthListener == null ? new ShareSixthClickListener() : shareSixthListener;
                        viewModelFClassBinding = shareSixthListener.setModel(model);
                        shareFifthListener = shareFifthListener == null ? new ShareFifthClickListener() : shareFifthListener;
                        viewModelCClassBinding = shareFifthListener.setModel(model);
                        shareFourthListener = shareFourthListener == null ? new ShareFourthClickListener() : shareFourthListener;
                        viewModelUClassBinding = shareFourthListener.setModel(model);
                        shareThirdListener = shareThirdListener == null ? new ShareThirdClickListener() : shareThirdListener;
                        viewModelZClassBinding = shareThirdListener.setModel(model);
						shareSecondListener = shareSecondListener == null ? new ShareSecondClickListener() : shareSecondListener;
						viewModelDClassBinding = shareSecondListener.setModel(model);
						shareFirstListener = shareFirstListener == null ? new ShareFirstClickListener() : shareFirstListener;
						viewModelEClassBinding = shareFirstListener.setModel(model);
			}

				// This read runs for any of the three bits, including the model bit 0x2 that
				// setModel sets.
				if (model != null) {
					// read viewModel::shareShown
					modelShareShown = model.isNewTracksHistory;
				}
				// Moves the slot 0 registration to the current shareShown. Passing null drops the
				// old registration, so an old model's field stops triggering rebinds.
				updateRegistration(0, modelShareShown);


				if (modelShareShown != null) {
					// read viewModel.shareShown.get()
					modelShareShownGet = modelShareShown.get();
				}

			// safeUnbox turns a null Boolean into false. A missing model or field therefore
			// behaves as "not shown".
			boolean modelShareShownUnboxed = ViewDataBinding.safeUnbox(modelShareShownGet);
			if ((dirtyFlags & 0x7L) != 0) {
				if (modelShareShownUnboxed) {
					// These bits are set only on the local snapshot and are never read later in
					// this method.
					dirtyFlags |= 0x10L;
					dirtyFlags |= 0x40L;
				}
				else {
					dirtyFlags |= 0x8L;
					dirtyFlags |= 0x20L;
				}
			}
			// read safeUnbox(viewModel.shareShown.get()) ? View.VISIBLE : View.GONE
			androidxDatabindingViewDataBindingSafeUnboxModelShareShownGetViewVISIBLEVIEWGONE = modelShareShownUnboxed ? View.VISIBLE : View.GONE;
			// read safeUnbox(viewModel.shareShown.get()) ? View.GONE : View.VISIBLE
			androidxDatabindingViewDataBindingSafeUnboxModelShareShownGetViewGONEVIEWVISIBLE = modelShareShownUnboxed ? View.GONE : View.VISIBLE;
		}
		// Reached only through the model bit or a full reset, never through a field change alone.
		if ((dirtyFlags & 0x6L) != 0) {
			// rootLayout and shareMoreText receive the same listener instance.
			this.rootLayout.setOnClickListener(viewModelUClassBinding);
			this.timeText.setOnClickListener(viewmodelGetZClassBinding);
			this.shareWechatText.setOnClickListener(viewModelEClassBinding);
			this.shareQqText.setOnClickListener(viewModelFClassBinding);
			this.shareWeiboText.setOnClickListener(viewModelDClassBinding);
			this.shareCopyText.setOnClickListener(viewModelCClassBinding);
			this.shareMoreText.setOnClickListener(viewModelUClassBinding);
			this.titleText.setOnClickListener(viewModelZClassBinding);
		}
		if ((dirtyFlags & 0x7L) != 0) {
			// The views switch in opposite directions. With shareShown true, timeText,
			// actionLayout and shareLayout are GONE and titleText is VISIBLE. With it false, it is
			// the reverse.
			this.timeText.setVisibility(androidxDatabindingViewDataBindingSafeUnboxModelShareShownGetViewGONEVIEWVISIBLE);
            this.actionLayout.setVisibility(androidxDatabindingViewDataBindingSafeUnboxModelShareShownGetViewGONEVIEWVISIBLE);
            this.shareLayout.setVisibility(androidxDatabindingViewDataBindingSafeUnboxModelShareShownGetViewGONEVIEWVISIBLE);
			this.titleText.setVisibility(androidxDatabindingViewDataBindingSafeUnboxModelShareShownGetViewVISIBLEVIEWGONE);
		}
	}
	// Listener Stub Implementations
    public static class ShareSeventhClickListener implements View.OnClickListener{
        /**
         * Bound to timeText; keeps the model from the latest setModel call until the next one
         * replaces it.
         */
        private TracksShareViewModel model;

        public ShareSeventhClickListener setModel(TracksShareViewModel value) {
            this.model = value;
            // Returning null for a null model lets the caller pass the result straight to
            // setOnClickListener and clear the handler.
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // A listener is only attached after setModel was given a non-null model, so model is
            // set whenever this runs from a click.
            model.saveImage(arg0);
        }
    }

    /**
     * Bound to shareCopyText; forwards taps to copyLink.
     */
    public static class ShareFifthClickListener implements View.OnClickListener{
        private TracksShareViewModel model;

        public ShareFifthClickListener setModel(TracksShareViewModel value) {
            this.model = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            model.copyLink(arg0);
        }
    }

    /**
     * Bound to both rootLayout and shareMoreText, so a tap on either one calls openPublish.
     */
    public static class ShareFourthClickListener implements View.OnClickListener{
        private TracksShareViewModel model;

        public ShareFourthClickListener setModel(TracksShareViewModel value) {
            this.model = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            model.openPublish(arg0);
        }
    }

    /**
     * Bound to titleText; forwards taps to shareWechatMoments.
     */
    public static class ShareThirdClickListener implements View.OnClickListener{
        private TracksShareViewModel model;

        public ShareThirdClickListener setModel(TracksShareViewModel value) {
            this.model = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            model.shareWechatMoments(arg0);
        }
    }

    /**
     * Bound to shareWeiboText; forwards taps to shareWeibo.
     */
    public static class ShareSecondClickListener implements View.OnClickListener{
    private TracksShareViewModel model;

        public ShareSecondClickListener setModel(TracksShareViewModel value) {
            this.model = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            model.shareWeibo(arg0);
        }
    }

    /**
     * Bound to shareWechatText; forwards taps to shareWechat.
     */
    public static class ShareFirstClickListener implements View.OnClickListener{
        private TracksShareViewModel model;

        public ShareFirstClickListener setModel(TracksShareViewModel value) {
            this.model = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            model.shareWechat(arg0);
        }
    }

    /**
     * Bound to shareQqText; forwards taps to shareQq.
     */
    public static class ShareSixthClickListener implements View.OnClickListener{
        private TracksShareViewModel model;

        public ShareSixthClickListener setModel(TracksShareViewModel value) {
            this.model = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            model.shareQq(arg0);
        }
    }
	// dirty flag
	private  long dirtyFlags = 0xffffffffffffffffL;
}
