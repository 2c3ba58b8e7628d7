/*
 * Abstract binding for a layout with a NiceImageView, a name TextView, a badge ImageView and a
 * RelativeLayout container, plus a protected mViewModel field of type CircleTagItemViewModel and
 * an abstract setViewModel taking that type.
 */
package com.renrilio.sharecomponent.databinding;

public abstract class UserAvatarBinding extends androidx.databinding.ViewDataBinding {
    public final com.common.component.basiclib.widget.circleimage.NiceImageView mAvatarView;
    public final android.widget.TextView mNameText;
    public final android.widget.ImageView mBadgeIcon;
    public final android.widget.RelativeLayout mContainer;
    // variables
    protected com.renrilio.goskibase.viewmodel.CircleTagItemViewModel mViewModel;
    
    //
    // Constructors
    //
    protected UserAvatarBinding(java.lang.Object bindingComponent, android.view.View root, int localFieldCount
        , com.common.component.basiclib.widget.circleimage.NiceImageView mAvatarView
        , android.widget.TextView mNameText
        , android.widget.ImageView mBadgeIcon
        , android.widget.RelativeLayout mContainer
        ) {
        // All four view references are final and set only in this constructor, after the base
        // class has stored the root and binding component.
        super(bindingComponent, root, localFieldCount);
        this.mAvatarView = mAvatarView;
        this.mNameText = mNameText;
        this.mBadgeIcon = mBadgeIcon;
        this.mContainer = mContainer;
    }
    
    //
    // Abstract Methods
    //
    public abstract void setViewModel(com.renrilio.goskibase.viewmodel.CircleTagItemViewModel ViewModel);
}
