/*
 * Concrete binding that shows the title and data of the view model's selected item. Views are
 * resolved once from the inflated tree into a seven-slot array. A bit mask records what changed,
 * and setting the view model or changing selectedItem marks a bit and requests a rebind.
 * executeBindings then takes the mask, re-observes selectedItem and writes both strings.
 */
package com.renrilio.trackscomponent.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.renrilio.trackscomponent.BR;
import com.renrilio.trackscomponent.R;
import com.renrilio.trackscomponent.viewmodel.TracksDataChoiceViewModel;

public class TracksSummaryBinding extends TracksDataChoiceBinding   {

    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to their slots in the bindings array. Slots 0 to 2 hold the root and the two
     * bound text views, which are not resolved through this map.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_view, 3);
        sViewsWithIds.put(R.id.common_toolbar, 4);
        sViewsWithIds.put(R.id.max_summary, 5);
        sViewsWithIds.put(R.id.date_list, 6);
    }
    // views
    private final LinearLayout rootLayout;
    /**
     * The mask bits are 0x1 for a selectedItem change, 0x2 for a new view model and 0x4 for a full
     * invalidation. The starting value of -1 reports pending bindings until the first pass clears
     * it.
     */
    private long dirtyFlags = -1L;
    public TracksSummaryBinding(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 7, sIncludes, sViewsWithIds));
    }
    private TracksSummaryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is one local field slot, used for selectedItem; array slot 1 becomes valueText and
        // slot 2 becomes titleText.
        super(bindingComponent, root, 1
                , (Toolbar) bindings[4]
                , (RecyclerView) bindings[6]
                , (TextView) bindings[1]
                , (LinearLayout) bindings[5]
                , (TextView) bindings[2]
                , (View) bindings[3]
        );
        this.valueText.setTag(null);
        this.titleText.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the mask to 0x4 and schedules the first binding pass.
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 4;
        }
        requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDataField((ObservableField<com.renrilio.trackscomponent.model.TracksSummaryItemData>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDataField(ObservableField<com.renrilio.trackscomponent.model.TracksSummaryItemData> object, int fieldId) {
        // Only whole-object changes (BR._all, which ObservableField.set reports) mark bit 0x1, and
        // returning true asks the base class to rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Any variable id other than dataChoiceViewModel is refused by returning false, and the
        // binding is left unchanged.
        if (BR.dataChoiceViewModel == variableId) {
            setViewModel((TracksDataChoiceViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
    @Override
    public void setViewModel(TracksDataChoiceViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        // Notifies observers of this binding, then schedules executeBindings.
        notifyPropertyChanged(BR.dataChoiceViewModel);
        super.requestRebind();
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is read and cleared in one locked step, so a change that arrives during
            // binding sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.renrilio.trackscomponent.viewmodel.TracksDataChoiceViewModel viewModel = this.viewModel;
        java.lang.String dataTitle = null;
        java.lang.String dataData = null;
        androidx.databinding.ObservableField<com.renrilio.trackscomponent.model.TracksSummaryItemData> data = null;
        com.renrilio.trackscomponent.model.TracksSummaryItemData dataGet = null;

        // The 0x7 mask covers all three bits, so any change rereads the whole chain; for example,
        // after setViewModel alone the mask is 0x2, and 0x2 & 0x7 = 2 triggers the read.
        if ((dirtyFlags & 0x7L) != 0) {
            if (viewModel != null) {
                // read viewModel.selectedItem
                data = viewModel.selectedItem;
            }
            // Moves the listener on local slot 0 to the current selectedItem field; when the view
            // model is null, data is null and the previously observed field stops being watched.
            updateRegistration(0, data);
            if (data != null) {
                // read viewModel.selectedItem.get()
                dataGet = data.get();
            }
            // A null view model, field or item leaves both strings null, and those nulls are still
            // passed to the text views below.
            if (dataGet != null) {
                // read viewModel.selectedItem.get().data
                dataData = dataGet.getData();
                // read viewModel.selectedItem.get().title
                dataTitle = dataGet.getTitle();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.valueText, dataData);
            TextViewBindingAdapter.setText(this.titleText, dataTitle);
        }
    }
}
