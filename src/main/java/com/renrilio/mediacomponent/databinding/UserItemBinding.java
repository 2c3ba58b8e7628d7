/*
 * Abstract binding for a user row that holds an avatar ImageView, a check ImageView, name and
 * description TextViews and a NiceImageView head image, all set once by the subclass constructor.
 * It also holds a CircleTagViewModel, which the subclass's setViewModel stores and binds.
 */
package com.renrilio.mediacomponent.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.common.component.basiclib.widget.circleimage.NiceImageView;
import com.renrilio.mediacomponent.viewmodel.CircleTagViewModel;

public abstract class UserItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView avatarImage;
    @NonNull
    public final ImageView checkImage;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final NiceImageView headImage;
    @NonNull
    public final TextView descText;
    /**
     * Starts null, and setViewModel accepts null as well.
     */
    protected CircleTagViewModel viewModel;

    /**
     * _localFieldCount goes straight to ViewDataBinding as the subclass's observable slot count;
     * the five views are stored as passed.
     */
    protected UserItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView avatarImage, ImageView checkImage, TextView nameText, NiceImageView headImage, TextView descText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarImage = avatarImage;
        this.checkImage = checkImage;
        this.nameText = nameText;
        this.headImage = headImage;
        this.descText = descText;
    }

    public abstract void setViewModel(@Nullable CircleTagViewModel ViewModel);

}
