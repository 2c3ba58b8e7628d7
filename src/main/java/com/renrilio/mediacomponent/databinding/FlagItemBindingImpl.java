/*
 * Binds a ThemeItemViewModel to a flag item row, one bit of dirtyFlags per source. Bit 0x1 is the
 * name field, 0x2 the flag field, 0x4 the description field, 0x8 the model and 0x10 a full
 * invalidation. setViewModel and the onChange handlers set bits and request a rebind.
 * executeBindings takes and clears the bits under the lock, reads only the fields whose mask
 * matches, and re-registers each field so later changes come back through onFieldChange. It then
 * writes the text and visibility of only the affected views.
 */
package com.renrilio.mediacomponent.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.renrilio.mediacomponent.BR;
import com.renrilio.mediacomponent.R;
import com.renrilio.mediacomponent.viewmodel.ThemeItemViewModel;

public class FlagItemBindingImpl extends FlagItemBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only flagIcon is found by id, at slot 4. Slots 1 to 3 are filled from the views' binding
     * tags, which is why the constructor clears those tags afterwards.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.flagIcon, 4);
    }
    private final RelativeLayout rootLayout;

    // Starts with every flag set so the first rebind updates all views.
    private long dirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings walks the inflated view and returns five slots: index 0 for the root and 1 to 4
     * for the child views.
     */
    public FlagItemBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds));
    }
    private FlagItemBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The 4 is the number of observable slots used by updateRegistration: 0 for name, 1 for
        // flag, 2 for description and 3 for the model itself.
        super(bindingComponent, view, 4
            , (ImageView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clearing the binding tags keeps these views from being mapped again once this binding
        // owns them.
        this.rootLayout.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.detailView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so the constructor's call replaces the all-ones start
                // value with 0x10. That single bit is inside every mask in executeBindings (0x19,
                // 0x1a, 0x1c), so every view is still written on the first pass.
                dirtyFlags = 0x10L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is handled; any other id returns false so the caller knows the
        // variable does not belong to this layout.
        if (BR.viewModel == variableId) {
            setViewModel((ThemeItemViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(ThemeItemViewModel ViewModel) {
        // Registering the model in slot 3 means a BR._all change it reports reaches
        // onChangeViewModel. Passing null drops the earlier registration.
        updateRegistration(3, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The localFieldId is the slot given to updateRegistration, so each case casts to the type
        // registered in that slot.
        switch (localFieldId) {
            case 0 :
                return onChangeSubtitle((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeTitle((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeDetail((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeViewModel((ThemeItemViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSubtitle(ObservableField<String> subtitle, int fieldId) {
        // Only whole-object changes count. ObservableField.set reports its change as BR._all,
        // while any other property id returns false and leaves the row untouched.
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitle(ObservableField<String> title, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDetail(ObservableField<String> detail, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(ThemeItemViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the flags inside the lock means a change that arrives while views
        // are being written sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ThemeItemViewModel ViewModel = viewModel;
        String viewModelDetailGet = null;
        String viewModelSubtitleGet = null;
        ObservableField<String> Subtitle = null;
        String viewModelTitleGet = null;
        boolean viewModelTitleGetIsEmpty = false;
        ObservableField<String> Title = null;
        ObservableField<String> Detail = null;
        int viewModelTitleGetIsEmptyViewGONEViewVISIBLE = 0;

        // 0x1f is the union of all five source bits; if none is set, nothing is read.
        if ((dirtyFlags & 0x1fL) != 0) {

            // 0x19 is 0x10, 0x8 and 0x1. For example, a change to only the name field leaves 0x1,
            // which matches here but not 0x1a or 0x1c, so only subtitleView is rewritten.
            if ((dirtyFlags & 0x19L) != 0) {

                if (ViewModel != null) {
                    // read ViewModel.subtitle
                    Subtitle = ViewModel.name;
                }
                // Re-registering on every pass keeps the listener attached to the field object the
                // current model holds, so swapping models moves the subscription with it.
                updateRegistration(0, Subtitle);


                if (Subtitle != null) {
                    // read ViewModel.subtitle.get()
                    viewModelSubtitleGet = Subtitle.get();
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                if (ViewModel != null) {
                    // read ViewModel.title
                    Title = ViewModel.flag;
                }
                updateRegistration(1, Title);


                if (Title != null) {
                    // read ViewModel.title.get()
                    viewModelTitleGet = Title.get();
                }


                // read TextUtils.isEmpty(ViewModel.title.get())
                viewModelTitleGetIsEmpty = TextUtils.isEmpty(viewModelTitleGet);
                // A null or empty flag string makes TextUtils.isEmpty true, which hides titleView
                // with GONE; any other text shows it.
                if((dirtyFlags & 0x1aL) != 0) {
                    if(viewModelTitleGetIsEmpty) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                // read TextUtils.isEmpty(ViewModel.title.get()) ? View.GONE : View.VISIBLE
                viewModelTitleGetIsEmptyViewGONEViewVISIBLE = viewModelTitleGetIsEmpty ? View.GONE : View.VISIBLE;
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                if (ViewModel != null) {
                    // read ViewModel.detail
                    Detail = ViewModel.description;
                }
                updateRegistration(2, Detail);


                if (Detail != null) {
                    // read ViewModel.detail.get()
                    viewModelDetailGet = Detail.get();
                }
            }
        }
        // Views are written only after all reads, and each write uses the same mask as its read so
        // a view is never set from a value that was not read.
        if ((dirtyFlags & 0x1aL) != 0) {
            TextViewBindingAdapter.setText(this.titleView, viewModelTitleGet);
            this.titleView.setVisibility(viewModelTitleGetIsEmptyViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleView, viewModelSubtitleGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            TextViewBindingAdapter.setText(this.detailView, viewModelDetailGet);
        }
    }
}
