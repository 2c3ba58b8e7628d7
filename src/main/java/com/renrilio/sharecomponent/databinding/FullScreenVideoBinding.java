/*
 * Base type for a binding that exposes one RecyclerView, videoList, as a public final field. The
 * constructor only stores that view; implementations receive a FullScreenVideoViewModel through
 * setViewModel.
 */
package com.renrilio.sharecomponent.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renrilio.sharecomponent.viewmodel.FullScreenVideoViewModel;

public abstract class FullScreenVideoBinding extends ViewDataBinding {

    public final RecyclerView videoList;

    protected FullScreenVideoBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView videoList) {
        super(bindingComponent, root, localFieldCount);
        this.videoList = videoList;
    }

    public abstract void setViewModel(FullScreenVideoViewModel vm);
}
