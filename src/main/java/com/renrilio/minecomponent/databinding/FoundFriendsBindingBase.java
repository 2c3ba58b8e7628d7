/*
 * Holds the one content view of the found-friends layout as a final public field, and declares the
 * setter through which a subclass receives its FoundFriendsViewModel.
 */
package com.renrilio.minecomponent.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renrilio.minecomponent.viewmodel.FoundFriendsViewModel;

/**
 * Base binding for the found friends layout.
 */
public abstract class FoundFriendsBindingBase extends ViewDataBinding {

    protected FoundFriendsBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , View contentView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentView = contentView;
    }

    /**
     * The constructor above assigns this once; Java allows the declaration to follow it.
     */
    public final View contentView;

    public abstract void setFoundFriendsViewModel(@Nullable FoundFriendsViewModel foundFriendsViewModel);
}
