/*
 * Base type for a follow list item binding. It holds the follow button, avatar image and card
 * layout views, plus the UserHomeItemViewModel that a subclass binds through setViewModel.
 */
package com.renrilio.minecomponent.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class FollowItemBinding extends androidx.databinding.ViewDataBinding {
// views
@NonNull
public final com.renrilio.goskibase.widget.checkbox.CheckableButton followButton;
@NonNull
public final com.common.component.basiclib.widget.circleimage.NiceImageView avatarImage;
@NonNull
public final androidx.cardview.widget.CardView cardLayout;
// variables
protected com.renrilio.minecomponent.viewmodel.UserHomeItemViewModel mViewModel;

/**
 * Views come in the same order as the fields. localFieldCount sets how many observable slots the
 * base class reserves.
 */
protected FollowItemBinding(@Nullable Object bindingComponent, @NonNull View root,int localFieldCount
, com.renrilio.goskibase.widget.checkbox.CheckableButton followButton
, com.common.component.basiclib.widget.circleimage.NiceImageView avatarImage
, androidx.cardview.widget.CardView cardLayout
) {
    super(bindingComponent, root, localFieldCount);
        this.followButton = followButton;
        this.avatarImage = avatarImage;
        this.cardLayout = cardLayout;
}

public abstract void setViewModel(@Nullable com.renrilio.minecomponent.viewmodel.UserHomeItemViewModel viewModel);
}
