/*
 * Declares the base binding for a user row. The constructor passes the binding component, root and
 * observed-field count to ViewDataBinding and keeps the button, avatar and name views. A subclass
 * implements setViewModel and decides whether mViewModel gets stored.
 */
package com.renrilio.sharecomponent.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Base for a user row with an avatar, a name and an action button.
 */
public abstract class RecommendPhotoSkiFieldItemBinding extends ViewDataBinding {

    protected RecommendPhotoSkiFieldItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button button
        , com.common.component.basiclib.widget.circleimage.NiceImageView avatar
        , android.widget.TextView nameText
        ) {
        // Passes the number of observable fields straight to ViewDataBinding.
        super(_bindingComponent, _root, _localFieldCount);
        // Each view is stored exactly once here; the fields are final, so a row cannot swap views
        // later.
        this.button = button;
        this.avatar = avatar;
        this.nameText = nameText;
    }
    // views
    @NonNull
    public final android.widget.Button button;
    @NonNull
    public final com.common.component.basiclib.widget.circleimage.NiceImageView avatar;
    @NonNull
    public final android.widget.TextView nameText;
    // variables
    protected com.renrilio.sharecomponent.viewmodel.SkiFieldItemViewModel mViewModel;
    /**
     * The base only declares mViewModel; whether it is assigned and rebound is up to the
     * implementing subclass.
     */
    public abstract void setViewModel(@Nullable com.renrilio.sharecomponent.viewmodel.SkiFieldItemViewModel ViewModel);

}
