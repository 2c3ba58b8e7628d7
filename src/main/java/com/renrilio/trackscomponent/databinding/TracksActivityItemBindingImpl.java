/*
 * Keeps one track-info row in sync with the four observable strings of its view model.
 * setViewModel and the five change handlers only OR bits into dirtyFlags and request a rebind.
 * executeBindings later swaps the flags out under the lock and re-reads only the fields whose bits
 * are set. It re-registers each ObservableField in its local slot and then pushes text and
 * visibility into the views. Registration slots 0 to 4, the switch in onFieldChange and the dirty
 * bits are paired, so changing one of them needs the same change in the other two.
 */
package com.renrilio.trackscomponent.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.renrilio.trackscomponent.BR;
import com.renrilio.trackscomponent.R;
import com.renrilio.trackscomponent.viewmodel.TracksActivityItemViewModel;

/**
 * Binds a track info item from a TracksActivityItemViewModel. Dirty bits: 1 = count field, 2 = view
 * model, 4 = name, 8 = buttonText, 16 = timeRange, 32 = full rebind.
 */
public class TracksActivityItemBindingImpl extends TracksActivityItemBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    
    /**
     * Linear container at bindings slot 4, whose visibility is always set opposite to
     * submitButton's.
     */
    private final LinearLayout containerLayout;
    /**
     * TextView at bindings slot 5 that shows the count string.
     */
    private final TextView titleView;
    /**
     * Starts as all ones so hasPendingBindings reports true until the constructor's invalidateAll
     * replaces it with 32.
     */
    private long dirtyFlags = -1L;

    static{
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The image view has an id but no binding expression, so it is only looked up by id and
        // sits in slot 6 of the bindings array.
        sViewsWithIds.put(R.id.image, 6);
    }

    public TracksActivityItemBindingImpl(DataBindingComponent bindingComponent, View view){
        // The 7 matches the slot count used by the private constructor (indices 0 to 6).
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, sIncludes, sViewsWithIds));
    }

    /**
     * Only BR._all marks the view model dirty. Any other property id returns false and causes no
     * rebind.
     */
    private boolean onChangeViewModel(TracksActivityItemViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    this.dirtyFlags |= 2L;
                }
            return true;
        }
        return false;
    }

    
    /**
     * Local field 3 is the view model's buttonText field. It sets bit 8, which drives the button
     * text and both visibility swaps.
     */
    private boolean onChangeDescription(ObservableField<String> Description, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    this.dirtyFlags |= 8L;
                }
            return true;
        }
        return false;
    }
    /**
     * Local field 2 is the view model's name field, shown in messageText.
     */
    private boolean onChangeSubtitle(ObservableField<String> Subtitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    this.dirtyFlags |= 4L;
                }
            return true;
        }
        return false;
    }
    /**
     * Local field 0 is the view model's count field, shown in titleView. The method name does not
     * match the field it tracks.
     */
    private boolean onChangeTitle(ObservableField<String> Title, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    this.dirtyFlags |= 1L;
                }
            return true;
        }
        return false;
    }
    /**
     * Local field 4 is the view model's timeRange field, shown in titleText.
     */
    private boolean onChangeExtra(ObservableField<String> Extra, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    this.dirtyFlags |= 16L;
                }
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
                // Any set bit, including leftovers from -1 before the first bind, counts as
                // pending.
                if (this.dirtyFlags != 0) {
                    return true;
                }
            }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR: it replaces any pending bits with the full-rebind bit 32.
                // Every mask used below includes 0x20, so all views are refreshed.
                this.dirtyFlags = 32;
            }
        requestRebind();
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The ids must match the updateRegistration calls in executeBindings. Unknown ids report
        // no change.
        switch(localFieldId) {
            case 0:{
                return onChangeTitle((ObservableField<String>)object, fieldId); 
            }
            case 1:{
                return onChangeViewModel((TracksActivityItemViewModel)object, fieldId); 
            }
            case 2:{
                return onChangeSubtitle((ObservableField<String>)object, fieldId); 
            }
            case 3:{
                return onChangeDescription((ObservableField<String>)object, fieldId); 
            }
            case 4:{
                return onChangeExtra((ObservableField<String>)object, fieldId); 
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only BR.model is accepted. Returning false lets the caller know this layout has no such
        // variable.
        if (BR.model == variableId) {
            setViewModel((TracksActivityItemViewModel) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setViewModel(TracksActivityItemViewModel viewModel) {
        // Registers before storing, so a swap drops listeners on the old model and watches the new
        // one. Null is accepted.
        updateRegistration(1, viewModel);
        this.mViewModel = viewModel;
        synchronized(this) {
                // Bit 2 is part of every read mask (0x23, 0x26, 0x2a, 0x32), so a new model
                // re-reads and re-registers all four fields.
                this.dirtyFlags |= 2L;
            }
        // Notifies anything observing this binding that the model variable itself changed.
        notifyPropertyChanged(BR.model);
        // Only schedules the bind; the views change later, when executeBindings runs.
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Bits are taken and cleared under the lock, so changes arriving during the bind start a
        // fresh cycle instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // These defaults stand for skipped branches. Each local is written to a view only under
        // the same mask that would have assigned it, so a default never overwrites a view.
        java.lang.String countString = null;
        ObservableField<java.lang.String> timeRange = null;
        ObservableField<java.lang.String> buttonText = null;
        java.lang.String timeRangeString = null;
        TracksActivityItemViewModel viewModel = this.mViewModel;
        java.lang.String buttonTextString = null;
        ObservableField<java.lang.String> count = null;
        int buttonTextTextUtilsIsEmptyViewVISIBLEViewGONE = 0;
        boolean buttonTextTextUtilsIsEmpty = false;
        ObservableField<java.lang.String> name = null;
        int buttonTextTextUtilsIsEmptyViewModelButtonTextViewGONEVISIBLE = 0;
        java.lang.String nameString = null;

        // 0x3f is the union of every input bit. If none is set, nothing is read.
        if ((dirtyFlags & 0x3fL) != 0) {
            // 0x23 = count (1) + view model (2) + full (32). A new view model must re-read every
            // field and re-register it.
            if ((dirtyFlags & 0x23L) != 0) {
                    // A null model leaves count null, so titleView receives null text and slot 0
                    // is unregistered.
                    if(viewModel != null) {
                        // read viewModel.countText
                        count = viewModel.countText;
                    }
                // Called even with null, which clears any previous registration in slot 0.
                updateRegistration(0, count);

                    if(count != null) {
                        // read viewModel.countText.get()
                        countString = count.get();
                    }
            }
            // 0x26 = view model (2) + name (4) + full (32).
            if ((dirtyFlags & 0x26L) != 0) {
                    if(viewModel != null) {
                        // read viewModel.name
                        name = viewModel.name;
                    }
                // Slot 2 follows the name field; passing null drops the listener on the previous
                // field.
                updateRegistration(2, name);

                    if(name != null) {
                        // read viewModel.name.get()
                        nameString = name.get();
                    }
            }
            // A null or empty buttonText hides submitButton and shows containerLayout. Any text
            // does the opposite, so exactly one of them is visible.
            if ((dirtyFlags & 0x2aL) != 0) {
                    if(viewModel != null) {
                        // read viewModel.buttonText
                        buttonText = viewModel.buttonText;
                    }
                // Slot 3 follows buttonText; a change there sets bit 8, which is inside 0x2a.
                updateRegistration(3, buttonText);

                    if(buttonText != null) {
                        // read viewModel.buttonText.get()
                        buttonTextString = buttonText.get();
                    }

                // read TextUtils.isEmpty(viewModel.buttonText.get())
                buttonTextTextUtilsIsEmpty = TextUtils.isEmpty(buttonTextString);
                // The bits 0x40 to 0x200 set here only note which branch was taken; no later mask
                // reads them.
                if((dirtyFlags & 0x2aL) != 0) {
                    if(buttonTextTextUtilsIsEmpty) {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                    }
                }
                // read TextUtils.isEmpty(viewModel.buttonText.get()) ? View.VISIBLE : View.GONE
                buttonTextTextUtilsIsEmptyViewVISIBLEViewGONE = ((buttonTextTextUtilsIsEmpty) ? (View.VISIBLE) : (View.GONE));
                // read TextUtils.isEmpty(viewModel.buttonText.get()) ? View.GONE : View.VISIBLE
                buttonTextTextUtilsIsEmptyViewModelButtonTextViewGONEVISIBLE = ((buttonTextTextUtilsIsEmpty) ? (View.GONE) : (View.VISIBLE));
            }
            // 0x32 = view model (2) + timeRange (16) + full (32).
            if ((dirtyFlags & 0x32L) != 0) {
                    // Same pattern as the other fields: a null model yields null text and an
                    // unregistered slot 4.
                    if(viewModel != null) {
                        // read viewModel.timeRange
                        timeRange = viewModel.timeRange;
                    }
                updateRegistration(4, timeRange);

                    if(timeRange != null) {
                        // read viewModel.timeRange.get()
                        timeRangeString = timeRange.get();
                    }
            }
        }

        // Setter masks repeat the read masks, so a view is touched only when one of its inputs
        // changed.
        if ((dirtyFlags & 0x2aL) != 0) {
            // Example: flags 0x08 (buttonText only) match 0x2a here but miss 0x23, 0x26 and 0x32,
            // so only the button and container are touched.
            TextViewBindingAdapter.setText(this.submitButton, buttonTextString);
            this.submitButton.setVisibility(buttonTextTextUtilsIsEmptyViewModelButtonTextViewGONEVISIBLE);
            this.containerLayout.setVisibility(buttonTextTextUtilsIsEmptyViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x23L) != 0) {
            // The count text goes into titleView, not titleText.
            TextViewBindingAdapter.setText(this.titleView, countString);
        }
        if ((dirtyFlags & 0x26L) != 0) {
            TextViewBindingAdapter.setText(this.messageText, nameString);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            // titleText shows the time range; a new model (bit 2) or a timeRange change (bit 16)
            // both reach this line.
            TextViewBindingAdapter.setText(this.titleText, timeRangeString);
        }
    }
    private TracksActivityItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observed local fields (ids 0 to 4). The array indices must match the
        // layout's binding slots.
        super(bindingComponent, root, 5
            , (Button) bindings[3], (ImageView) bindings[6], (TextView) bindings[1], (RelativeLayout) bindings[0], (TextView) bindings[2]
            );
        // Bound views have their tags cleared once mapped, leaving the tags free for other uses.
        this.submitButton.setTag(null);
        // containerLayout and titleView are declared in this class, not the base, so they are
        // assigned after super returns.
        this.containerLayout = (LinearLayout) bindings[4];
        this.containerLayout.setTag(null);
        this.titleView = (TextView) bindings[5];
        this.titleView.setTag(null);
        this.messageText.setTag(null);
        this.container.setTag(null);
        this.titleText.setTag(null);
        // Must come before invalidateAll so the root maps back to this binding before the first
        // rebind is requested.
        setRootTag(root);
        // Sets bit 32 and schedules the first bind, which fills every view.
        invalidateAll();
    }
}
