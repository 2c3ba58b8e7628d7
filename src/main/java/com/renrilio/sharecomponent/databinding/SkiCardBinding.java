/*
 * Abstract binding for a card layout with ten views: title, count and date texts, cover, badge and
 * avatar images, a badge text, and three FrameLayout containers. It keeps a protected mViewModel
 * field of type CircleMemberViewModel for subclasses and declares an abstract setViewModel taking
 * that type.
 */
package com.renrilio.sharecomponent.databinding;

public abstract class SkiCardBinding extends androidx.databinding.ViewDataBinding {
    public final android.widget.TextView mTitleText;
    public final android.widget.FrameLayout mCoverContainer;
    public final android.widget.ImageView mCoverImage;
    public final android.widget.FrameLayout mBadgeContainer;
    public final android.widget.TextView mBadgeText;
    public final android.widget.ImageView mBadgeIcon;
    public final android.widget.FrameLayout mActionContainer;
    public final android.widget.TextView mCountText;
    public final android.widget.TextView mDateText;
    public final android.widget.ImageView mAvatarImage;
    // variables
    protected com.renrilio.sharecomponent.viewmodel.CircleMemberViewModel mViewModel;
    
    //
    // Constructors
    //
    protected SkiCardBinding(java.lang.Object bindingComponent, android.view.View root, int localFieldCount
        , android.widget.TextView mTitleText
        , android.widget.FrameLayout mCoverContainer
        , android.widget.ImageView mCoverImage
        , android.widget.FrameLayout mBadgeContainer
        , android.widget.TextView mBadgeText
        , android.widget.ImageView mBadgeIcon
        , android.widget.FrameLayout mActionContainer
        , android.widget.TextView mCountText
        , android.widget.TextView mDateText
        , android.widget.ImageView mAvatarImage
        ) {
        // localFieldCount is passed straight through to ViewDataBinding; this class registers no
        // observed fields itself.
        super(bindingComponent, root, localFieldCount);
        // Every view reference is final and assigned once here, in the order the constructor
        // receives them.
        this.mTitleText = mTitleText;
        this.mCoverContainer = mCoverContainer;
        this.mCoverImage = mCoverImage;
        this.mBadgeContainer = mBadgeContainer;
        this.mBadgeText = mBadgeText;
        this.mBadgeIcon = mBadgeIcon;
        this.mActionContainer = mActionContainer;
        this.mCountText = mCountText;
        this.mDateText = mDateText;
        this.mAvatarImage = mAvatarImage;
    }
    
    //
    // Abstract Methods
    //
    public abstract void setViewModel(com.renrilio.sharecomponent.viewmodel.CircleMemberViewModel ViewModel);
}
