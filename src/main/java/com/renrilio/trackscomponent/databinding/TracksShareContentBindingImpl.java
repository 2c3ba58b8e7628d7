/*
 * Binds a share-card layout to its view model: the avatar image follows viewModel.avatarUrl, the
 * content text follows viewModel.userName, and three view stubs carry their own bindings. Both
 * fields are observables registered in slots 0 and 1, so onFieldChange marks only the bit of the
 * one that changed, and executeBindings refreshes just the views whose bits are set. setViewModel
 * marks a new model, invalidateAll marks everything, and each pass also runs the pending bindings
 * of any stub that has been inflated.
 */
package com.renrilio.trackscomponent.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.renrilio.goskibase.utils.ImageViewUtils;
import com.renrilio.trackscomponent.BR;
import com.renrilio.trackscomponent.R;

public class TracksShareContentBindingImpl extends TracksShareContentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // View ids mapped to bindings-array slots; slots 0 to 2 (root, avatar, content text) are
        // not in this map.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_content, 3);
        sViewsWithIds.put(R.id.head, 4);
        sViewsWithIds.put(R.id.first_time_see, 5);
        sViewsWithIds.put(R.id.see_time, 6);
        sViewsWithIds.put(R.id.has_gone_season, 7);
        sViewsWithIds.put(R.id.fl_empty, 8);
        sViewsWithIds.put(R.id.show_record_data, 9);
        sViewsWithIds.put(R.id.show_share_img, 10);
        sViewsWithIds.put(R.id.show_share_content, 11);
        sViewsWithIds.put(R.id.tracks_icon, 12);
        sViewsWithIds.put(R.id.renrilio_logo, 13);
        sViewsWithIds.put(R.id.iv_qcode, 14);
    }

    @NonNull
    private final TextView contentText;
    @NonNull
    private final FrameLayout rootFrame;

    // 0x1: viewModel.avatarUrl, 0x2: viewModel.userName, 0x4: viewModel, 0x8: rebind everything
    private long mDirtyFlags;

    public TracksShareContentBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the array size, slots 0 through 14.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private TracksShareContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observable fields this binding registers: slot 0 for avatarUrl and
        // slot 1 for userName.
        super(bindingComponent, root, 2
                , (com.common.component.basiclib.widget.circleimage.NiceImageView) bindings[1]
                , (android.widget.TextView) bindings[5]
                , (android.widget.FrameLayout) bindings[8]
                , (android.widget.ImageView) bindings[13]
                , (android.widget.TextView) bindings[7]
                , (android.widget.RelativeLayout) bindings[4]
                , (android.widget.ImageView) bindings[14]
                , (android.widget.LinearLayout) bindings[3]
                , (android.widget.TextView) bindings[6]
                , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[9])
                , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[11])
                , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[10])
                , (android.widget.ImageView) bindings[12]
        );
        this.mDirtyFlags = -1L;
        this.avatar.setTag(null);
        this.rootFrame = (android.widget.FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        this.contentText = (android.widget.TextView) bindings[2];
        this.contentText.setTag(null);
        // Links each stub's binding, once inflated, to this one; until inflation getBinding stays
        // null.
        this.recordDataStub.setContainingBinding(this);
        this.shareContentStub.setContainingBinding(this);
        this.shareImageStub.setContainingBinding(this);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onTitleChanged((ObservableField<java.lang.String>) object, fieldId);
            case 1:
                return onContentChanged((ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }

    private boolean onTitleChanged(ObservableField<java.lang.String> Title, int fieldId) {
        // Only a whole-object change (BR._all), which an ObservableField reports on set, marks bit
        // 0x1 (avatarUrl); anything else returns false and causes no rebind.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onContentChanged(ObservableField<java.lang.String> Content, int fieldId) {
        // Same rule as onTitleChanged, for bit 0x2 (userName).
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable com.renrilio.trackscomponent.viewmodel.TracksShareContentViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // Bit 0x4 refreshes both views, since both masks 0xd and 0xe include it.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.contentViewModel);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.contentViewModel == variableId) {
            setViewModel((com.renrilio.trackscomponent.viewmodel.TracksShareContentViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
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
            // 0x8 is in every mask, so the next pass re-registers both observables and refreshes
            // both views.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Flags are taken and cleared in one locked step; a change arriving mid-pass sets its
            // bit again for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTitleGet = null;
        com.renrilio.trackscomponent.viewmodel.TracksShareContentViewModel viewModel = this.viewModel;
        java.lang.String viewModelContentGet = null;
        ObservableField<java.lang.String> viewModelAvatarUrl = null;
        ObservableField<java.lang.String> viewModelContent = null;

        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd = avatarUrl (0x1) | viewModel (0x4) | all (0x8). Example: userName.set(...) sets
            // only 0x2; 0x2 & 0xd is 0, so the avatar is left alone, while 0x2 & 0xe is 2 and the
            // text is refreshed.
            if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    viewModelAvatarUrl = viewModel.avatarUrl;
                }
                // Re-registers slot 0 to the current observable; with a null model this passes
                // null, so the old observable is no longer watched.
                updateRegistration(0, viewModelAvatarUrl);
                if (viewModelAvatarUrl != null) {
                    viewModelTitleGet = viewModelAvatarUrl.get();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {
                if (viewModel != null) {
                    viewModelContent = viewModel.userName;
                }
                updateRegistration(1, viewModelContent);
                if (viewModelContent != null) {
                    viewModelContentGet = viewModelContent.get();
                }
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            ImageViewUtils.setImageUrl(this.avatar, viewModelTitleGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contentText, viewModelContentGet);
        }
        // Stub bindings exist only once a stub is inflated, so uninflated stubs are skipped;
        // inflated ones run their pending bindings every pass, whatever the dirty bits.
        if (this.recordDataStub.getBinding() != null) {
            ViewDataBinding.executeBindingsOn(this.recordDataStub.getBinding());
        }
        if (this.shareContentStub.getBinding() != null) {
            ViewDataBinding.executeBindingsOn(this.shareContentStub.getBinding());
        }
        if (this.shareImageStub.getBinding() != null) {
            ViewDataBinding.executeBindingsOn(this.shareImageStub.getBinding());
        }
    }
}
