/*
 * Keeps one summary row in sync with a RecordSummaryItemViewModel through a bitmask of dirty
 * flags. Observable-field callbacks and setViewModel only set bits under the lock and ask for a
 * rebind. executeBindings later takes and clears the mask, reads only the model fields whose bits
 * are set, re-registers listeners on them, and writes the matching text views and container
 * visibility. The constructor maps the views once, clears their tags and marks everything dirty,
 * so the first pass always writes every view.
 */
package com.renrilio.trackscomponent.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.renrilio.trackscomponent.BR;
import com.renrilio.trackscomponent.R;
import com.renrilio.trackscomponent.viewmodel.RecordSummaryItemViewModel;

/**
 * Binds one summary row from a RecordSummaryItemViewModel: title, subtitle, value and unit go to
 * four text views, and the icon picks which of two containers is shown.
 */
public class CalendarDetailItemBindingImpl extends StatsBaseBinding  {

    /**
     * No included layouts are mapped, so mapBindings gets null here.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Only the icon gets an id-based slot (7); indexes 0 to 6 are filled from tagged views, so
        // the array size passed to mapBindings must stay at 8.
        sViewsWithIds.put(R.id.icon, 7);
    }
    // views
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final FrameLayout iconFrame;
    @NonNull
    private final RelativeLayout contentLayout;
    // 设置脏标志位
    private long pendingFlags = -1L;

    /**
     * Expects the inflated row root and hands the mapped view array to the private constructor,
     * which does the casting.
     */
    public CalendarDetailItemBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns views by slot index; the casts below
        // depend on the layout keeping those slots.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    /**
     * Slots 0 to 2 hold the root, icon frame and content layout kept here; slots 3 to 7 are passed
     * to the superclass constructor.
     */
    private CalendarDetailItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five local fields are watched: the view model plus its subtitle, unit, value and title
        // fields, matching localFieldId 0 to 4 in onFieldChange.
        super(bindingComponent, root, 5
                , (ImageView) bindings[7]
                , (TextView) bindings[6]
                , (TextView) bindings[5]
                , (TextView) bindings[3]
                , (TextView) bindings[4]
        );
        this.rootLayout = (RelativeLayout) bindings[0];
        // The tag that mapBindings used to find each view is cleared once the view is held in a
        // field.
        this.rootLayout.setTag(null);
        this.iconFrame = (FrameLayout) bindings[1];
        this.iconFrame.setTag(null);
        this.contentLayout = (RelativeLayout) bindings[2];
        this.contentLayout.setTag(null);
        this.distanceText.setTag(null);
        this.durationText.setTag(null);
        this.speedText.setTag(null);
        this.altitudeText.setTag(null);
        // Stores this binding on the root view so the binding can be looked up from that view
        // later.
        setRootTag(root);
        // Starts with every bit dirty so the first executeBindings writes all views.
        invalidateAll();
    }

    /**
     * Overwrites any pending bits rather than OR-ing into them; nothing is lost because the one
     * bit left reaches every section.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x20 is the invalidate-all bit; every section mask in executeBindings includes
            // it, so setting it alone refreshes all views.
            pendingFlags = 32L;
        }
        // The rebind is scheduled, not run here, so several invalidations before the next frame
        // lead to a single executeBindings pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit, including the initial -1, means views are stale.
            if (pendingFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // 数据更新
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each local field id maps to one dirty bit: 0 to 0x1, 1 to 0x2, 2 to 0x4, 3 to 0x8, 4 to
        // 0x10.
        switch (localFieldId) {
            // Each handler returns true only for BR._all, and a true result makes the framework
            // schedule a rebind.
            case 0 :
                return onViewModelChanged((RecordSummaryItemViewModel) object, fieldId);
            case 1 :
                return onSubtitleChanged((ObservableField<String>) object, fieldId);
            case 2 :
                return onUnitChanged((ObservableField<String>) object, fieldId);
            case 3 :
                return onValueChanged((ObservableField<String>) object, fieldId);
            case 4 :
                return onTitleChanged((ObservableField<String>) object, fieldId);
        }
        // Any id outside 0 to 4 belongs to no registration made here, so it is ignored.
        return false;
    }
    /**
     * The model object is registered in slot 0 by setViewModel, so a whole-model notification
     * lands here and sets 0x1, which every section mask contains.
     */
    private boolean onViewModelChanged(RecordSummaryItemViewModel ViewModel, int fieldId) {
        // Only a whole-object change marks the row dirty; a change reported with a specific field
        // id returns false and triggers no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                pendingFlags |= (long) 1L;
            }
            return true;
        }
        return false;
    }
    /**
     * The title bit 0x10 is tested only by mask 0x31, so a title change re-reads the date field
     * and rewrites distanceText alone.
     */
    private boolean onTitleChanged(ObservableField<String> object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                pendingFlags |= (long) 16L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 belongs only to mask 0x29, so a value change refreshes speedText and nothing else.
     */
    private boolean onValueChanged(ObservableField<String> object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                pendingFlags |= (long) 8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 belongs only to mask 0x25, so a unit change refreshes altitudeText and nothing else.
     */
    private boolean onUnitChanged(ObservableField<String> object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                pendingFlags |= (long) 4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 belongs only to mask 0x23, so a subtitle change refreshes durationText and nothing
     * else.
     */
    private boolean onSubtitleChanged(ObservableField<String> object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                pendingFlags |= (long) 2L;
            }
            return true;
        }
        return false;
    }

    // 更新 UI
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are taken and cleared under the lock so a change arriving during the view
            // writes sets fresh bits and gets its own pass.
            dirtyFlags = pendingFlags;
            pendingFlags = 0;
        }
        // These defaults are never written to views on their own: each one is set inside the
        // masked section whose mask also guards its view write.
        int viewModelVisible0 = 0;
        int viewModelVisible1 = 0;
        androidx.databinding.ObservableField<java.lang.String> viewModelSubtitle = null;
        java.lang.String viewModelSubtitleGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelValue = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTitle = null;
        java.lang.String viewModelTitleGet = null;
        // The model is read once per pass. setViewModel stores it before setting bit 0x1, so a
        // pass started by that bit sees the new model.
        RecordSummaryItemViewModel viewModel = this.viewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelUnit = null;
        java.lang.String viewModelValueGet = null;
        java.lang.String viewModelUnitGet = null;
        boolean viewModelIconJavaLangObjectNull = false;
        java.lang.Object viewModelIcon = null;

        // 0x3f covers bits 0 to 5; with none of them set, no model value is read.
        if ((dirtyFlags & 0x3fL) != 0) {
            // 0x23 is view model, subtitle, or invalidate-all; a new view model re-reads every
            // field because each mask includes 0x1.
            if ((dirtyFlags & 0x23L) != 0) {
                // With a null model every field stays null, the slot 1 listener is dropped and
                // durationText is set to null.
                if (viewModel != null) {
                    // read viewModel.detailTitle
                    viewModelSubtitle = viewModel.detailTitle;
                }
                // Re-registering moves the listener to the current subtitle field, or drops it
                // when the field is null.
                updateRegistration(1, viewModelSubtitle);

                if (viewModelSubtitle != null) {
                    viewModelSubtitleGet = viewModelSubtitle.get();
                }
            }

            // Worked example: a new model sets 0x1, and 0x1 & 0x21 is nonzero, so the icon is
            // checked again and both containers get new visibility even if no text field changed.
            if ((dirtyFlags & 0x21L) != 0) {
                if (viewModel != null) {
                    // read viewModel.icon
                    viewModelIcon = viewModel.icon;
                }


                // icon is read as a plain field with no registration slot, so a new icon value
                // reaches the views only when bit 0x1 or 0x20 is set.
                viewModelIconJavaLangObjectNull = (viewModelIcon) == (null);
                if((dirtyFlags & 0x21L) != 0) {
                    if(viewModelIconJavaLangObjectNull) {
                            // Bits 0x40 to 0x200 record the icon null-check branch only inside
                            // this pass; they are never stored back to pendingFlags.
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                    }
                }
                // With an icon the content layout shows and the icon frame hides; with no icon the
                // reverse, so exactly one is visible.
                viewModelVisible0 = ((viewModelIconJavaLangObjectNull) ? (View.GONE) : (View.VISIBLE));
                viewModelVisible1 = ((viewModelIconJavaLangObjectNull) ? (View.VISIBLE) : (View.GONE));
            }

            if ((dirtyFlags & 0x25L) != 0) {
                if (viewModel != null) {
                    // read viewModel.location
                    viewModelUnit = viewModel.location;
                }
                // Slot 2 follows the location field; its changes come back as localFieldId 2 and
                // set 0x4.
                updateRegistration(2, viewModelUnit);

                if (viewModelUnit != null) {
                    viewModelUnitGet = viewModelUnit.get();
                }
            }

            if ((dirtyFlags & 0x29L) != 0) {
                if (viewModel != null) {
                    // read viewModel.distance
                    viewModelValue = viewModel.distance;
                }
                // Slot 3 follows the distance field and sets 0x8 when it changes.
                updateRegistration(3, viewModelValue);

                if (viewModelValue != null) {
                    viewModelValueGet = viewModelValue.get();
                }
            }

            if ((dirtyFlags & 0x31L) != 0) {
                if (viewModel != null) {
                    // read viewModel.date
                    viewModelTitle = viewModel.date;
                }
                // Slot 4 follows the date field and sets 0x10 when it changes.
                updateRegistration(4, viewModelTitle);

                if (viewModelTitle != null) {
                    viewModelTitleGet = viewModelTitle.get();
                }
            }
        }

        // Visibility is written only when the model or a full invalidation is dirty, since no
        // text-field bit falls inside mask 0x21.
        if ((dirtyFlags & 0x21L) != 0) {
            this.iconFrame.setVisibility(viewModelVisible1);
            this.contentLayout.setVisibility(viewModelVisible0);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // Title goes to distanceText, subtitle to durationText, value to speedText and unit to
            // altitudeText; the view names do not match the fields they show.
            TextViewBindingAdapter.setText(this.distanceText, viewModelTitleGet);
        }
        if ((dirtyFlags & 0x23L) != 0) {
            TextViewBindingAdapter.setText(this.durationText, viewModelSubtitleGet);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            TextViewBindingAdapter.setText(this.speedText, viewModelValueGet);
        }
        if ((dirtyFlags & 0x25L) != 0) {
            TextViewBindingAdapter.setText(this.altitudeText, viewModelUnitGet);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.detailTitle
        flag 2 (0x4L): viewModel.location
        flag 3 (0x8L): viewModel.distance
        flag 4 (0x10L): viewModel.date
        flag 5 (0x20L): invalidate all
        flag 6 (0x40L): viewModel.icon != null
        flag 7 (0x80L): viewModel.icon == null
        flag 8 (0x100L): viewModel.icon != null
        flag 9 (0x200L): viewModel.icon == null
    flag mapping end
    */
    @Override
    public void setViewModel(@Nullable RecordSummaryItemViewModel ViewModel) {
        // Listening must move to the new model before it is stored, so changes from the old model
        // stop marking this row dirty.
        updateRegistration(0, ViewModel);
        // This is the superclass field that executeBindings reads at the start of each pass.
        this.viewModel = ViewModel;
        synchronized(this) {
            pendingFlags |= 0x1L;
        }
        // Observers of the binding itself are told that its itemViewModel variable changed.
        notifyPropertyChanged(BR.itemViewModel);
        super.requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.itemViewModel is accepted; any other id returns false and leaves state
        // untouched.
        if (BR.itemViewModel == variableId) {
            // A variable of another type makes this cast throw ClassCastException, while null is
            // passed through to setViewModel.
            setViewModel((RecordSummaryItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

}
