/*
 * Declares the abstract data-binding type for an edit-profile layout. It holds final references to
 * the toolbar, the content layout, the name and signature edit fields, the equipment row (layout,
 * arrow and text) and the avatar image, plus the bound view model. A concrete subclass finds the
 * views, passes them to the constructor and implements setViewModel.
 */
package com.renrilio.minecomponent.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.common.component.basiclib.widget.circleimage.NiceImageView;
import com.renrilio.goskibase.viewmodel.EditProfileViewModel;

public abstract class EditProfileBinding extends ViewDataBinding {

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final EditText nameEdit;

    @NonNull
    public final EditText signatureEdit;

    @NonNull
    public final LinearLayout equipmentLayout;

    @NonNull
    public final ImageView equipmentArrow;

    @NonNull
    public final TextView equipmentText;

    @NonNull
    public final NiceImageView avatarImage;

    /**
     * Has no initializer, so it is null until a subclass's setViewModel stores a model; binding
     * code reading it has to handle that null.
     */
    protected EditProfileViewModel viewModel;

    protected EditProfileBinding(Object _bindingComponent, View _root, int _localFieldCount
            , Toolbar toolbar, LinearLayout contentLayout, EditText nameEdit
            , EditText signatureEdit, LinearLayout equipmentLayout, ImageView equipmentArrow
            , TextView equipmentText, NiceImageView avatarImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.contentLayout = contentLayout;
        this.nameEdit = nameEdit;
        this.signatureEdit = signatureEdit;
        this.equipmentLayout = equipmentLayout;
        this.equipmentArrow = equipmentArrow;
        this.equipmentText = equipmentText;
        this.avatarImage = avatarImage;
    }

    /**
     * The only abstract member, so a subclass must supply how a new model is stored and when views
     * are refreshed.
     */
    public abstract void setViewModel(@Nullable EditProfileViewModel viewModel);
}
