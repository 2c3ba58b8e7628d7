/*
 * Binds a track-history row to an ArticleTracksItemViewModel. Its five ObservableField<String>
 * members maxSpeed, distance, date, totalTime and skiCount sit in observable slots 0 and 2 to 5,
 * and the view model itself is in slot 1. Field callbacks and setViewModel only OR bits into
 * mDirtyFlags. For each field, executeBindings rereads and reregisters it and updates its TextView
 * only when that field's bit, the view-model bit 0x2 or the full-rebind bit 0x40 is set. Some of
 * the row's views come from ChooseItemBinding and the rest are private fields here.
 */
package com.renrilio.mediacomponent.databinding;

import android.view.View;

import com.renrilio.mediacomponent.BR;
import com.renrilio.mediacomponent.R;

/**
 * Binds one track row: five strings from an ArticleTracksItemViewModel go to five TextViews, each
 * guarded by its own dirty bit plus the viewModel bit.
 */
public class TrackItemBinding extends ChooseItemBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // These five ids get view slots 6 to 10 and are passed to the superclass together with
        // slot 1; slots 0 and 2 to 5 become this class's own views.
        sViewsWithIds.put(R.id.opreta_layout, 6);
        sViewsWithIds.put(R.id.delete_button, 7);
        sViewsWithIds.put(R.id.tracks_layout, 8);
        sViewsWithIds.put(R.id.right, 9);
        sViewsWithIds.put(R.id.left, 10);
    }
    // views
    private final android.widget.RelativeLayout rootLayout;
    private final android.widget.TextView nameText;
    private final android.widget.TextView subtitleText;
    private final android.widget.TextView timeText;
    private final android.widget.TextView tagText;

    public TrackItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 11 view slots in all: 0 to 5 come from the layout's binding tags and 6 to 10 from the
        // ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private TrackItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 observable slots: maxSpeed, the view model, distance, date, totalTime and skiCount,
        // matching the onFieldChange cases.
        super(bindingComponent, root, 6
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[8]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameText = (android.widget.TextView) bindings[2];
        this.nameText.setTag(null);
        this.subtitleText = (android.widget.TextView) bindings[3];
        this.subtitleText.setTag(null);
        this.timeText = (android.widget.TextView) bindings[4];
        this.timeText.setTag(null);
        this.tagText = (android.widget.TextView) bindings[5];
        this.tagText.setTag(null);
        // labelText is declared in the superclass but written by executeBindings here, so its tag
        // is cleared along with the others.
        this.labelText.setTag(null);
        setRootTag(root);
        // Sets 0x40 and schedules the first pass, which fills every TextView.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 lies inside every mask executeBindings tests (0x7f, 0x43, 0x46, 0x4a, 0x52,
                // 0x62), so each field is reread and each view rewritten.
                mDirtyFlags = 0x40L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only BR.tracksHistoryViewModel is accepted; other ids return false, and the wrong type
        // for that id fails the cast.
        if (BR.tracksHistoryViewModel == variableId) {
            setViewModel((com.renrilio.mediacomponent.viewmodel.ArticleTracksItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@androidx.annotation.Nullable com.renrilio.mediacomponent.viewmodel.ArticleTracksItemViewModel ViewModel) {
        // Slot 1 watches the view model itself; registering a new one drops the old registration,
        // and null leaves the slot empty.
        updateRegistration(1, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.tracksHistoryViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case sets one bit: slot 0 (maxSpeed) 0x1, 1 (view model) 0x2, 2 (distance) 0x4, 3
        // (date) 0x8, 4 (totalTime) 0x10, 5 (skiCount) 0x20.
        switch (localFieldId) {
            case 0 :
                return setNameField((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModel((com.renrilio.mediacomponent.viewmodel.ArticleTracksItemViewModel) object, fieldId);
            case 2 :
                return setTitleField((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return setTimeField((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return setSummaryField((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return setCountField((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.renrilio.mediacomponent.viewmodel.ArticleTracksItemViewModel viewModel, int fieldId) {
        // Only BR._all is acted on; other property ids from the view model return false and cause
        // no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean setNameField(androidx.databinding.ObservableField<java.lang.String> NameField, int fieldId) {
        // Bit 0x1 for slot 0, viewModel.maxSpeed, whose set reports the change with BR._all.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean setTitleField(androidx.databinding.ObservableField<java.lang.String> TitleField, int fieldId) {
        // Bit 0x4 for slot 2, viewModel.distance.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean setSummaryField(androidx.databinding.ObservableField<java.lang.String> SummaryField, int fieldId) {
        // Bit 0x10 for slot 4, viewModel.totalTime.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean setTimeField(androidx.databinding.ObservableField<java.lang.String> TimeField, int fieldId) {
        // Bit 0x8 for slot 3, viewModel.date.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean setCountField(androidx.databinding.ObservableField<java.lang.String> CountField, int fieldId) {
        // Bit 0x20 for slot 5, viewModel.skiCount.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so bits set while this pass runs survive for the
            // next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String subtitle = null;
        com.renrilio.mediacomponent.viewmodel.ArticleTracksItemViewModel viewModel = this.viewModel;
        java.lang.String title = null;
        java.lang.String time = null;
        java.lang.String activity = null;
        java.lang.String value = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelMaxSpeed = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelDistance = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelDate = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTotalTime = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelSkiCount = null;

        // 0x7f is the union of all seven bits; each block below then tests its own field bit plus
        // 0x2 and 0x40.
        if ((dirtyFlags & 0x7fL) != 0) {

            // 0x43 = maxSpeed 0x1 + view model 0x2 + full 0x40. For example, if only distance
            // changed, dirty is 0x4: this block is skipped, the 0x46 block runs and only labelText
            // is rewritten.
            if ((dirtyFlags & 0x43L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.maxSpeed
                        viewModelMaxSpeed = viewModel.maxSpeed;
                    }
                    // Moves slot 0 onto the current maxSpeed field; a null field leaves the slot
                    // unregistered and value null.
                    updateRegistration(0, viewModelMaxSpeed);


                    if (viewModelMaxSpeed != null) {
                        // read viewModel.maxSpeed.get()
                        value = viewModelMaxSpeed.get();
                    }
            }
            // 0x46 is distance, view model or full rebind; the result goes to labelText.
            if ((dirtyFlags & 0x46L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.distance
                        viewModelDistance = viewModel.distance;
                    }
                    updateRegistration(2, viewModelDistance);


                    if (viewModelDistance != null) {
                        // read viewModel.distance.get()
                        title = viewModelDistance.get();
                    }
            }
            // 0x4a is date, view model or full rebind; the result goes to nameText.
            if ((dirtyFlags & 0x4aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.date
                        viewModelDate = viewModel.date;
                    }
                    updateRegistration(3, viewModelDate);


                    if (viewModelDate != null) {
                        // read viewModel.date.get()
                        time = viewModelDate.get();
                    }
            }
            // 0x52 is totalTime, view model or full rebind; the result goes to timeText.
            if ((dirtyFlags & 0x52L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.totalTime
                        viewModelTotalTime = viewModel.totalTime;
                    }
                    updateRegistration(4, viewModelTotalTime);


                    if (viewModelTotalTime != null) {
                        // read viewModel.totalTime.get()
                        activity = viewModelTotalTime.get();
                    }
            }
            // 0x62 is skiCount, view model or full rebind; the result goes to subtitleText.
            if ((dirtyFlags & 0x62L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.skiCount
                        viewModelSkiCount = viewModel.skiCount;
                    }
                    updateRegistration(5, viewModelSkiCount);


                    if (viewModelSkiCount != null) {
                        // read viewModel.skiCount.get()
                        subtitle = viewModelSkiCount.get();
                    }
            }
        }
        // Each view is written under the same mask that read its field, so a skipped field never
        // overwrites its view with the still-null local.
        if ((dirtyFlags & 0x4aL) != 0) {

            // nameText shows the date string.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, time);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            // subtitleText shows skiCount.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, subtitle);
        }
        if ((dirtyFlags & 0x52L) != 0) {

            // timeText shows totalTime.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, activity);
        }
        if ((dirtyFlags & 0x43L) != 0) {

            // tagText shows maxSpeed.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tagText, value);
        }
        if ((dirtyFlags & 0x46L) != 0) {

            // labelText shows distance.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelText, title);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.maxSpeed
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): viewModel.distance
        flag 3 (0x8L): viewModel.date
        flag 4 (0x10L): viewModel.totalTime
        flag 5 (0x20L): viewModel.skiCount
        flag 6 (0x40L): null
    flag mapping end*/
}
