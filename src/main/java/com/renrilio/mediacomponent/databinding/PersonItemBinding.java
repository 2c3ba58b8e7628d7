/*
 * Abstract base for a person row binding. The implementing constructor finds the avatar image and
 * name text, and this constructor stores them as public final fields while handing the binding
 * component, root and observed-field count to ViewDataBinding. A SelectGroupItemViewModel can
 * enter only through the abstract setViewModel.
 */
package com.renrilio.mediacomponent.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for a titled person row: an avatar image and a name, with the title held by the
 * implementing binding.
 */
public abstract class PersonItemBinding extends ViewDataBinding {

    @NonNull
    public final com.common.component.basiclib.widget.circleimage.NiceImageView avatarImage;
    @NonNull
    public final android.widget.TextView nameText;

    /**
     * Holds the last view model set; it is null until one is set.
     */
    @Nullable
    protected com.renrilio.mediacomponent.viewmodel.SelectGroupItemViewModel mViewModel;

    protected PersonItemBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
        , @NonNull com.common.component.basiclib.widget.circleimage.NiceImageView avatarImage
        , @NonNull android.widget.TextView nameText
    ) {
        // localFieldCount sizes the set of observable slots a subclass may register.
        super(bindingComponent, root, localFieldCount);
        this.avatarImage = avatarImage;
        this.nameText = nameText;
    }

    public abstract void setViewModel(@Nullable com.renrilio.mediacomponent.viewmodel.SelectGroupItemViewModel viewModel);
}
