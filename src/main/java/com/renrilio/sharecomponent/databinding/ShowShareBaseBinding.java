/*
 * Abstract binding base for a shared-post layout, exposing its content and footer rows, comment
 * view, round avatar, header and icon as final fields set once by the constructor. The
 * ShowShareViewModel passed to setViewModel is kept in a protected field so the subclass can read
 * it when it binds.
 */
package com.renrilio.sharecomponent.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.common.component.basiclib.widget.circleimage.NiceImageView;
import com.renrilio.sharecomponent.viewmodel.ShowShareViewModel;
import com.renrilio.sharecomponent.widget.cardview.CardHeaderView;
import com.renrilio.sharecomponent.widget.cardview.SkiFieldCommentView;

public abstract class ShowShareBaseBinding extends ViewDataBinding {

    // views
    public final LinearLayout contentLayout;
    public final SkiFieldCommentView commentView;
    public final NiceImageView avatarView;
    public final CardHeaderView headerView;
    public final ImageView iconView;
    public final LinearLayout footerLayout;
    // variables
    protected ShowShareViewModel viewModel;

    /**
     * Views are assigned by position, so the caller's argument order must match; swapping the two
     * LinearLayouts would still compile yet store the content and footer rows in each other's
     * fields.
     */
    protected ShowShareBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout contentLayout
        , SkiFieldCommentView commentView
        , NiceImageView avatarView
        , CardHeaderView headerView
        , ImageView iconView
        , LinearLayout footerLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentLayout = contentLayout;
        this.commentView = commentView;
        this.avatarView = avatarView;
        this.headerView = headerView;
        this.iconView = iconView;
        this.footerLayout = footerLayout;
    }

    public abstract void setViewModel(ShowShareViewModel viewModel);
}
