/*
 * Holds the three views of a share row as final fields and leaves binding of a
 * ShareVideoItemViewModel to a subclass. The subclass finds the views and hands them up with the
 * binding component, the root and its observer-slot count. The fields are set once in the
 * constructor and never change afterwards.
 */
package com.renrilio.minecomponent.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renrilio.goskibase.widget.text.GsTextView;
import com.renrilio.minecomponent.viewmodel.ShareVideoItemViewModel;

/**
 * Base binding for a share row in search results: the share-type flag, its title and its message.
 */
public abstract class ShareItemBinding extends ViewDataBinding {

    @NonNull
    public final ImageView shareFlag;

    @NonNull
    public final GsTextView messageText;

    @NonNull
    public final GsTextView titleText;

    /**
     * The flag comes first, then the message and the title; the Impl casts its bindings in this
     * order.
     */
    protected ShareItemBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView shareFlag, GsTextView messageText, GsTextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.shareFlag = shareFlag;
        this.messageText = messageText;
        this.titleText = titleText;
    }

    /**
     * Subclasses store the model and schedule a rebind; the annotation allows a null model.
     */
    public abstract void setViewModel(@Nullable ShareVideoItemViewModel viewModel);
}
