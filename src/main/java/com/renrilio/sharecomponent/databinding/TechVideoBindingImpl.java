/*
 * Binds a tech-video view model to a FrameLayout root with three text views, each showing one
 * observable string and opening one popup on click. setViewModel and the three field callbacks
 * each OR a dirty bit and request a rebind. executeBindings snapshots and clears the bits, then
 * rereads only the strings whose own bit, the view-model bit or the full-rebind bit is set. It
 * re-registers those observables under local ids 0 to 2 and writes only the matching views. Click
 * listeners are cached in three fields and rebound only on a new model or a full rebind.
 */
package com.renrilio.sharecomponent.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.renrilio.sharecomponent.BR;
import com.renrilio.sharecomponent.R;
import com.renrilio.sharecomponent.viewmodel.TechVideoViewModel;

/**
 * Binds three observable strings and three click handlers to three text views. The label feeds the
 * first view, the title the second and the subtitle the third.
 */
public class TechVideoBindingImpl extends TechVideoBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Only the four id-mapped views are listed here; mapBindings finds the text views in slots
        // 1 to 3 by their binding tags instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.loadingLayout, 4);
        sViewsWithIds.put(R.id.errorLayout, 5);
        sViewsWithIds.put(R.id.ll_filter, 6);
        sViewsWithIds.put(R.id.container, 7);
    }

    /**
     * These three listener fields start null. Each is created once, on the first pass with a
     * non-null model, and is then reused through setValue for every later model.
     */
    private TechVideoPrimaryListener mListenerC;
    private TechVideoSecondaryListener mListenerA;
    private TechVideoActionListener mListenerB;
    private final FrameLayout rootLayout;
    private final TextView primaryView;
    private final TextView secondaryView;
    private final TextView tertiaryView;
    // dirty flag bits: 0x1 title, 0x2 subtitle, 0x4 label, 0x8 view model, 0x10 invalidate all
    private long mDirtyFlags = -1L;
    public TechVideoBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The count 8 covers the root, the three text views in slots 1 to 3 and the four id-mapped
        // views in slots 4 to 7.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    /**
     * The superclass receives the container, error, filter and loading views in that order, which
     * differs from their slot order of 7, 5, 6 and 4.
     */
    private TechVideoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable fields; it must match local ids 0 to 2 in
        // onFieldChange.
        super(bindingComponent, root, 3
            , (FrameLayout) bindings[7]
            , (View) bindings[5]
            , (LinearLayout) bindings[6]
            , (View) bindings[4]
            );
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.primaryView = (TextView) bindings[1];
        this.primaryView.setTag(null);
        this.secondaryView = (TextView) bindings[2];
        this.secondaryView.setTag(null);
        this.tertiaryView = (TextView) bindings[3];
        this.tertiaryView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    // Invalidate data binding
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets 0x10 alone. Every mask in executeBindings includes 0x10, so the next pass
                // rebinds all three texts and all listeners.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    // Has pending data binding updates
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.techVideoViewModel == variableId) {
            setViewModel((TechVideoViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(TechVideoViewModel ViewModel) {
        // The model is stored before bit 0x8 is set, so the pass requested next reads it.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.techVideoViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local ids: 0 is title, 1 is subtitle, 2 is label, following the
                // updateRegistration calls.
                return onChangeModelTitle((ObservableField<String>) observable, fieldId);
            case 1 :
                return onChangeModelSubtitle((ObservableField<String>) observable, fieldId);
            case 2 :
                return onChangeModelLabel((ObservableField<String>) observable, fieldId);
        }
        return false;
    }
    private boolean onChangeModelTitle(ObservableField<String> ModelTitle, int fieldId) {
        // Only a BR._all notification marks bit 0x1. Any other field id returns false, so
        // ViewDataBinding requests no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelSubtitle(ObservableField<String> ModelSubtitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 feeds the first text view, through mask 0x1c.
     */
    private boolean onChangeModelLabel(ObservableField<String> ModelLabel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Snapshot and reset happen together under the lock. A field change that arrives
            // during the pass sets a fresh bit for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mViewModel is read once, so a setViewModel during this pass only affects the next one.
        TechVideoViewModel viewModel = mViewModel;
        String viewModelLabel = null;
        TechVideoPrimaryListener viewModelClickListener;
        TechVideoSecondaryListener viewModelClickListener2;
        TechVideoActionListener viewModelClickListener3;
        String viewModelTitle;
        String viewModelSubtitle;
        // 0x1f covers every bit. When none is set, the else branch nulls all locals, but none of
        // the writes below run either.
        if ((0x1fL & dirtyFlags) != 0) {
            // 0x18 is the view model bit plus invalidate all; field changes alone leave the
            // listeners as they are.
            if ((dirtyFlags & 0x18L) != 0 && viewModel != null) {
                TechVideoPrimaryListener primaryListener = mListenerC;
                if (primaryListener == null) {
                    primaryListener = new TechVideoPrimaryListener();
                    mListenerC = primaryListener;
                }
                // setValue returns this for a non-null model, so the same listener instance is
                // reinstalled on the view across model changes.
                viewModelClickListener = primaryListener.setValue(viewModel);
                TechVideoSecondaryListener secondaryListener = mListenerA;
                if (secondaryListener == null) {
                    secondaryListener = new TechVideoSecondaryListener();
                    mListenerA = secondaryListener;
                }
                viewModelClickListener2 = secondaryListener.setValue(viewModel);
                TechVideoActionListener actionListener = mListenerB;
                if (actionListener == null) {
                    actionListener = new TechVideoActionListener();
                    mListenerB = actionListener;
                }
                viewModelClickListener3 = actionListener.setValue(viewModel);
            } else {
                // This branch is also reached for a pure field change, but then 0x18 is clear and
                // these nulls are never applied to the views.
                viewModelClickListener = null;
                viewModelClickListener2 = null;
                viewModelClickListener3 = null;
            }
            // 0x19 means title, view model or invalidate all. The same pattern applies to 0x1a for
            // the subtitle and 0x1c for the label.
            if ((dirtyFlags & 0x19L) != 0) {
                ObservableField<String> viewModelTitle2;
                if (viewModel != null) {
                    // The title slot reads equipmentText, the subtitle slot reads levelText and
                    // the label slot reads hotText.
                    viewModelTitle2 = viewModel.equipmentText;
                } else {
                    viewModelTitle2 = null;
                }
                // updateRegistration points local id 0 at the current observable and drops the
                // previous one when the model or field object has changed; with null it only
                // unregisters.
                updateRegistration(0, viewModelTitle2);
                if (viewModelTitle2 != null) {
                    viewModelTitle = viewModelTitle2.get();
                } else {
                    viewModelTitle = null;
                }
            } else {
                viewModelTitle = null;
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                ObservableField<String> viewModelSubtitle2;
                if (viewModel != null) {
                    viewModelSubtitle2 = viewModel.levelText;
                } else {
                    viewModelSubtitle2 = null;
                }
                updateRegistration(1, viewModelSubtitle2);
                if (viewModelSubtitle2 != null) {
                    viewModelSubtitle = viewModelSubtitle2.get();
                } else {
                    viewModelSubtitle = null;
                }
            } else {
                viewModelSubtitle = null;
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                ObservableField<String> viewModelLabel2;
                if (viewModel != null) {
                    viewModelLabel2 = viewModel.hotText;
                } else {
                    viewModelLabel2 = null;
                }
                updateRegistration(2, viewModelLabel2);
                if (viewModelLabel2 != null) {
                    // Unlike title and subtitle, viewModelLabel gets no else assignment here; its
                    // null initializer covers the cases where the label is not read.
                    viewModelLabel = viewModelLabel2.get();
                }
            }
        } else {
            viewModelLabel = null;
            viewModelClickListener = null;
            viewModelClickListener2 = null;
            viewModelTitle = null;
            viewModelSubtitle = null;
            viewModelClickListener3 = null;
        }
        // A null model passes null listeners, which clears the click handlers.
        if ((0x18L & dirtyFlags) != 0) {
            // Passes with only field changes skip this block, so a text update never touches the
            // click handlers.
            this.primaryView.setOnClickListener(viewModelClickListener);
            this.secondaryView.setOnClickListener(viewModelClickListener2);
            this.tertiaryView.setOnClickListener(viewModelClickListener3);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // The label goes to the first view, so the bit groups line up with different views
            // than the field order suggests.
            TextViewBindingAdapter.setText(this.primaryView, viewModelLabel);
        }
        // Title text goes to the second view. Example: a change to the title observable sets 0x1;
        // 0x1 & 0x19 is nonzero while 0x1 & 0x1c and 0x1 & 0x1a are zero, so only this view is
        // rewritten.
        if ((0x19L & dirtyFlags) != 0) {
            // TextViewBindingAdapter.setText skips the call when the text is unchanged, and a null
            // string leaves the view empty.
            TextViewBindingAdapter.setText(this.secondaryView, viewModelTitle);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // Subtitle text goes to the third view, the one whose click opens the level popup.
            TextViewBindingAdapter.setText(this.tertiaryView, viewModelSubtitle);
        }
    }

    /**
     * Despite the name, this listener sits on the third view and forwards to onSubtitleClick.
     */
    public static class TechVideoActionListener implements View.OnClickListener {
        /**
         * Held between passes; setValue replaces it whenever the model changes or a full rebind
         * runs.
         */
        private TechVideoViewModel value;
        public TechVideoActionListener setValue(TechVideoViewModel value) {
            this.value = value;
            // Returning null for a null model lets the caller clear the view's handler, instead of
            // installing one with no target.
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // A click on the third view calls showLevelPopup with the clicked view.
            this.value.showLevelPopup(arg0);
        }
    }
    /**
     * Sits on the first view and forwards to onLabelClick; a null from setValue leaves the view
     * without a listener.
     */
    public static class TechVideoPrimaryListener implements View.OnClickListener {
        private TechVideoViewModel value;
        public TechVideoPrimaryListener setValue(TechVideoViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // A click on the first view calls showHotPopup.
            this.value.showHotPopup(arg0);
        }
    }
    /**
     * Sits on the second view and forwards to onTitleClick.
     */
    public static class TechVideoSecondaryListener implements View.OnClickListener {
        private TechVideoViewModel value;
        public TechVideoSecondaryListener setValue(TechVideoViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // A click on the second view calls showEquipmentPopup.
            this.value.showEquipmentPopup(arg0);
        }
    }
}
