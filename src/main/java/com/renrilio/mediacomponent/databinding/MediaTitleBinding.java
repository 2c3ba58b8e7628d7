/*
 * Data binding that fills a row from a SelectGroupItemViewModel's three observable strings: title
 * goes to titleView, caption goes to nameText, and subtitle is loaded as an image URL into
 * avatarImage. Setters and field-change callbacks only set bits in mDirtyFlags under a lock and
 * request a rebind. executeBindings then snapshots and clears those bits and refreshes only the
 * views whose mask intersects them. Each observable is registered under a local id (0 title, 1
 * viewModel, 2 subtitle, 3 caption), and onFieldChange routes on that same id, so the two
 * numberings must stay in step.
 */
package com.renrilio.mediacomponent.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renrilio.mediacomponent.BR;

public class MediaTitleBinding extends PersonItemBinding  {

    /**
     * No included layouts and no extra id-only views, so mapBindings fills only the slots it finds
     * tagged in the layout.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    private final android.widget.TextView titleView;

    /**
     * mapBindings collects 4 views in tag order: root layout at 0, avatar at 1, name text at 2,
     * title at 3; the private constructor depends on that order.
     */
    public MediaTitleBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private MediaTitleBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The avatar and name views are passed up to PersonItemBinding, which owns those fields;
        // rootLayout and titleView are kept here.
        super(bindingComponent, root, 4
            , (com.common.component.basiclib.widget.circleimage.NiceImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Tags are cleared so the binding tags from the layout do not stay on the views once they
        // have been mapped.
        this.avatarImage.setTag(null);
        this.nameText.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView = (android.widget.TextView) bindings[3];
        this.titleView.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings pass fills all three views even if
        // no view model is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is contained in each view's mask (0x13, 0x16, 0x1a), so this one bit
                // refreshes every view; the assignment also discards any bits already pending.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flags under the same lock the writers use; any nonzero bit means
            // executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Only BR.viewModel is accepted; any other id returns false, so the caller can tell
            // that the variable does not belong to this layout.
            if (BR.viewModel == variableId) {
                setViewModel((com.renrilio.mediacomponent.viewmodel.SelectGroupItemViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    /**
     * updateRegistration(1, ...) listens to the view model itself; bit 0x2 then appears in all
     * three masks, so a new view model refreshes title, avatar and name together.
     */
    public void setViewModel(@Nullable com.renrilio.mediacomponent.viewmodel.SelectGroupItemViewModel ViewModel) {
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration; an unknown slot returns false,
        // and that means no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModel((com.renrilio.mediacomponent.viewmodel.SelectGroupItemViewModel) object, fieldId);
            case 2 :
                return onChangeSubtitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeCaption((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.renrilio.mediacomponent.viewmodel.SelectGroupItemViewModel ViewModel, int fieldId) {
        // Only a whole-object notification (BR._all) marks the view model dirty; changes to single
        // properties are ignored here.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitle(androidx.databinding.ObservableField<java.lang.String> Title, int fieldId) {
        // ObservableField reports changes through BR._all; bit 0x1 matches only the 0x13 mask, so
        // a title change alone rebinds only titleView.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSubtitle(androidx.databinding.ObservableField<java.lang.String> Subtitle, int fieldId) {
        // Bit 0x4 matches only the 0x16 mask, so a subtitle change reloads just the avatar image.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCaption(androidx.databinding.ObservableField<java.lang.String> Caption, int fieldId) {
        // Bit 0x8 matches only the 0x1a mask, so a caption change rewrites just nameText.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and reset under the lock, so a change that arrives while views are
        // being updated sets fresh bits for the next pass and is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTitleGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTitle = null;
        com.renrilio.mediacomponent.viewmodel.SelectGroupItemViewModel viewModel = mViewModel;
        java.lang.String viewModelSubtitleGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelSubtitle = null;
        java.lang.String viewModelCaptionGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelCaption = null;

        // 0x1f is the union of all five bits; when nothing is dirty, no observable is read or
        // registered again.
        if ((dirtyFlags & 0x1fL) != 0) {


            // Example: after setViewModel the flags are 0x2, and 0x2 & 0x13 is nonzero, so title
            // is read again; the same holds for the subtitle and caption masks.
            if ((dirtyFlags & 0x13L) != 0) {

                        // read viewModel != null ? viewModel.title : null
                        viewModelTitle = (viewModel != null) ? viewModel.title : null;

                        // The listener is registered again against the current field, or cleared
                        // when it is null, so a replaced view model's old title no longer triggers
                        // rebinds.
                        updateRegistration(0, viewModelTitle);


                if (viewModelTitle != null) {
                    // read viewModel.title.get()
                    viewModelTitleGet = viewModelTitle.get();
                }
            }
            if ((dirtyFlags & 0x16L) != 0) {

                        // read viewModel != null ? viewModel.subtitle : null
                        viewModelSubtitle = (viewModel != null) ? viewModel.subtitle : null;

                        updateRegistration(2, viewModelSubtitle);


                if (viewModelSubtitle != null) {
                    // read viewModel.subtitle.get()
                    viewModelSubtitleGet = viewModelSubtitle.get();
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                        // read viewModel != null ? viewModel.caption : null
                        viewModelCaption = (viewModel != null) ? viewModel.caption : null;

                        updateRegistration(3, viewModelCaption);


                if (viewModelCaption != null) {
                    // read viewModel.caption.get()
                    viewModelCaptionGet = viewModelCaption.get();
                }
            }
        }
        // View writes use the same masks as the reads above, so a view is touched only when its
        // own value was recomputed; a null string passes through as null.
        if ((dirtyFlags & 0x16L) != 0) {

            // Subtitle is loaded as an image URL into the avatar through ImageViewUtils.
            com.renrilio.goskibase.utils.ImageViewUtils.setImageUrl(this.avatarImage, viewModelSubtitleGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // Caption is the text shown in nameText.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, viewModelCaptionGet);
        }
        // Title is the text shown in titleView.
        if ((dirtyFlags & 0x13L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, viewModelTitleGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.title
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): viewModel.subtitle
        flag 3 (0x8L): viewModel.caption
        flag 4 (0x10L): null
    flag mapping end*/
}
