/*
 * Abstract binding for the reply-comment screen that exposes thirteen views as public final
 * fields: header and footer rows, the root layout, the toolbar, back, emoji, clear and more
 * buttons, the avatar container, a RecyclerView, an EmojiconEditText input, the send text and a
 * divider. All are supplied once through the constructor by a concrete subclass. The class also
 * holds a ReplayCommentViewModel, which the subclass's setViewModel stores and binds to those
 * views.
 */
package com.renrilio.mediacomponent.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renrilio.goskibase.widget.emojicon.EmojiconEditText;
import com.renrilio.mediacomponent.viewmodel.ReplayCommentViewModel;

public abstract class ReplyCommentBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout headerLayout;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final ImageView backButton;
    @NonNull
    public final FrameLayout avatarLayout;
    @NonNull
    public final LinearLayout footerLayout;
    @NonNull
    public final ImageView emojiButton;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final EmojiconEditText inputEditText;
    @NonNull
    public final TextView sendText;
    @NonNull
    public final ImageView clearButton;
    @NonNull
    public final View divider;
    @NonNull
    public final ImageView moreButton;
    /**
     * Starts null; the subclass's setViewModel stores it and also accepts null.
     */
    protected ReplayCommentViewModel viewModel;

    /**
     * _localFieldCount is the number of observable slots the subclass tracks and goes straight to
     * ViewDataBinding; each view argument is stored as given.
     */
    protected ReplyCommentBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout headerLayout, Toolbar toolbar, RelativeLayout rootLayout, ImageView backButton, FrameLayout avatarLayout, LinearLayout footerLayout, ImageView emojiButton, RecyclerView recyclerView, EmojiconEditText inputEditText, TextView sendText, ImageView clearButton, View divider, ImageView moreButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerLayout = headerLayout;
        this.toolbar = toolbar;
        this.rootLayout = rootLayout;
        this.backButton = backButton;
        this.avatarLayout = avatarLayout;
        this.footerLayout = footerLayout;
        this.emojiButton = emojiButton;
        this.recyclerView = recyclerView;
        this.inputEditText = inputEditText;
        this.sendText = sendText;
        this.clearButton = clearButton;
        this.divider = divider;
        this.moreButton = moreButton;
    }

    /**
     * Implemented by the concrete binding, which stores the view model and schedules a rebind;
     * null is allowed.
     */
    public abstract void setViewModel(@Nullable ReplayCommentViewModel ViewModel);

}
