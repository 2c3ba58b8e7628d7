/*
 * Abstract data-binding base for a layout with an ImageView, a NiceImageView, a LinearLayout, a
 * TextView and a FrameLayout, each handed in by a subclass constructor and kept as a public
 * non-null final field. It also holds an ArticleViewModel reference and leaves setViewModel
 * abstract.
 */
package com.renrilio.mediacomponent.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renrilio.mediacomponent.viewmodel.ArticleViewModel;

public abstract class PhotoItemBindingBase extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView mIconView;
    @NonNull
    public final com.common.component.basiclib.widget.circleimage.NiceImageView mAvatarImage;
    @NonNull
    public final android.widget.LinearLayout mTagLayout;
    @NonNull
    public final android.widget.TextView mNameText;
    @NonNull
    public final android.widget.FrameLayout mRecycleLayout;

    /**
     * Starts null; the constructor never assigns it.
     */
    protected ArticleViewModel mViewModel;

    protected PhotoItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView mIconView
        , com.common.component.basiclib.widget.circleimage.NiceImageView mAvatarImage
        , android.widget.LinearLayout mTagLayout
        , android.widget.TextView mNameText
        , android.widget.FrameLayout mRecycleLayout
    ) {
        // The five views are stored in the order received, only after the ViewDataBinding
        // constructor has run.
        super(_bindingComponent, _root, _localFieldCount);
        this.mIconView = mIconView;
        this.mAvatarImage = mAvatarImage;
        this.mTagLayout = mTagLayout;
        this.mNameText = mNameText;
        this.mRecycleLayout = mRecycleLayout;
    }
    public abstract void setViewModel(@Nullable ArticleViewModel viewModel);

}
