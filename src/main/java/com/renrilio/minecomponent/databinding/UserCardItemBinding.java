/*
 * Binds one liked-item card to an NtcLikedItemViewModel. The avatar URL goes to the left image,
 * the user name and time go to two text views, and isVideo decides whether the small icon is
 * shown. The model object itself is registered in observer slot 0, so a whole-object change
 * notification on it, like a call to setViewModel, sets bit 0x1 and queues a rebind, while
 * invalidateAll uses 0x2. executeBindings re-reads all four values whenever either bit is set;
 * there is no refresh of a single property.
 */
package com.renrilio.minecomponent.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.common.component.basiclib.widget.circleimage.NiceImageView;
import com.renrilio.minecomponent.BR;
import com.renrilio.minecomponent.R;
import com.renrilio.minecomponent.viewmodel.NtcLikedItemViewModel;

public class UserCardItemBinding extends UserCardBaseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray sViews;
    static {
        // Only the card and the content image are found by id, in slots 5 and 6; the root and
        // slots 1 to 4 come from binding tags, seven slots in all.
        sViews = new SparseIntArray();
        sViews.put(R.id.layout_card, 5);
        sViews.put(R.id.img_content, 6);
    }
    // views
    @NonNull
    private final LinearLayout layoutRoot;
    @NonNull
    private final ImageView ivIcon;
    @NonNull
    private final TextView tvTitle;
    @NonNull
    private final TextView tvSubtitle;
    /**
     * Starts as all ones; the constructor's invalidateAll then sets it to exactly 0x2.
     */
    private long mDirtyFlags = -1L;

    public UserCardItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includes, sViews));
    }
    private UserCardItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves slot 0 for observing the model. bindings[1] becomes
        // the inherited leftImage, which is why its tag is cleared through that field on the next
        // line.
        super(bindingComponent, root, 1
            , (NiceImageView) bindings[1]
            , (NiceImageView) bindings[6]
            , (CardView) bindings[5]
        );
        this.leftImage.setTag(null);
        this.layoutRoot = (LinearLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.tvTitle = (TextView) bindings[2];
        this.tvTitle.setTag(null);
        this.tvSubtitle = (TextView) bindings[3];
        this.tvSubtitle.setTag(null);
        this.ivIcon = (ImageView) bindings[4];
        this.ivIcon.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Only BR._all counts: a notification for a single property id returns false and leaves the
     * flags untouched.
     */
    private boolean onChangeItemModel(NtcLikedItemViewModel itemModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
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
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only slot, registered in setViewModel.
        switch (localFieldId) {
            case 0: {
                return onChangeItemModel((NtcLikedItemViewModel) object, fieldId);
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.likedItemViewModel == variableId) {
            setViewModel((NtcLikedItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable NtcLikedItemViewModel vm) {
        // Registering before storing moves observation from any previous model to the new one;
        // passing null just stops observing.
        updateRegistration(0, vm);

        this.viewModel = vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.likedItemViewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot then reset under the lock, so a change notified in the middle of a pass is kept
        // for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmSubtitle = null;
        java.lang.String vmImageUrl = null;
        // vm != null
        boolean vmJavaLangObjectNull = false;
        // vm.isVideo()
        boolean vmIconVisible = false;
        // vm
        NtcLikedItemViewModel vm = this.viewModel;
        // vm.isVideo() ? View.VISIBLE : View.GONE
        int iconViewVISIBLEViewGONE = 0;
        // vm.getUserName()
        java.lang.String vmTitle = null;

        // Example: a model with isVideo true sets 0x8 and shows ivIcon as VISIBLE, while a null
        // model gives three null strings and GONE.
        if ((dirtyFlags & 0x3L) != 0) {

                // read vm != null
                vmJavaLangObjectNull = (vm) != (null);


                // read vm != null ? vm.getAvatar() : null
                vmImageUrl = ((vmJavaLangObjectNull) ? (vm.getAvatar()) : (null));
                // read vm != null ? vm.getTime() : null
                vmSubtitle = ((vmJavaLangObjectNull) ? (vm.getTime()) : (null));
                // read vm != null ? vm.getUserName() : null
                vmTitle = ((vmJavaLangObjectNull) ? (vm.getUserName()) : (null));
            // isVideo is only called on a non-null model; otherwise vmIconVisible keeps its false
            // default.
            if (vmJavaLangObjectNull) {

                    // read vm.isVideo()
                    vmIconVisible = vm.isVideo();
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(vmIconVisible) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read vm.isVideo() ? View.VISIBLE : View.GONE
                iconViewVISIBLEViewGONE = ((vmIconVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // All four views are written together whenever 0x1 or 0x2 is set, so a null model empties
        // both texts, hides the icon and passes a null URL to setImageUrl.
        if ((dirtyFlags & 0x3L) != 0) {
            com.renrilio.goskibase.utils.ImageViewUtils.setImageUrl(this.leftImage, vmImageUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, vmTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSubtitle, vmSubtitle);
            this.ivIcon.setVisibility(iconViewVISIBLEViewGONE);
        }
    }
}
