/*
 * Binds a TicketViewModel to a price layout by copying its name and priceText observable strings
 * into two TextViews. Setting the view model, or a whole-object change of it or of either field,
 * sets a bit in mDirtyFlags and requests a rebind. executeBindings then takes the bits, re-reads
 * and re-registers only the fields whose bits are set, and writes only the matching views.
 */
package com.renrilio.sharecomponent.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.renrilio.goskibase.widget.text.AutoLinearLayout;
import com.renrilio.sharecomponent.BR;
import com.renrilio.sharecomponent.R;
import com.renrilio.sharecomponent.viewmodel.TicketViewModel;

public class OrderPriceBinding extends ResortInfoBaseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.order_layout, 3);
        sViewsWithIds.put(R.id.price, 4);
        sViewsWithIds.put(R.id.tag_layout, 5);
    }
    // views
    @NonNull
    private final TextView mOrderOriginalText;
    @NonNull
    private final RelativeLayout mOrderLayout;
    @NonNull
    private final TextView mTag;

    // dirty flag
    private  long mDirtyFlags = -1L;

    public OrderPriceBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private OrderPriceBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable slots; it matches cases 0 to 2 in onFieldChange.
        super(bindingComponent, root, 3
            , (LinearLayout) bindings[3]
            , (TextView) bindings[4]
            , (AutoLinearLayout) bindings[5]
            );
        this.mOrderOriginalText = (TextView) bindings[1];
        this.mOrderOriginalText.setTag(null);
        this.mOrderLayout = (RelativeLayout) bindings[0];
        this.mOrderLayout.setTag(null);
        this.mTag = (TextView) bindings[2];
        this.mTag.setTag(null);
        setRootTag(root);
        // Leaves only the full-refresh bit set; both masks in executeBindings include 0x8, so the
        // first pass fills both TextViews.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        } 
        requestRebind();
    }

    private boolean onChangeViewModel(TicketViewModel ViewModel, int fieldId) {
        // Only the whole-object notice counts; any single property id returns false, since the
        // name and priceText fields carry their own listeners in slots 1 and 2.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTagText(ObservableField<String> TagText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitleText(ObservableField<String> TitleText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids follow the updateRegistration slots: 0 view model, 1 name, 2 priceText; the
        // result tells the framework whether a rebind is needed.
        switch (localFieldId) {
        case 0 :
            return onChangeViewModel((TicketViewModel) object, fieldId);
        case 1 :
            return onChangeTitleText((ObservableField<String>) object, fieldId);
        case 2 :
            return onChangeTagText((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other variable id stores nothing and returns false.
        if (BR.ticketViewModel == variableId) {
            setViewModel((TicketViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable TicketViewModel ViewModel) {
        // Moves the slot-0 listener onto the new view model, or drops it when null.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized ( this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners on this binding itself, then schedules a rebind instead of running
        // executeBindings now.
        notifyPropertyChanged(BR.ticketViewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and clearing the flags in one lock means a change arriving during this pass
            // sets fresh bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String ViewModelTagTextGet = null;
        androidx.databinding.ObservableField<java.lang.String> ViewModelTitleText = null;
        java.lang.String ViewModelTitleTextGet = null;
        androidx.databinding.ObservableField<java.lang.String> ViewModelTagText = null;
        com.renrilio.sharecomponent.viewmodel.TicketViewModel ViewModel = mViewModel;

        if ((dirtyFlags & 0xfL) != 0) {
            // 0xb is 0x8|0x2|0x1. For example, a priceText change alone gives flags 0x4, and 0x4 &
            // 0xb = 0, so name is not re-read and mTag is left alone.
            if ((dirtyFlags & 0xbL) != 0) {

                if (ViewModel != null) {
                    // read ViewModel.name
                    ViewModelTitleText = ViewModel.name;
                }
                // Runs even when the field is null, which removes the old listener; a null view
                // model leaves the text null.
                updateRegistration(1, ViewModelTitleText);


                if (ViewModelTitleText != null) {
                    // read ViewModel.name.get()
                    ViewModelTitleTextGet = ViewModelTitleText.get();
                }
            }
            if ((dirtyFlags & 0xdL) != 0) {

                if (ViewModel != null) {
                    // read ViewModel.priceText
                    ViewModelTagText = ViewModel.priceText;
                }
                updateRegistration(2, ViewModelTagText);


                if (ViewModelTagText != null) {
                    // read ViewModel.priceText.get()
                    ViewModelTagTextGet = ViewModelTagText.get();
                }
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // The priceText value goes into mOrderOriginalText, and the name value into mTag
            // below.
            TextViewBindingAdapter.setText(this.mOrderOriginalText, ViewModelTagTextGet);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            TextViewBindingAdapter.setText(this.mTag, ViewModelTitleTextGet);
        }
    }
}
