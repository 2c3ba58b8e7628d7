/*
 * Binds a CircleTagItemViewModel to a layout with an avatar image, a name text and a badge image.
 * It shows the model's show name and makes the badge visible only while the model reports checked.
 * Setting the model, calling invalidateAll, or an observed change on the model sets bits in
 * dirtyFlags and requests a rebind. executeBindings later takes and clears those bits under the
 * lock and pushes the values into the views. The model is registered as observed local field 0, so
 * its own change notifications also reach the views.
 */
package com.renrilio.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.renrilio.android.R;
import com.renrilio.goskibase.viewmodel.CircleTagItemViewModel;

public class AvatarBinding extends AvatarBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the circle_img id to slot 3 of the array that mapBindings fills. Slots 0 to 2 come from
     * the layout's binding tags, which is why the constructor clears those tags afterwards.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.circle_img, 3);
    }
    // views
    private long dirtyFlags = -1L;
    private final RelativeLayout rootLayout;

    public AvatarBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    /**
     * dirtyFlags starts at -1 with every bit set, so this reports true until the first
     * executeBindings. Bit 0 marks a changed view model and bit 1 a full invalidation.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits instead of ORing into them. Bit 1 alone is enough, because
            // executeBindings rebinds everything when either of the two low bits is set.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (19 == variableId) {
            setViewModel((CircleTagItemViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(CircleTagItemViewModel viewModel) {
        // Registers the model as observed local field 0 so that onFieldChange hears its property
        // changes. This happens before the field is assigned.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0 :
            return onViewModelChanged((CircleTagItemViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onViewModelChanged(CircleTagItemViewModel object, int fieldId) {
        switch (fieldId) {
            // Only field id 0 marks the model dirty. Any other field id returns false, so that
            // change causes no rebind.
            case 0: {
                synchronized (this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        CircleTagItemViewModel viewModel = this.viewModel;

        int badgeVisibility = 0;
        java.lang.String name = null;
        boolean badgeVisible = false;

        // Either the model bit or the invalidation bit triggers a full rebind. For example, after
        // invalidateAll the flags are 2, and 2 & 3 is 2, so both views are updated.
        long dirtyFlagsAndCount = dirtyFlags & 0b11L;

        if (dirtyFlagsAndCount != 0) {
            // With a null model, badgeVisible stays false and name stays null, so the text is
            // cleared and the badge is GONE.
            if (viewModel != null) {
                badgeVisible = viewModel.isChecked();
                name = viewModel.getShowName();
            }

            if (dirtyFlagsAndCount != 0) {
                // Records the checked outcome in bit 3 or bit 2, but only in the local copy.
                dirtyFlags |= (badgeVisible) ? 0b1000L : 0b0100L;
            }

            badgeVisibility = (badgeVisible) ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlagsAndCount) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, name);

            this.badgeImage.setVisibility(badgeVisibility);
        }
    }

    private AvatarBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot is reserved for the observed view model. Slots 3, 2 and 1 become
        // the avatar, name and badge views.
        super(bindingComponent, root, 1
        , (com.common.component.basiclib.widget.circleimage.NiceImageView) bindings[3]
        , (android.widget.TextView) bindings[2]
        , (android.widget.ImageView) bindings[1]
        );
        this.nameText.setTag(null);
        this.badgeImage.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Schedules the first bind, so the views show the model's state, or the empty state when
        // no model is set yet.
        invalidateAll();
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
        flag 2 (0x4L): viewModel.isBadgeVisible() is false
        flag 3 (0x8L): viewModel.isBadgeVisible() is true
    flag mapping end*/
}
