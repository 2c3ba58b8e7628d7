/*
 * Base for a layout tied to TagBindTicketViewModel that keeps only the recycle layout view; it
 * stores no model field, so setModel in a subclass must keep the model elsewhere or not at all.
 */
package com.renrilio.sharecomponent.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renrilio.sharecomponent.viewmodel.TagBindTicketViewModel;

public abstract class TagBindTicketBinding extends ViewDataBinding {
    @NonNull
    public final View recycleLayout;

    protected TagBindTicketBinding(Object _bindingComponent, View _root, int _localFieldCount,
            View recycleLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recycleLayout = recycleLayout;
    }

    public abstract void setModel(@Nullable TagBindTicketViewModel model);

}
