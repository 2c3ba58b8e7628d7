/*
 * Abstract binding for an avatar list item that holds references to its name text, avatar image
 * and container frame, plus a protected ShareHolderViewModel slot for subclasses to fill.
 */
package com.renrilio.minecomponent.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.common.component.basiclib.widget.circleimage.NiceImageView;
import com.renrilio.minecomponent.viewmodel.ShareHolderViewModel;

public abstract class AvatarItemBinding extends ViewDataBinding {

    public final TextView mNameText;
    public final NiceImageView mAvatarImage;
    public final FrameLayout mContainer;
   /**
    * This type declares no setter for the model, so only subclasses can assign it.
    */
   protected ShareHolderViewModel mViewModel;
    protected AvatarItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView nameText
        , NiceImageView avatarImage
        , FrameLayout container
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mNameText = nameText;
        this.mAvatarImage = avatarImage;
        this.mContainer = container;
    }

}
