/*
 * Abstract data-binding base for a chat layout. Its constructor passes the binding component, root
 * view and observed-field count to ViewDataBinding, and keeps the root, toolbar, container and
 * back-image views as public final fields. A subclass implements setChatViewModel, and
 * chatViewModel is the protected field available to hold that model.
 */
package com.renrilio.minecomponent.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.renrilio.minecomponent.viewmodel.ChatViewModel;

public abstract class ChatBinding extends ViewDataBinding {
    protected ChatViewModel chatViewModel;
    public final LinearLayout rootLayout;
    public final Toolbar toolbar;
    public final FrameLayout containerLayout;
    public final ImageView backImage;

    protected ChatBinding(Object bindingComponent, View view, int localFieldCount, LinearLayout rootLayout, Toolbar toolbar, FrameLayout containerLayout, ImageView backImage) {
        super(bindingComponent, view, localFieldCount);
        this.rootLayout = rootLayout;
        this.toolbar = toolbar;
        this.containerLayout = containerLayout;
        this.backImage = backImage;
    }

    public abstract void setChatViewModel(ChatViewModel viewModel);
}
