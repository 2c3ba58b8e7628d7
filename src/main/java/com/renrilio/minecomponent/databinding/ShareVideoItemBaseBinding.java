/*
 * Declares the abstract binding type for a shared-video item, holding a cover image and two
 * GsTextView fields for a title and a share URL. No viewModel field is declared here, so the
 * subclass alone handles the model passed to setViewModel.
 */
package com.renrilio.minecomponent.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renrilio.goskibase.widget.text.GsTextView;
import com.renrilio.minecomponent.viewmodel.ShareVideoItemViewModel;

public abstract class ShareVideoItemBaseBinding extends ViewDataBinding {

    @NonNull
    public final ImageView coverImage;

    @NonNull
    public final GsTextView titleText;

    @NonNull
    public final GsTextView shareUrlText;

    /**
     * Forwards the binding component, root and observed-field count to ViewDataBinding, then keeps
     * the three views exactly as given.
     */
    protected ShareVideoItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView coverImage, GsTextView titleText, GsTextView shareUrlText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.coverImage = coverImage;
        this.titleText = titleText;
        this.shareUrlText = shareUrlText;
    }

    public abstract void setViewModel(@Nullable ShareVideoItemViewModel viewModel);
}
