/*
 * Abstract data-binding base for the publish-choice layout that keeps ten non-null views as public
 * final fields, each assigned once in the constructor in the order the arguments arrive. It also
 * holds the current PublishChoiceViewModel in a protected field and leaves setViewModel to the
 * concrete binding, which in PublishChoiceBinding stores the model here and requests a rebind.
 */
package com.renrilio.mediacomponent.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renrilio.mediacomponent.viewmodel.PublishChoiceViewModel;

public abstract class PublishChoiceBindingBase extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView mSwitchIcon;
    @NonNull
    public final android.widget.RelativeLayout mSwitchLayout;
    @NonNull
    public final android.widget.ImageView mCommentIcon;
    @NonNull
    public final android.widget.ImageView mPhotoIcon;
    @NonNull
    public final android.widget.RelativeLayout mArticleLayout;
    @NonNull
    public final android.widget.LinearLayout mTracksLayout;
    @NonNull
    public final android.widget.ImageView mPhotoIconView;
    @NonNull
    public final android.widget.RelativeLayout mCopyLayout;
    @NonNull
    public final android.widget.ImageView mCopyIcon;
    @NonNull
    public final android.widget.RelativeLayout mCopyLinkLayout;

    /**
     * Written by PublishChoiceBinding.setViewModel and read once at the start of each
     * executeBindings pass; null until then.
     */
    protected PublishChoiceViewModel mViewModel;

    /**
     * Parameter order must match the casts in PublishChoiceBinding's private constructor, which
     * passes slot 8 first as mSwitchIcon and slot 3 last as mCopyLinkLayout; swapping two
     * arguments of the same type would still compile but bind the wrong views.
     */
    protected PublishChoiceBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView mSwitchIcon
        , android.widget.RelativeLayout mSwitchLayout
        , android.widget.ImageView mCommentIcon
        , android.widget.ImageView mPhotoIcon
        , android.widget.RelativeLayout mArticleLayout
        , android.widget.LinearLayout mTracksLayout
        , android.widget.ImageView mPhotoIconView
        , android.widget.RelativeLayout mCopyLayout
        , android.widget.ImageView mCopyIcon
        , android.widget.RelativeLayout mCopyLinkLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mSwitchIcon = mSwitchIcon;
        this.mSwitchLayout = mSwitchLayout;
        this.mCommentIcon = mCommentIcon;
        this.mPhotoIcon = mPhotoIcon;
        this.mArticleLayout = mArticleLayout;
        this.mTracksLayout = mTracksLayout;
        this.mPhotoIconView = mPhotoIconView;
        this.mCopyLayout = mCopyLayout;
        this.mCopyIcon = mCopyIcon;
        this.mCopyLinkLayout = mCopyLinkLayout;
    }
    public abstract void setViewModel(@Nullable PublishChoiceViewModel viewModel);

}
