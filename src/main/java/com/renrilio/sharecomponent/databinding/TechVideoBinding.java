/*
 * Exposes four views (playerLayout, coverView, infoLayout and footerView) as public final fields
 * and declares setViewModel for a TechVideoViewModel, whose storage in mViewModel and binding into
 * the views are left to subclasses.
 */
package com.renrilio.sharecomponent.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renrilio.sharecomponent.viewmodel.TechVideoViewModel;

public abstract class TechVideoBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout playerLayout;
    @NonNull
    public final View coverView;
    @NonNull
    public final LinearLayout infoLayout;
    @NonNull
    public final View footerView;
    protected TechVideoViewModel mViewModel;

    /**
     * Views are stored as passed, without checks; _localFieldCount is forwarded to ViewDataBinding
     * as its observable slot count.
     */
    protected TechVideoBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout playerLayout, View coverView, LinearLayout infoLayout, View footerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.playerLayout = playerLayout;
        this.coverView = coverView;
        this.infoLayout = infoLayout;
        this.footerView = footerView;
    }

    public abstract void setViewModel(@Nullable TechVideoViewModel viewModel);
}
