/*
 * Abstract base that holds the avatar image, background image and card view of a user card and
 * passes the observer count to ViewDataBinding; a subclass supplies the view model setter.
 */
package com.renrilio.minecomponent.databinding;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.common.component.basiclib.widget.circleimage.NiceImageView;
import com.renrilio.minecomponent.viewmodel.NtcCommentItemViewModel;

/**
 * Base binding for a user card with avatar and background images; subclasses bind the comment item
 * view model held in cardViewModel.
 */
public abstract class FeedItemBinding extends ViewDataBinding {
    /**
     * Protected so subclasses can store the model passed to setUserCardViewModel; this base never
     * reads it.
     */
    protected NtcCommentItemViewModel cardViewModel;
    public final NiceImageView avatarImage;
    public final NiceImageView backgroundImage;
    public final CardView cardView;

    protected FeedItemBinding(Object bindingComponent, View view, int localFieldCount, NiceImageView avatarImage, NiceImageView backgroundImage, CardView cardView) {
        super(bindingComponent, view, localFieldCount);
        this.avatarImage = avatarImage;
        this.backgroundImage = backgroundImage;
        this.cardView = cardView;
    }

    public abstract void setUserCardViewModel(NtcCommentItemViewModel viewModel);
}
