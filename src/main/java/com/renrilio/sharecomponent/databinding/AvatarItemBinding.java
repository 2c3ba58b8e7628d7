/*
 * Binds an item layout that shows a name text alongside a round image view held by the parent
 * binding class to an AdInfoViewModel. A bit set in mDirtyFlags records what changed: setting the
 * view model, a change reported on its name field, or a full invalidation. The framework then
 * calls executeBindings, which reads the current view model's name field and writes its value into
 * the text view. On each pass that field is registered again, so later changes to its value
 * trigger another rebind through onFieldChange.
 */
package com.renrilio.sharecomponent.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.common.component.basiclib.widget.circleimage.NiceImageView;
import com.renrilio.sharecomponent.BR;
import com.renrilio.sharecomponent.R;
import com.renrilio.sharecomponent.viewmodel.AdInfoViewModel;

public class AvatarItemBinding extends TeachSeriesItemBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the circle_avatar view id to slot 2 of the bindings array, which the constructor hands
     * to the parent class as its image view; slots 0 and 1 hold the untagged root layout and name
     * text.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.circle_avatar, 2);
    }

    private final LinearLayout mRootLayout;
    private final TextView mNameText;

    /**
     * Bit 0x1 means the view model was replaced, 0x2 means its name field changed, and 0x4 means
     * everything is stale; zero means nothing is pending.
     */
    private long mDirtyFlags = -1L;

    public AvatarItemBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    private AvatarItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable slots this binding registers: 0 for the view model and
        // 1 for its name field.
        super(bindingComponent, root, 2
                , (NiceImageView) bindings[2]
                );
        this.mNameText = (TextView) bindings[1];
        this.mNameText.setTag(null);
        this.mRootLayout = (LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings fills the name even before any view
        // model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment instead of OR is enough because 0x4 alone passes the 0x7 test
                // in executeBindings.
                mDirtyFlags = 0x4L;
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
        // Only the adInfoViewModel variable is accepted; any other id returns false, and a value
        // of the wrong type fails the cast.
        if (BR.adInfoViewModel == variableId) {
            setViewModel((AdInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(AdInfoViewModel ViewModel) {
        // Observes the new view model in slot 0 before storing it, then sets bit 0x1 so the next
        // pass reads its name field.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.adInfoViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the view model registered in setViewModel and id 1 is its name field
        // registered in executeBindings; other ids report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((AdInfoViewModel) object, fieldId);
            case 1 :
                return onChangeViewModelName((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(AdInfoViewModel ViewModel, int fieldId) {
        // Only a whole-object change (BR._all) marks the binding dirty; notifications for single
        // properties return false and are ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelName(ObservableField<String> ViewModelName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags under the lock means a change reported during this
            // pass sets fresh bits and causes another rebind, not a lost update.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.renrilio.sharecomponent.viewmodel.AdInfoViewModel viewModel = this.viewModel;
        java.lang.String name = null;
        ObservableField<java.lang.String> viewModelName = null;

        // Any of the three bits forces a full refresh, because the name is the only bound value.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.name
                    viewModelName = viewModel.name;
                }
                // Moves the slot 1 observer to the current name field; with a null view model the
                // field is null and nothing is observed.
                updateRegistration(1, viewModelName);


                if (viewModelName != null) {
                    // read viewModel.name.get()
                    name = viewModelName.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            TextViewBindingAdapter.setText(this.mNameText, name);
        }
    }
}
