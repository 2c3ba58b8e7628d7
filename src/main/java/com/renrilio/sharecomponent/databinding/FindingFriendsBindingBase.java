/*
 * Abstract base for the finding-friends binding. It holds final references to two image buttons, a
 * toolbar, a card container and a top view, plus a protected FindingFriendsViewModel that the
 * concrete setViewModel assigns and executeBindings reads.
 */
package com.renrilio.sharecomponent.databinding;

import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.renrilio.sharecomponent.viewmodel.FindingFriendsViewModel;
import com.renrilio.sharecomponent.widget.andtinder.view.CardContainer;

public abstract class FindingFriendsBindingBase extends ViewDataBinding {

    public final ImageButton backButton;
    public final ImageButton searchButton;
    public final Toolbar toolbar;
    public final CardContainer cardContainer;
    public final View topView;
    // variables
    protected FindingFriendsViewModel viewModel;

    // Methods
    protected FindingFriendsBindingBase(Object _bindingComponent, View _root, int _localFieldCount, ImageButton backButton, ImageButton searchButton, Toolbar commonToolbar, CardContainer findFriendsCard, View topView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.searchButton = searchButton;
        // The toolbar and card container arrive under their layout-id names, commonToolbar and
        // findFriendsCard, and are exposed as toolbar and cardContainer.
        this.toolbar = commonToolbar;
        this.cardContainer = findFriendsCard;
        this.topView = topView;
    }
    /**
     * The concrete FindingFriendsBinding implements this by storing the model in viewModel and
     * requesting a rebind.
     */
    public abstract void setViewModel(FindingFriendsViewModel ViewModel);
}
