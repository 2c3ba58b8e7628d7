/*
 * Abstract holder for the avatar, name and badge views plus the bound CircleTagItemViewModel;
 * AvatarBinding fills and binds them.
 */
package com.renrilio.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.common.component.basiclib.widget.circleimage.NiceImageView;
import com.renrilio.goskibase.viewmodel.CircleTagItemViewModel;

abstract public class AvatarBindingBase  extends ViewDataBinding {

    // views
    public final NiceImageView avatarImage;
    public final TextView nameText;
    /**
     * Its visibility follows the model's checked state.
     */
    public final ImageView badgeImage;
    // variables
    protected CircleTagItemViewModel viewModel;

    /**
     * _localFieldCount goes straight to ViewDataBinding and sets how many observed fields the
     * subclass may register.
     */
    protected AvatarBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , NiceImageView avatarImage
        , TextView nameText
        , ImageView badgeImage
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarImage = avatarImage;
        this.nameText = nameText;
        this.badgeImage = badgeImage;
    }

    /**
     * AvatarBinding stores the model, observes it and requests a rebind.
     */
    public abstract void setViewModel(CircleTagItemViewModel viewModel);
}
