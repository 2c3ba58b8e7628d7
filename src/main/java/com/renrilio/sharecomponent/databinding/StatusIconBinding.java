/*
 * Binds a TagSuggestViewModel to a linear-layout row: the model's title string goes into a text
 * view, its selected Boolean shows or hides an icon (VISIBLE or INVISIBLE), and its imageRes
 * Integer becomes the background resource of rootLayout. The model sits in observable slot 0 and
 * its three fields in slots 1 to 3; onFieldChange turns a change in a slot into one dirty bit, and
 * executeBindings recomputes and writes only the views whose mask holds a set bit. Bit 0x10 has no
 * source and is set alone by invalidateAll, so the first pass writes all three views.
 */
package com.renrilio.sharecomponent.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.renrilio.goskibase.utils.ImageViewUtils;
import com.renrilio.sharecomponent.BR;
import com.renrilio.sharecomponent.R;
import com.renrilio.sharecomponent.viewmodel.TagSuggestViewModel;

public class StatusIconBinding extends ShareUserBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Only R.id.icon is located by id, at index 4; indexes 0 to 3 come from binding tags,
        // giving the five entries mapBindings is asked for.
        sViewsWithIds.put(R.id.icon, 4);
    }
    // views
    private final LinearLayout mboundView0;
    private final TextView mboundView2;
    /**
     * Bindings index 3 is the image whose visibility follows selected; the superclass receives the
     * separate index-4 view.
     */
    private final ImageView mIcon;

    public StatusIconBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private StatusIconBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 observable slots: the model, then its title, selected and imageRes fields, in that
        // order.
        super(bindingComponent, root, 4
            , (ImageView) bindings[4]
            , (LinearLayout) bindings[1]
            );
        // rootLayout is bindings index 1, the view whose background executeBindings sets; index 0,
        // the outer layout, is kept as mboundView0.
        this.rootLayout.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mIcon = (ImageView) bindings[3];
        this.mIcon.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x10 is set, and each of the masks 0x13, 0x15 and 0x19 contains it, so
                // the next pass refreshes text, icon visibility and background together.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateRegistration calls: 1 is title, 2 is selected, 3 is
        // imageRes; each handler marks its own bit and only for BR._all.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((TagSuggestViewModel) object, fieldId);
            case 1 :
                return onChangeTitle((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeFlag((ObservableField<Boolean>) object, fieldId);
            case 3 :
                return onChangeCount((ObservableField<Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(TagSuggestViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 is only in the 0x15 mask, so a change to selected reruns just the visibility branch.
     */
    private boolean onChangeFlag(ObservableField<Boolean> Flag, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 is only in the 0x19 mask, so a new imageRes reruns just the background branch.
     */
    private boolean onChangeCount(ObservableField<Integer> Count, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitle(ObservableField<String> Title, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the tagSuggestViewModel id is accepted; setModel does the storing and any other id
        // returns false.
        if (BR.tagSuggestViewModel == variableId) {
            setModel((TagSuggestViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable TagSuggestViewModel Model) {
        // Slot 0 now observes the new model; with a null model the reads in executeBindings yield
        // null fields, which unregisters slots 1 to 3 as well.
        updateRegistration(0, Model);
        this.viewModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.tagSuggestViewModel);
        // Bit 0x1 is in every mask, so a new model recomputes all three views on the scheduled
        // pass.
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The field is read and cleared under the lock; bits set by changes during the pass
        // survive for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableField<String> Title = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxSelect = false;
        ObservableField<Integer> Count = null;
        ObservableField<Boolean> Flag = null;
        TagSuggestViewModel ViewModel = this.viewModel;
        String TitleGet = null;
        int androidxDatabindingViewDataBindingSafeUnboxCountGet = 0;
        Integer CountGet = null;
        int androidxDatabindingViewDataBindingSafeUnboxSelectViewVISIBLEViewINVISIBLE = 0;
        Boolean FlagGet = null;

        // 0x1f is the union of bits 0x1 through 0x10; when none is set nothing is read or written.
        if ((dirtyFlags & 0x1fL) != 0) {


            // Runs for a new model (0x1), a title change (0x2) or full invalidation (0x10).
            if ((dirtyFlags & 0x13L) != 0) {
                    // read title.get()
                    Title = ViewModel != null?ViewModel.title:null;
                    // Re-registering slot 1 each time keeps it on the current model's title field,
                    // or on nothing when the model or field is null.
                    updateRegistration(1, Title);


                    if (Title != null) {
                        // read title.get()
                        TitleGet = Title.get();
                    }
            }
            if ((dirtyFlags & 0x15L) != 0) {
                    // read flag.get()
                    Flag = ViewModel != null?ViewModel.selected:null;
                    // Slot 2 tracks the selected field; with a null model Flag and FlagGet stay
                    // null.
                    updateRegistration(2, Flag);


                    if (Flag != null) {
                        // read flag.get()
                        FlagGet = Flag.get();
                    }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(flag.get())
                    androidxDatabindingViewDataBindingSafeUnboxSelect = ViewDataBinding.safeUnbox(FlagGet);
                // safeUnbox turns a null Boolean into false, so a missing model or unset flag
                // makes the icon INVISIBLE, while selected holding true gives VISIBLE. The bits
                // 0x20 and 0x40 go only into the local copy, recording which side of the ternary
                // was taken; mDirtyFlags is unaffected.
                if((dirtyFlags & 0x15L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxSelect) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(flag.get()) ? View.VISIBLE : View.INVISIBLE
                    androidxDatabindingViewDataBindingSafeUnboxSelectViewVISIBLEViewINVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxSelect) ? (View.VISIBLE) : (View.INVISIBLE));
            }
            // Example: imageRes holding null, or no model at all, unboxes to 0 through safeUnbox,
            // and 0 is what setBackgroundRes receives.
            if ((dirtyFlags & 0x19L) != 0) {
                    // read count
                    Count = ViewModel != null?ViewModel.imageRes:null;
                    // Slot 3 follows the imageRes field of the current model.
                    updateRegistration(3, Count);


                    if (Count != null) {
                        // read count.get()
                        CountGet = Count.get();
                    }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(count.get())
                    androidxDatabindingViewDataBindingSafeUnboxCountGet = ViewDataBinding.safeUnbox(CountGet);
            }
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // The background is applied to rootLayout, not to the outer mboundView0.
            ImageViewUtils.setBackgroundRes(this.rootLayout, androidxDatabindingViewDataBindingSafeUnboxCountGet);
        }
        if ((dirtyFlags & 0x13L) != 0) {

            // Title text goes into the index-2 text view; a null model or field passes null.
            TextViewBindingAdapter.setText(this.mboundView2, TitleGet);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            // INVISIBLE rather than GONE keeps the icon's space, so the row's layout does not
            // shift when selection toggles.
            this.mIcon.setVisibility(androidxDatabindingViewDataBindingSafeUnboxSelectViewVISIBLEViewINVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): title
        flag 2 (0x4L): flag
        flag 3 (0x8L): count
        flag 4 (0x10L): null
        flag 5 (0x20L): androidx.databinding.ViewDataBinding.safeUnbox(flag.get()) ? View.VISIBLE : View.INVISIBLE
        flag 6 (0x40L): androidx.databinding.ViewDataBinding.safeUnbox(flag.get()) ? View.VISIBLE : View.INVISIBLE
    flag mapping end*/
}
