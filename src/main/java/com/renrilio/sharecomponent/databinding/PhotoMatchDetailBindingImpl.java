/*
 * Binds three observable string fields of a PhotoMatchDetailViewModel to a screen: title goes to
 * the Toolbar title, subtitle to dateText, and place to subtitleText. Each field has its own dirty
 * bit (0x1, 0x2, 0x4), the view model has 0x8 and a full invalidation has 0x10. executeBindings
 * reads and pushes only the fields whose own bit, or one of the shared 0x8/0x10 bits, is set. The
 * view model object is not observed; only its three fields are registered, in slots 0 to 2.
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

import com.renrilio.sharecomponent.BR;
import com.renrilio.sharecomponent.viewmodel.PhotoMatchDetailViewModel;

public class PhotoMatchDetailBindingImpl extends PhotoMatchDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        // iv_cover has no binding expression, so it is mapped by id into index 4 and handed to the
        // base class as imageView with no value bound to it.
        viewsWithIds.put(com.renrilio.sharecomponent.R.id.iv_cover, 4);
    }
    // views
    @NonNull
    private final LinearLayout container;
    @NonNull
    private final TextView dateText;
    @NonNull
    private final TextView subtitleText;

    // State
    private long dirtyFlags = -1L;

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 16 is 0x10, which is part of each of the 0x19, 0x1a and 0x1c masks, so every field
            // is bound again on the next pass.
            dirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots follow the updateRegistration calls in executeBindings: 0 is title, 1 is subtitle,
        // 2 is place; a change marks only its own field's bit.
        switch (localFieldId) {
            case 0 : {
                return onChangeTitleField((ObservableField<String>) object, fieldId);
            }
            case 1 : {
                return onChangeSubtitleField((ObservableField<String>) object, fieldId);
            }
            case 2 : {
                return onChangeDateField((ObservableField<String>) object, fieldId);
            }
        }
        return false;
    }

    private boolean onChangeTitleField(ObservableField<String> Field, int fieldId) {
        // Only a BR._all notification marks the title dirty; any other id returns false.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSubtitleField(ObservableField<String> Field, int fieldId) {
        // Sets the subtitle bit 0x2, which only the 0x1a mask includes.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDateField(ObservableField<String> Field, int fieldId) {
        // Sets the place bit 0x4, which only the 0x1c mask includes.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean __result = true;
        // Any id other than BR.viewModel is refused with false.
        if (BR.viewModel == variableId) {
            setViewModel((com.renrilio.sharecomponent.viewmodel.PhotoMatchDetailViewModel) variable);
        }
        else {
            __result = false;
        }
        return __result;
    }

    @Override
    public void setViewModel(@Nullable com.renrilio.sharecomponent.viewmodel.PhotoMatchDetailViewModel ViewModel) {
        // No updateRegistration happens here, so changes to the view model object itself are not
        // observed; the 0x8 bit makes executeBindings read all three fields from the new model.
        this.viewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {

        long dirtyFlags;
        synchronized(this) {
            // Copying and zeroing under the lock keeps changes made during the pass for the next
            // one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // localize variables
        java.lang.String ViewModelSubtitleGet = null;
        java.lang.String ViewModelPlaceGet = null;
        java.lang.String ViewModelTitleGet = null;
        com.renrilio.sharecomponent.viewmodel.PhotoMatchDetailViewModel ViewModel = viewModel;
        androidx.databinding.ObservableField<String> Subtitle = null;
        androidx.databinding.ObservableField<String> Title = null;
        androidx.databinding.ObservableField<String> Place = null;

        // 0x1f covers all five bits; with none set, the whole read phase is skipped.
        if ((dirtyFlags & 0x1fL) != 0) {
            // 0x19 = 0x10 | 0x8 | 0x1, so the title is read on a full invalidation, a new view
            // model or a title change, but not when only subtitle (0x2) or place (0x4) changed.
            if ((dirtyFlags & 0x19L) != 0) {
                // read viewModel.title
                Title = (ViewModel != null) ? ViewModel.title : null;
                updateRegistration(0, Title);
                // read viewModel.title.get()
                ViewModelTitleGet = (Title != null) ? Title.get() : null;
            }
            // 0x1a = 0x10 | 0x8 | 0x2: the subtitle's own bit plus the two shared bits.
            if ((dirtyFlags & 0x1aL) != 0) {
                // read viewModel.subtitle
                Subtitle = (ViewModel != null) ? ViewModel.subtitle : null;
                updateRegistration(1, Subtitle);
                // read viewModel.subtitle.get()
                ViewModelSubtitleGet = (Subtitle != null) ? Subtitle.get() : null;
            }
            // 0x1c = 0x10 | 0x8 | 0x4: the place's own bit plus the two shared bits.
            if ((dirtyFlags & 0x1cL) != 0) {
                // read viewModel.place
                Place = (ViewModel != null) ? ViewModel.place : null;
                updateRegistration(2, Place);
                // read viewModel.place.get()
                ViewModelPlaceGet = (Place != null) ? Place.get() : null;
            }
        }
        // Uses the same mask as the read, so the Toolbar is written only when ViewModelTitleGet
        // was actually read; for example, flags 0x4 skip both steps.
        if ((dirtyFlags & 0x19L) != 0) {

            this.toolbar.setTitle(ViewModelTitleGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // The subtitle field's value is shown in the view held as dateText.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateText, ViewModelSubtitleGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // The place field's value is shown in the view held as subtitleText.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, ViewModelPlaceGet);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.title
        flag 1 (0x2L): viewModel.subtitle
        flag 2 (0x4L): viewModel.place
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
    public PhotoMatchDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 views: indexes 0 to 3 are the bound views, and index 4 is iv_cover from viewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }
    private PhotoMatchDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 observable slots, one per field; the base class receives bindings[1] as toolbar and
        // bindings[4] as imageView.
        super(bindingComponent, root, 3
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (android.widget.ImageView) bindings[4]
        );
        this.toolbar.setTag(null);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.dateText = (TextView) bindings[2];
        this.dateText.setTag(null);
        this.subtitleText = (TextView) bindings[3];
        this.subtitleText.setTag(null);
        setRootTag(root);
        // Called after every view field is assigned, because the pass it requests writes to
        // toolbar, dateText and subtitleText.
        invalidateAll();
    }

}
