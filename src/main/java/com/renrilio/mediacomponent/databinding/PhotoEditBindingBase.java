/*
 * Abstract data-binding base that keeps one non-null EditTagImageView, handed in once by a
 * subclass constructor right after the ViewDataBinding setup runs, and leaves setViewModel for a
 * PhotoEditViewModel to the concrete binding class.
 */
package com.renrilio.mediacomponent.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renrilio.mediacomponent.viewmodel.PhotoEditViewModel;

public abstract class PhotoEditBindingBase extends ViewDataBinding {
    @NonNull
    public final com.renrilio.goskibase.widget.tag.EditTagImageView mTagImage;

    protected PhotoEditBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , com.renrilio.goskibase.widget.tag.EditTagImageView mTagImage
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mTagImage = mTagImage;
    }
    public abstract void setViewModel(@Nullable PhotoEditViewModel viewModel);

}
