/*
 * Base type for a search result binding that holds one content view and declares setViewModel for
 * a SearchResultViewModel, which a subclass must implement.
 */
package com.renrilio.minecomponent.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class SearchResultBinding extends androidx.databinding.ViewDataBinding {
// views
@NonNull
public final android.view.View contentView;

protected SearchResultBinding(@Nullable Object bindingComponent, @NonNull View root,int localFieldCount
, android.view.View contentView
) {
    super(bindingComponent, root, localFieldCount);
        this.contentView = contentView;
}

public abstract void setViewModel(@Nullable com.renrilio.minecomponent.viewmodel.SearchResultViewModel viewModel);
}
