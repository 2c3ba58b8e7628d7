/*
 * Binds one list row to a CircleTagViewModel by watching five observable fields of the model and
 * the model itself, and turns their values into two texts, one image URL and three visibility
 * states. A change sets a bit in mDirtyFlags and schedules a rebind. executeBindings later takes a
 * snapshot of the bits, clears them and refreshes only the views whose mask overlaps the snapshot.
 * Bits 0x1 to 0x20 belong to registration slots 0 to 5: showName, img, checked, the view model,
 * desc and highlighted. Bit 0x40 means invalidate everything. Every read and write of mDirtyFlags
 * is guarded by the binding's own monitor.
 */
package com.renrilio.mediacomponent.databinding;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.renrilio.goskibase.utils.ImageViewUtils;
import com.renrilio.mediacomponent.BR;

/**
 * Fills the view fields declared by UserItemBinding and stores the model in the inherited
 * viewModel field.
 */
public class PersonItemBindingImpl extends UserItemBinding {
    /**
     * There are no included layouts and no id-only views, so mapBindings finds all six bound views
     * through the layout's binding tags.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.LinearLayout rootLayout;

    /**
     * The 6 is the size of the bindings array: index 0 is the root LinearLayout and indices 1 to 5
     * are the child views passed to the superclass.
     */
    public PersonItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private PersonItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // This 6 is the number of observable slots (0 to 5) used by updateRegistration and
        // onFieldChange. The casts follow the superclass constructor's parameter order rather than
        // index order.
        super(bindingComponent, root, 6
                , (android.widget.ImageView) bindings[5]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.TextView) bindings[3]
                , (com.common.component.basiclib.widget.circleimage.NiceImageView) bindings[1]
                , (android.widget.TextView) bindings[2]
        );
        // Clears each bound view's tag once mapBindings has located it.
        this.avatarImage.setTag(null);
        this.checkImage.setTag(null);
        this.nameText.setTag(null);
        this.headImage.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.descText.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Replaces the all-ones starting value of mDirtyFlags with 0x40 and schedules the first
        // bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 0x40 on its own overlaps every mask in
            // executeBindings (0x49, 0x4a, 0x4c, 0x58, 0x6c).
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including one set after a rebind was requested but
            // before it ran.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the circleTagViewModel id is accepted; any other id returns false and changes
        // nothing. A value of the wrong type throws ClassCastException at the cast.
        if (BR.circleTagViewModel == variableId) {
            setViewModel((com.renrilio.mediacomponent.viewmodel.CircleTagViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.renrilio.mediacomponent.viewmodel.CircleTagViewModel ViewModel) {
        // Registers the model in slot 3 so that its own notifications reach onFieldChange. Passing
        // null unregisters the previous model.
        updateRegistration(3 , ViewModel);

        this.viewModel = ViewModel;
        synchronized (this) {
            // 0x8 overlaps every mask, so a new model re-reads and re-registers all five fields.
            // With a null model every field reads as null.
            mDirtyFlags |= 0x8L;
        }
        // Tells observers of this binding that the variable changed, before the rebind is
        // scheduled.
        notifyPropertyChanged(BR.circleTagViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that was given to updateRegistration. Each handler sets only
        // its own bit, and returning true tells the caller that a rebind is needed.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1:
                return onChangeViewModelName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2:
                return onChangeViewModelAvatarVisible((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3:
                return onChangeViewModel((com.renrilio.mediacomponent.viewmodel.CircleTagViewModel) object, fieldId);
            case 4:
                return onChangeViewModelSubtitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5:
                return onChangeViewModelEnabled((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelTitle, int fieldId) {
        // Only a whole-object change (BR._all) is acted on, which is what ObservableField.set
        // sends. Other property ids are ignored.
        if (fieldId == BR._all) {
            synchronized (this) {
                // Slot 0 holds viewModel.showName, so bit 0x1 refreshes descText through mask
                // 0x49.
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelName(androidx.databinding.ObservableField<java.lang.String> ViewModelName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                // Slot 1 holds viewModel.img, so bit 0x2 reloads headImage through mask 0x4a.
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAvatarVisible(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelAvatarVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                // Slot 2 holds viewModel.checked, so bit 0x4 hits masks 0x4c and 0x6c and updates
                // both avatarImage and checkImage.
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.renrilio.mediacomponent.viewmodel.CircleTagViewModel ViewModel, int fieldId) {
        // Slot 3 is the model itself; a whole-object notification from it re-reads everything,
        // just as setViewModel does.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSubtitle(androidx.databinding.ObservableField<java.lang.String> ViewModelSubtitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                // Slot 4 holds viewModel.desc, so bit 0x10 rewrites nameText's text and visibility
                // through mask 0x58.
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEnabled(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                // Slot 5 holds viewModel.highlighted. Bit 0x20 hits only mask 0x6c, which also
                // re-reads checked because checkImage depends on both values.
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The snapshot is taken and cleared under the lock, so a change that arrives while binding
        // is in progress sets a fresh bit and requests another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelShowName = null;
        java.lang.String viewModelImg = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelShowName1 = null;
        int viewModelCheckedCheckImageGONECheckImageVISIBLE = 0;
        androidx.databinding.ObservableField<java.lang.String> viewModelImg1 = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelChecked1 = null;
        int viewModelCheckedAvatarImageVISIBLEAvatarImageGONE = 0;
        androidx.databinding.ObservableField<java.lang.String> viewModelDesc = null;
        int nameTextVisibility = 0;
        java.lang.String viewModelDescGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelHighlighted = null;
        // Read into a local once, so the whole pass works against the same model.
        com.renrilio.mediacomponent.viewmodel.CircleTagViewModel viewModel = this.viewModel;
        boolean viewModelDescGetIsEmpty = false;
        boolean viewModelCheckedGet2 = false;
        boolean viewModelNotHighlighted = false;
        java.lang.Boolean viewModelCheckedGet = null;
        java.lang.Boolean viewModelHighlightedGet1 = null;

        // 0x7f covers every bit; each sub-block below reads only the field whose mask overlaps the
        // snapshot.
        if ((dirtyFlags & 0x7fL) != 0) {
            if ((dirtyFlags & 0x49L) != 0) {
                if (viewModel != null) {
                    // read viewModel.showName
                    viewModelShowName1 = viewModel.showName;
                }
                // Re-registering on each read moves observation to the current model's field when
                // the model has been replaced. A null field leaves the slot unregistered.
                updateRegistration(0, viewModelShowName1);
                if (viewModelShowName1 != null) {
                    // read viewModel.showName.get()
                    viewModelShowName = viewModelShowName1.get();
                }
            }
            if ((dirtyFlags & 0x4aL) != 0) {
                if (viewModel != null) {
                    // read viewModel.img
                    viewModelImg1 = viewModel.img;
                }
                updateRegistration(1, viewModelImg1);
                if (viewModelImg1 != null) {
                    // read viewModel.img.get()
                    viewModelImg = viewModelImg1.get();
                }
            }
            if ((dirtyFlags & 0x6cL) != 0) {
                if (viewModel != null) {
                    // read viewModel.checked
                    viewModelChecked1 = viewModel.checked;
                }
                updateRegistration(2, viewModelChecked1);
                if (viewModelChecked1 != null) {
                    // read viewModel.checked.get()
                    viewModelCheckedGet = viewModelChecked1.get();
                }
                // safeUnbox turns a null Boolean into false, so a missing or unset checked value
                // counts as unchecked.
                viewModelCheckedGet2 = ViewDataBinding.safeUnbox(viewModelCheckedGet);
                if ((dirtyFlags & 0x4cL) != 0) {
                    // For example, checked true shows avatarImage, while false or null hides it.
                    viewModelCheckedAvatarImageVISIBLEAvatarImageGONE = viewModelCheckedGet2 ? android.view.View.VISIBLE : android.view.View.GONE;
                }
            }
            if ((dirtyFlags & 0x58L) != 0) {
                if (viewModel != null) {
                    // read viewModel.desc
                    viewModelDesc = viewModel.desc;
                }
                updateRegistration(4, viewModelDesc);
                if (viewModelDesc != null) {
                    // read viewModel.desc.get()
                    viewModelDescGet = viewModelDesc.get();
                }
                // TextUtils.isEmpty is true for null as well as for empty text, so nameText is
                // GONE unless desc holds at least one character.
                viewModelDescGetIsEmpty = TextUtils.isEmpty(viewModelDescGet);
                nameTextVisibility = viewModelDescGetIsEmpty ? android.view.View.GONE : android.view.View.VISIBLE;
            }
        }
        // highlighted is only read and observed while the item is not checked
        if ((dirtyFlags & 0x6cL) != 0 && !viewModelCheckedGet2) {
            if (viewModel != null) {
                // read viewModel.highlighted
                viewModelHighlighted = viewModel.highlighted;
            }
            // While checked is true this registration is skipped, so slot 5 keeps its earlier
            // observable and viewModelNotHighlighted stays false. The result is unaffected,
            // because checked already hides checkImage.
            updateRegistration(5, viewModelHighlighted);
            if (viewModelHighlighted != null) {
                // read viewModel.highlighted.get()
                viewModelHighlightedGet1 = viewModelHighlighted.get();
            }
            // A null highlighted value unboxes to false, so it counts as not highlighted.
            viewModelNotHighlighted = !ViewDataBinding.safeUnbox(viewModelHighlightedGet1);
        }
        if ((dirtyFlags & 0x6cL) != 0) {
            // checkImage is VISIBLE only when the item is unchecked and highlighted. For example,
            // unchecked and highlighted gives VISIBLE, checked gives GONE whatever highlighted is,
            // and unchecked but not highlighted gives GONE.
            viewModelCheckedCheckImageGONECheckImageVISIBLE = (viewModelCheckedGet2 || viewModelNotHighlighted) ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        if ((dirtyFlags & 0x4cL) != 0) {

            this.avatarImage.setVisibility(viewModelCheckedAvatarImageVISIBLEAvatarImageGONE);
        }
        if ((dirtyFlags & 0x6cL) != 0) {

            this.checkImage.setVisibility(viewModelCheckedCheckImageGONECheckImageVISIBLE);
        }
        if ((dirtyFlags & 0x58L) != 0) {

            // nameText receives desc here, while descText below receives showName.
            TextViewBindingAdapter.setText(this.nameText, viewModelDescGet);
            this.nameText.setVisibility(nameTextVisibility);
        }
        if ((dirtyFlags & 0x4aL) != 0) {

            // The URL is passed to ImageViewUtils.setImageUrl as read, including null when img or
            // the model is absent.
            ImageViewUtils.setImageUrl(this.headImage, viewModelImg);
        }
        if ((dirtyFlags & 0x49L) != 0) {

            TextViewBindingAdapter.setText(this.descText, viewModelShowName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
