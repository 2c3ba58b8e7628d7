/*
 * Binds a PhotographerInfoViewModel to a list row. Three ObservableField<String> values (numText,
 * hotText and snowfield) and the plain getPriceText() result fill text views, and for three of
 * them an empty value hides the surrounding row. setViewModel registers the view model itself in
 * listener slot 1, and executeBindings registers each field it reads in slots 0, 2 and 3. Any
 * change therefore reaches onFieldChange and ORs one bit into dirtyFlags: 1 for numText, 2 for the
 * view model, 4 for hotText, 8 for snowfield and 16 for a full invalidation. executeBindings
 * snapshots and clears these bits, then re-reads and writes only the values whose mask intersects
 * them.
 */
package com.renrilio.sharecomponent.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.renrilio.sharecomponent.BR;
import com.renrilio.sharecomponent.R;
import com.renrilio.sharecomponent.viewmodel.PhotographerInfoViewModel;

public class SkiFieldItemBinding extends ButtonItemBinding {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    // bit flags of the bindings that still have to be re-evaluated
    private long dirtyFlags;
    private final RelativeLayout rootLayout;
    private final TextView labelText;
    private final LinearLayout photoRow;
    private final LinearLayout fieldLayout;
    private final TextView valueText;
    private final LinearLayout contactRow;
    private final TextView contactValueText;

    public SkiFieldItemBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings gathers eleven views; slots 8, 9 and 10 are filled from the id table in the
        // static block.
        this(bindingComponent,  root, mapBindings(bindingComponent, root, 11, includes, viewsWithIds));
    }

    private SkiFieldItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 4 matches listener slots 0 to 3 in onFieldChange; slots 10, 3, 9 and 8
        // are handed to the parent type's views.
        super(bindingComponent, root,  4, (Button)bindings[10], (TextView)bindings[3], (View)bindings[9], (LinearLayout)bindings[8]);
        // Starts with every bit set; invalidateAll at the end narrows this to bit 16, which every
        // mask in executeBindings contains, so the first pass fills every view.
        this.dirtyFlags = -1L;
        this.rootLayout = ((RelativeLayout)bindings[0] );
        this.rootLayout.setTag(null);
        this.labelText = ((TextView)bindings[1] );
        this.labelText.setTag(null);
        this.photoRow = ((LinearLayout)bindings[2] );
        this.photoRow.setTag(null);
        this.fieldLayout = ((LinearLayout)bindings[4] );
        this.fieldLayout.setTag(null);
        this.valueText = ((TextView)bindings[5] );
        this.valueText.setTag(null);
        this.contactRow = ((LinearLayout)bindings[6] );
        this.contactRow.setTag(null);
        this.contactValueText = ((TextView)bindings[7] );
        this.contactValueText.setTag(null);
        // messageText belongs to the parent type; like the views above, it has its tag cleared
        // after lookup.
        this.messageText.setTag(null);
        setRootTag( root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }

        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 16 lies in masks 18, 19, 22 and 26, so a full invalidation re-reads all four
            // values.
            this.dirtyFlags = 16L;
        }

        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            case 0:
                return this.onChangeNameField((ObservableField)object, fieldId);
            case 1:
                // Slot 1 is the view model object itself, registered in setViewModel, so a
                // whole-object change notification on it arrives here.
                return this.onChangeViewModel((PhotographerInfoViewModel)object, fieldId);
            case 2:
                return this.onChangePhoneField((ObservableField)object, fieldId);
            case 3:
                return this.onChangeAddressField((ObservableField)object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModel(PhotographerInfoViewModel viewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                // Bit 2 is in every mask, so a view-model-wide change re-reads all four values,
                // including getPriceText(), which has no field of its own to observe.
                this.dirtyFlags |= 2L;
                return true;
            }
        } else {
            return false;
        }
    }

    private boolean onChangeNameField(ObservableField<String> nameField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                // Slot 0 is registered to numText in executeBindings, so bit 1 only refreshes mask
                // 19: fieldLayout and valueText.
                this.dirtyFlags |= 1L;
                return true;
            }
        } else {
            return false;
        }
    }

    private boolean onChangePhoneField(ObservableField<String> phoneField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                // Slot 2 is registered to hotText, so bit 4 only refreshes mask 22: contactRow and
                // contactValueText.
                this.dirtyFlags |= 4L;
                return true;
            }
        } else {
            return false;
        }
    }

    private boolean onChangeAddressField(ObservableField<String> addressField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                // Slot 3 is registered to snowfield, so bit 8 only refreshes mask 26: labelText.
                this.dirtyFlags |= 8L;
                return true;
            }
        } else {
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only BR.viewModel is accepted; any other id returns false and stores nothing.
        if (BR.viewModel == variableId) {
            this.setViewModel((PhotographerInfoViewModel)variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public void setViewModel(PhotographerInfoViewModel viewModel) {
        // Registering before storing moves listener slot 1 off the previous view model and onto
        // this one, or drops it when viewModel is null.
        this.updateRegistration(1, viewModel);
        this.mViewModel = viewModel;
        synchronized(this) {
            this.dirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        String viewModelSnowfieldGet;
        String viewModelPriceText;
        int viewModelPriceTextIsEmptyPhotoRowVISIBLEPhotoRowGONE;
        String viewModelNumTextGet;
        int viewModelNumTextIsEmptyFieldLayoutVISIBLEFieldLayoutGONE;
        String viewModelHotTextGet;
        int viewModelHotTextIsEmptyContactRowVISIBLEContactRowGONE;
        synchronized(this) {
            // The snapshot is taken and cleared under the lock, so a change arriving mid-pass
            // leaves a bit set for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        PhotographerInfoViewModel viewModel = this.mViewModel;
        viewModelSnowfieldGet = null;
        viewModelPriceText = null;
        viewModelPriceTextIsEmptyPhotoRowVISIBLEPhotoRowGONE = 0;
        viewModelNumTextGet = null;
        viewModelNumTextIsEmptyFieldLayoutVISIBLEFieldLayoutGONE = 0;
        viewModelHotTextGet = null;
        viewModelHotTextIsEmptyContactRowVISIBLEContactRowGONE = 0;
        if ((31L & dirtyFlags) != 0L) {
            // Mask 19 covers bits 1, 2 and 16: numText changed, the view model was replaced or
            // changed, or everything was invalidated.
            long temp = dirtyFlags & 19L;
            boolean empty;
            if (temp != 0L) {
                ObservableField<String> numText = null;
                if (viewModel != null) {
                    numText = viewModel.numText;
                }

                this.updateRegistration(0, numText);
                if (numText != null) {
                    viewModelNumTextGet = numText.get();
                }

                // TextUtils.isEmpty is true for null and for zero-length text, so a missing view
                // model or unset field hides fieldLayout.
                empty = TextUtils.isEmpty(viewModelNumTextGet);
                if (temp != 0L) {
                    dirtyFlags |= empty ? 256L : 128L;
                }

                // Example: numText "12" gives 0 (View.VISIBLE) and shows the row; null or empty
                // text gives 8 (View.GONE).
                viewModelNumTextIsEmptyFieldLayoutVISIBLEFieldLayoutGONE = empty ? 8 : 0;
            }

            // Mask 18 holds only bits 2 and 16, because getPriceText() is a method call with no
            // listener; a new price appears only after a view-model-wide change or a full
            // invalidation.
            long priceTemp = dirtyFlags & 18L;
            if (priceTemp != 0L) {
                if (viewModel != null) {
                    viewModelPriceText = viewModel.getPriceText();
                }

                empty = TextUtils.isEmpty(viewModelPriceText);
                if (priceTemp != 0L) {
                    dirtyFlags |= empty ? 1024L : 512L;
                }

                viewModelPriceTextIsEmptyPhotoRowVISIBLEPhotoRowGONE = empty ? 8 : 0;
            }

            ObservableField<String> hotText;
            // Mask 22 covers bits 2, 4 and 16; an empty hotText hides contactRow the same way
            // numText hides fieldLayout.
            if ((dirtyFlags & 22L) != 0L) {
                hotText = null;
                if (viewModel != null) {
                    hotText = viewModel.hotText;
                }

                this.updateRegistration(2, hotText);
                if (hotText != null) {
                    viewModelHotTextGet = hotText.get();
                }

                empty = TextUtils.isEmpty(viewModelHotTextGet);
                if ((dirtyFlags & 22L) != 0L) {
                    dirtyFlags |= empty ? 64L : 32L;
                }

                viewModelHotTextIsEmptyContactRowVISIBLEContactRowGONE = empty ? 8 : 0;
            }

            // Mask 26 covers bits 2, 8 and 16. The hotText local is reused to hold snowfield,
            // which only feeds labelText, so no visibility is derived from it.
            if ((dirtyFlags & 26L) != 0L) {
                hotText = null;
                if (viewModel != null) {
                    hotText = viewModel.snowfield;
                }

                this.updateRegistration(3, hotText);
                if (hotText != null) {
                    viewModelSnowfieldGet = hotText.get();
                }
            }
        }

        // Each write is guarded by the same mask that read its value, so a view is touched only
        // when its input was re-read in this pass, never with the null or 0 defaults.
        if ((dirtyFlags & 26L) != 0L) {
            TextViewBindingAdapter.setText(this.labelText, viewModelSnowfieldGet);
        }

        if ((dirtyFlags & 18L) != 0L) {
            this.photoRow.setVisibility(viewModelPriceTextIsEmptyPhotoRowVISIBLEPhotoRowGONE);
            // photoRow's visibility and messageText's text both come from the same getPriceText()
            // result.
            TextViewBindingAdapter.setText(this.messageText, viewModelPriceText);
        }

        if ((dirtyFlags & 19L) != 0L) {
            this.fieldLayout.setVisibility(viewModelNumTextIsEmptyFieldLayoutVISIBLEFieldLayoutGONE);
            TextViewBindingAdapter.setText(this.valueText, viewModelNumTextGet);
        }

        if ((dirtyFlags & 22L) != 0L) {
            this.contactRow.setVisibility(viewModelHotTextIsEmptyContactRowVISIBLEContactRowGONE);
            TextViewBindingAdapter.setText(this.contactValueText, viewModelHotTextGet);
        }

    }

    static {
        includes = null;
        viewsWithIds = new SparseIntArray();
        // These ids place three views at slots 8, 9 and 10, which the constructor passes to the
        // parent type.
        viewsWithIds.put(R.id.ski_field_layout, 8);
        viewsWithIds.put(R.id.photograph_line, 9);
        viewsWithIds.put(R.id.contact_photograph, 10);
    }
}
