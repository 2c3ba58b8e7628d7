/*
 * Gives the nearby-friends layout binding a public reference to its RecyclerView. Binding a
 * NearbyFriendViewModel is left to a subclass through setViewModel.
 */
package com.renrilio.trackscomponent.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renrilio.trackscomponent.viewmodel.NearbyFriendViewModel;

public abstract class NearbyFriendsBinding extends ViewDataBinding {
    public final androidx.recyclerview.widget.RecyclerView friendList;

    protected NearbyFriendsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView friendList
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.friendList = friendList;
    }
    public abstract void setViewModel(@Nullable NearbyFriendViewModel NearbyFriendViewModel);

}
