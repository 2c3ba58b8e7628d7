/*
 * Binds a ski record summary view model to a list row, filling text views from the model's
 * observable string fields and using its selected flag to fade the text colors and show one image.
 * Each observable field gets its own observed slot, and a change to it sets one bit in mDirtyFlags
 * through onFieldChange. A new view model or invalidateAll also sets a bit and asks for a rebind.
 * executeBindings then takes and clears the bits under the lock and writes only the views whose
 * mask matches. The constructor ends with invalidateAll, so the first pass fills every view.
 */
package com.renrilio.trackscomponent.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.renrilio.trackscomponent.BR;
import com.renrilio.trackscomponent.R;
import com.renrilio.trackscomponent.viewmodel.SkiRecordSummaryViewModel;

/**
 * Bits of mDirtyFlags: 0x1 means the view model was replaced, and 0x2 through 0x80 mean the fields
 * in slots 1 to 7 changed, in this order: skiDate, distance, selected, totalTime, locationName,
 * skiCount, maxSpeed. 0x100 means a full invalidation.
 */
public class ItemInfoBinding extends ViewModelLinearBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that carry no binding expression are found by id, and their indices are set here:
     * R.id.right lands at 14 and R.id.left at 15.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.right, 14);
        sViewsWithIds.put(R.id.left, 15);
    }
    private final FrameLayout mboundView0;
    private final TextView mboundView10;
    private final TextView mboundView11;
    private final ImageView mboundView12;
    private final ImageView mboundView13;
    private final TextView mboundView2;
    private final TextView mboundView3;
    private final TextView mboundView4;
    private final TextView mboundView5;
    private final TextView mboundView6;
    private final TextView mboundView7;
    private final TextView mboundView8;
    private final TextView mboundView9;

    public ItemInfoBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks root and fills a 16-entry array. Indices 0 to 13 come from the
        // layout's binding tags and 14 and 15 come from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ItemInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 8 is the number of observed slots, matching slots 0 to 7 used by updateRegistration and
        // onFieldChange. The superclass gets the left layout, the right layout and the title label
        // from indices 15, 14 and 1.
        super(bindingComponent, root, 8
            , (LinearLayout) bindings[15]
            , (LinearLayout) bindings[14]
            , (TextView) bindings[1]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        // Each view's binding tag is cleared once the view has been captured into its field.
        this.mboundView0.setTag(null);
        this.mboundView10 = (TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (ImageView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (ImageView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.titleLabel.setTag(null);
        setRootTag(root);
        // Sets bit 0x100, which is in every mask tested by executeBindings, so the first pass
        // reads and writes everything.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, since 0x100 already matches every mask and other
                // bits would add nothing until the next pass.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only the summaryViewModel id is accepted; any other id returns false so the caller can
        // tell this layout has no such variable.
        if (BR.summaryViewModel == variableId) {
            setViewModel((SkiRecordSummaryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(SkiRecordSummaryViewModel ViewModel) {
        // Slot 0 observes the view model object itself, so its BR._all notifications reach
        // onChangeViewModel.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is part of every field mask (0x103, 0x105, 0x109 and so on). A new view
            // model therefore re-reads all seven fields and re-registers slots 1 to 7 against the
            // new model's fields.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.summaryViewModel);
        // requestRebind schedules executeBindings instead of running it at once, so several setter
        // calls in a row collapse into one pass.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot number picks the handler and each handler sets one bit. The cast matches what
        // executeBindings registered for that slot; for example, slot 3 is the Boolean selected
        // field.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((SkiRecordSummaryViewModel) object, fieldId);
            case 1 :
                return onChangeSkiDate((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeDistance((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeSelected((ObservableField<Boolean>) object, fieldId);
            case 4 :
                return onChangeTotalTime((ObservableField<String>) object, fieldId);
            case 5 :
                return onChangeLocationName((ObservableField<String>) object, fieldId);
            case 6 :
                return onChangeSkiCount((ObservableField<String>) object, fieldId);
            case 7 :
                return onChangeMaxSpeed((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(SkiRecordSummaryViewModel ViewModel, int fieldId) {
        // ObservableField reports its changes with BR._all, so only that id marks the bit.
        // Property-specific ids are ignored and return false, which causes no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSkiDate(ObservableField<String> SkiDate, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDistance(ObservableField<String> Distance, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 drives every text color and the visibility of the image at index 13, because the
     * 0x109 block derives them all from this one value.
     */
    private boolean onChangeSelected(ObservableField<Boolean> Selected, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTotalTime(ObservableField<String> TotalTime, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLocationName(ObservableField<String> LocationName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSkiCount(ObservableField<String> SkiCount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMaxSpeed(ObservableField<String> MaxSpeed, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock. A field change that arrives while the
        // views are being written then sets a fresh bit and triggers another pass rather than
        // being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelLocationNameGet = null;
        boolean viewModelSelectedGet = false;
        SkiRecordSummaryViewModel viewModel = this.mViewModel;
        // This starts at 0, which is View.VISIBLE, so the image at index 12 stays visible unless
        // isCoros returns false.
        int viewModelCorosViewVISIBLEViewGONE = 0;
        int viewModelSelectedViewVISIBLEViewGONE = 0;
        String viewModelSkiDateGet = null;
        String viewModelSkiCountGet = null;
        String viewModelTotalTimeGet = null;
        String viewModelMaxSpeedGet = null;
        String viewModelDistanceGet = null;
        int mboundView2TextColor = 0;
        int mboundView3TextColor = 0;
        int mboundView4TextColor = 0;
        int mboundView5TextColor = 0;
        int mboundView6TextColor = 0;
        int mboundView7TextColor = 0;
        int mboundView8TextColor = 0;
        int mboundView9TextColor = 0;
        int mboundView11TextColor = 0;
        int typeTextColor = 0;

        // 0x1ff is the union of all nine bits; when none is set, nothing is read.
        if ((dirtyFlags & 0x1ffL) != 0) {

            // 0x103 is a full invalidation, a new view model, or a skiDate change. For example,
            // skiDate.set(...) sets only 0x2, so this block and the matching text write run while
            // distance, selected and the rest are skipped.
            if ((dirtyFlags & 0x103L) != 0) {
                    ObservableField<String> viewModelSkiDate = null;
                    if (viewModel != null) {
                        viewModelSkiDate = viewModel.skiDate;
                    }
                    // This is called even with null, so slot 1 stops following the previous
                    // model's field when the new model has none.
                    updateRegistration(1, viewModelSkiDate);

                    if (viewModelSkiDate != null) {
                        // A null view model or null field leaves the text null.
                        viewModelSkiDateGet = viewModelSkiDate.get();
                    }
            }
            if ((dirtyFlags & 0x105L) != 0) {
                    ObservableField<String> viewModelDistance = null;
                    if (viewModel != null) {
                        viewModelDistance = viewModel.distance;
                    }
                    updateRegistration(2, viewModelDistance);

                    if (viewModelDistance != null) {
                        viewModelDistanceGet = viewModelDistance.get();
                    }
            }
            if ((dirtyFlags & 0x109L) != 0) {
                    ObservableField<Boolean> viewModelSelected = null;
                    if (viewModel != null) {
                        viewModelSelected = viewModel.selected;
                    }
                    updateRegistration(3, viewModelSelected);

                    // safeUnbox turns a missing field or a null value into false. A row with no
                    // view model is therefore drawn unselected: black or grey hint text, and the
                    // image at index 13 gone.
                    viewModelSelectedGet = ViewDataBinding.safeUnbox(viewModelSelected != null ? viewModelSelected.get() : null);
                if((dirtyFlags & 0x109L) != 0) {
                    if(viewModelSelectedGet) {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x4000L;
                            dirtyFlags |= 0x10000L;
                            dirtyFlags |= 0x40000L;
                            dirtyFlags |= 0x100000L;
                            dirtyFlags |= 0x400000L;
                            dirtyFlags |= 0x1000000L;
                            dirtyFlags |= 0x4000000L;
                            dirtyFlags |= 0x10000000L;
                            dirtyFlags |= 0x40000000L;
                            dirtyFlags |= 0x100000000L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x8000L;
                            dirtyFlags |= 0x20000L;
                            dirtyFlags |= 0x80000L;
                            dirtyFlags |= 0x200000L;
                            dirtyFlags |= 0x800000L;
                            dirtyFlags |= 0x2000000L;
                            dirtyFlags |= 0x8000000L;
                            dirtyFlags |= 0x20000000L;
                            dirtyFlags |= 0x80000000L;
                    }
                }

                    // selected rows are drawn faded
                    mboundView9TextColor = ViewDataBinding.getColorFromResource(mboundView9, viewModelSelectedGet ? R.color.common_translet40 : R.color.common_color_black);
                    // The title and text views 2, 4, 6, 8 and 9 switch between common_color_black
                    // and common_translet40. Views 3, 5, 7 and 11 switch between
                    // common_colorGreyHint and its 40 variant.
                    typeTextColor = ViewDataBinding.getColorFromResource(titleLabel, viewModelSelectedGet ? R.color.common_translet40 : R.color.common_color_black);
                    mboundView4TextColor = viewModelSelectedGet ? ViewDataBinding.getColorFromResource(mboundView4, R.color.common_translet40) : ViewDataBinding.getColorFromResource(mboundView4, R.color.common_color_black);
                    mboundView2TextColor = ViewDataBinding.getColorFromResource(mboundView2, viewModelSelectedGet ? R.color.common_translet40 : R.color.common_color_black);
                    mboundView7TextColor = viewModelSelectedGet ? ViewDataBinding.getColorFromResource(mboundView7, R.color.common_colorGreyHint40) : ViewDataBinding.getColorFromResource(mboundView7, R.color.common_colorGreyHint);
                    mboundView5TextColor = ViewDataBinding.getColorFromResource(mboundView5, viewModelSelectedGet ? R.color.common_colorGreyHint40 : R.color.common_colorGreyHint);
                    mboundView3TextColor = ViewDataBinding.getColorFromResource(mboundView3, viewModelSelectedGet ? R.color.common_colorGreyHint40 : R.color.common_colorGreyHint);
                    mboundView8TextColor = ViewDataBinding.getColorFromResource(mboundView8, viewModelSelectedGet ? R.color.common_translet40 : R.color.common_color_black);
                    viewModelSelectedViewVISIBLEViewGONE = viewModelSelectedGet ? View.VISIBLE : View.GONE;
                    mboundView11TextColor = ViewDataBinding.getColorFromResource(mboundView11, viewModelSelectedGet ? R.color.common_colorGreyHint40 : R.color.common_colorGreyHint);
                    mboundView6TextColor = ViewDataBinding.getColorFromResource(mboundView6, viewModelSelectedGet ? R.color.common_translet40 : R.color.common_color_black);
            }
            if ((dirtyFlags & 0x101L) != 0) {
                    boolean viewModelCoros = false;
                    if (viewModel != null) {
                        // isCoros is a plain method, not an observable field. It is re-read only
                        // on a new view model or a full invalidation (mask 0x101), so a change in
                        // its result alone never redraws.
                        viewModelCoros = viewModel.isCoros();
                    }
                if((dirtyFlags & 0x101L) != 0) {
                    if(viewModelCoros) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                    // A null view model counts as false here, so the image at index 12 is hidden.
                    if (!viewModelCoros) {
                        viewModelCorosViewVISIBLEViewGONE = View.GONE;
                    }
            }
            if ((dirtyFlags & 0x111L) != 0) {
                    ObservableField<String> viewModelTotalTime = null;
                    if (viewModel != null) {
                        viewModelTotalTime = viewModel.totalTime;
                    }
                    updateRegistration(4, viewModelTotalTime);

                    if (viewModelTotalTime != null) {
                        viewModelTotalTimeGet = viewModelTotalTime.get();
                    }
            }
            if ((dirtyFlags & 0x121L) != 0) {
                    ObservableField<String> viewModelLocationName = null;
                    if (viewModel != null) {
                        viewModelLocationName = viewModel.locationName;
                    }
                    updateRegistration(5, viewModelLocationName);

                    if (viewModelLocationName != null) {
                        viewModelLocationNameGet = viewModelLocationName.get();
                    }
            }
            if ((dirtyFlags & 0x141L) != 0) {
                    ObservableField<String> viewModelSkiCount = null;
                    if (viewModel != null) {
                        viewModelSkiCount = viewModel.skiCount;
                    }
                    updateRegistration(6, viewModelSkiCount);

                    if (viewModelSkiCount != null) {
                        viewModelSkiCountGet = viewModelSkiCount.get();
                    }
            }
            if ((dirtyFlags & 0x181L) != 0) {
                    ObservableField<String> viewModelMaxSpeed = null;
                    if (viewModel != null) {
                        viewModelMaxSpeed = viewModel.maxSpeed;
                    }
                    updateRegistration(7, viewModelMaxSpeed);

                    if (viewModelMaxSpeed != null) {
                        viewModelMaxSpeedGet = viewModelMaxSpeed.get();
                    }
            }
        }
        // Views are written only after every value has been read. Each write repeats the mask of
        // its read block, so a view whose source was not re-read keeps its current text.
        if ((dirtyFlags & 0x121L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView10, viewModelLocationNameGet);
        }
        if ((dirtyFlags & 0x103L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView11, viewModelSkiDateGet);
        }
        // All selection-dependent colors and the image visibility are applied together under mask
        // 0x109, the same mask that computed them.
        if ((dirtyFlags & 0x109L) != 0) {
            this.mboundView11.setTextColor(mboundView11TextColor);
            this.mboundView13.setVisibility(viewModelSelectedViewVISIBLEViewGONE);
            this.mboundView2.setTextColor(mboundView2TextColor);
            this.mboundView3.setTextColor(mboundView3TextColor);
            this.mboundView4.setTextColor(mboundView4TextColor);
            this.mboundView5.setTextColor(mboundView5TextColor);
            this.mboundView6.setTextColor(mboundView6TextColor);
            this.mboundView7.setTextColor(mboundView7TextColor);
            this.mboundView8.setTextColor(mboundView8TextColor);
            this.mboundView9.setTextColor(mboundView9TextColor);
            this.titleLabel.setTextColor(typeTextColor);
        }
        if ((dirtyFlags & 0x101L) != 0) {
            this.mboundView12.setVisibility(viewModelCorosViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x141L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView4, viewModelSkiCountGet);
        }
        if ((dirtyFlags & 0x111L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView6, viewModelTotalTimeGet);
        }
        if ((dirtyFlags & 0x181L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView8, viewModelMaxSpeedGet);
        }
        if ((dirtyFlags & 0x105L) != 0) {
            // The distance string is shown in titleLabel, the view at index 1 handed to the
            // superclass.
            TextViewBindingAdapter.setText(this.titleLabel, viewModelDistanceGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
