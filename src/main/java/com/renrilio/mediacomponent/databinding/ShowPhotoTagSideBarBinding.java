/*
 * Abstract binding for a photo-tag layout that holds a SideBar and an anchor view, both non-null,
 * and leaves setViewModel to the concrete subclass.
 */
package com.renrilio.mediacomponent.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ShowPhotoTagSideBarBinding extends ViewDataBinding {

    @NonNull
    public final com.renrilio.goskibase.widget.sortlistview.SideBar sideBar;
    @NonNull
    public final android.view.View anchorView;

    protected ShowPhotoTagSideBarBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
        , @NonNull com.renrilio.goskibase.widget.sortlistview.SideBar sideBar
        , @NonNull android.view.View anchorView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.sideBar = sideBar;
        this.anchorView = anchorView;
    }

    /**
     * The subclass receives a ShowPhotoTagViewModel here; this class keeps no field for it.
     */
    public abstract void setViewModel(@Nullable com.renrilio.mediacomponent.viewmodel.ShowPhotoTagViewModel viewModel);
}
