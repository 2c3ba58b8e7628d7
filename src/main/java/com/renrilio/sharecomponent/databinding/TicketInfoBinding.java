/*
 * Binds a TicketGroupViewModel to three TextViews, showing its weather, minPrice and tag
 * observable strings in the title, subtitle and detail views. Setting the view model, or a
 * whole-object change of it or of any field, sets its own bit in mDirtyFlags and requests a
 * rebind. executeBindings takes and clears the bits under the lock, re-reads and re-registers only
 * the fields whose bits are set and writes only the matching views. The constructor's
 * invalidateAll sets 0x10, which every mask includes, so the first pass fills all three views.
 */
package com.renrilio.sharecomponent.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.renrilio.sharecomponent.BR;
import com.renrilio.sharecomponent.viewmodel.TicketGroupViewModel;

public class TicketInfoBinding extends SimpleBaseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final LinearLayout mRoot;
    @NonNull
    private final TextView mTitleView;
    @NonNull
    private final TextView mSubtitleView;
    @NonNull
    private final TextView mDetailView;
    // dirty flag
    private long mDirtyFlags = -1L;

    public TicketInfoBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private TicketInfoBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable slots: 0 for the view model, 1 to 3 for minPrice,
        // weather and tag, matching the cases in onFieldChange.
        super(bindingComponent, root, 4
            );
        this.mRoot = (LinearLayout) bindings[0];
        this.mRoot.setTag(null);
        this.mTitleView = (TextView) bindings[1];
        this.mTitleView.setTag(null);
        this.mSubtitleView = (TextView) bindings[2];
        this.mSubtitleView.setTag(null);
        this.mDetailView = (TextView) bindings[3];
        this.mDetailView.setTag(null);
        setRootTag(root);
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
            mDirtyFlags = 0x10L;
        } 
        requestRebind();
    }

    private boolean onChangeViewModel(TicketGroupViewModel ViewModel, int fieldId) {
        // Only whole-object notices mark the view model dirty; other property ids return false and
        // request no rebind.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Called for slot 2, the weather field; its 0x4 bit is tested by the title mask 0x15.
     */
    private boolean onChangeTitle(ObservableField<String> ObservableString, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Called for slot 3, the tag field; its 0x8 bit is tested by the detail mask 0x19.
     */
    private boolean onChangeDetail(ObservableField<String> ObservableString, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Called for slot 1, the minPrice field; its 0x2 bit is tested by the subtitle mask 0x13.
     */
    private boolean onChangeSubtitle(ObservableField<String> ObservableString, int fieldId) {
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
        // These slots must match the updateRegistration calls in executeBindings; a mismatch would
        // set the wrong bit and refresh the wrong view.
        switch (localFieldId) {
        case 0 :
            return onChangeViewModel((TicketGroupViewModel) object, fieldId);
        case 1 :
            return onChangeSubtitle((ObservableField<String>) object, fieldId);
        case 2 :
            return onChangeTitle((ObservableField<String>) object, fieldId);
        case 3 :
            return onChangeDetail((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.ticketGroupViewModel == variableId) {
            setViewModel((TicketGroupViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable TicketGroupViewModel ViewModel) {
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized ( this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.ticketGroupViewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and clearing the flags in one lock lets a change arriving mid-pass set bits
            // for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String ViewModelSubtitleText = null;
        com.renrilio.sharecomponent.viewmodel.TicketGroupViewModel ViewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> ViewModelTitle = null;
        java.lang.String ViewModelTitleTextGet = null;
        java.lang.String ViewModelDetailText = null;
        androidx.databinding.ObservableField<java.lang.String> ViewModelSubtitle = null;
        androidx.databinding.ObservableField<java.lang.String> ViewModelDetail = null;

        // 0x1f is the union of all five bits.
        if ((dirtyFlags & 0x1fL) != 0) {
            // 0x13 is 0x10|0x2|0x1. For example, a minPrice change alone gives flags 0x2: 0x2 &
            // 0x13 = 0x2, so this block runs, while 0x2 & 0x15 and 0x2 & 0x19 are 0, so weather
            // and tag are neither re-read nor written.
            if ((dirtyFlags & 0x13L) != 0) {

                    if (ViewModel != null) {
                        // read ViewModel.minPrice
                        ViewModelSubtitle = ViewModel.minPrice;
                    }
                    // With a null view model the field stays null, its old listener is removed and
                    // the subtitle is set to null.
                    updateRegistration(1, ViewModelSubtitle);


                    if (ViewModelSubtitle != null) {
                        // read ViewModel.minPrice.get()
                        ViewModelSubtitleText = ViewModelSubtitle.get();
                    }
            }
            // 0x15 is 0x10|0x4|0x1, for the weather field.
            if ((dirtyFlags & 0x15L) != 0) {

                    if (ViewModel != null) {
                        // read ViewModel.weather
                        ViewModelTitle = ViewModel.weather;
                    }
                    updateRegistration(2, ViewModelTitle);


                    if (ViewModelTitle != null) {
                        // read ViewModel.weather.get()
                        ViewModelTitleTextGet = ViewModelTitle.get();
                    }
            }
            // 0x19 is 0x10|0x8|0x1, for the tag field.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (ViewModel != null) {
                        // read ViewModel.tag
                        ViewModelDetail = ViewModel.tag;
                    }
                    updateRegistration(3, ViewModelDetail);


                    if (ViewModelDetail != null) {
                        // read ViewModel.tag.get()
                        ViewModelDetailText = ViewModelDetail.get();
                    }
            }
        }
        // Writes use the same masks as the reads, so a view is only touched when its value was
        // just read; a new view model (0x1) rewrites all three.
        if ((dirtyFlags & 0x15L) != 0) {
            TextViewBindingAdapter.setText(this.mTitleView, ViewModelTitleTextGet);
        }
        if ((dirtyFlags & 0x13L) != 0) {
            TextViewBindingAdapter.setText(this.mSubtitleView, ViewModelSubtitleText);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            TextViewBindingAdapter.setText(this.mDetailView, ViewModelDetailText);
        }
    }
}
