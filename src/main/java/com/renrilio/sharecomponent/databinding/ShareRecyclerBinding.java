/*
 * Declares an abstract binding that stores the RecyclerView a subclass passes in as a public final
 * field, and it declares no view-model setter.
 */
package com.renrilio.sharecomponent.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ShareRecyclerBinding extends ViewDataBinding {

    protected ShareRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView recyclerView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }
    // views
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
}
