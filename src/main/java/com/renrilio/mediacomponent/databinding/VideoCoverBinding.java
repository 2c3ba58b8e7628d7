/*
 * Abstract binding for the video cover screen that exposes six views (toolbar, cover image, image
 * list, GL preview surface, tips text and top view) as public final fields and holds a
 * VideoCoverViewModel. Subclass constructors pass in the views they found and implement
 * setViewModel to store the model and schedule a rebind.
 */
package com.renrilio.mediacomponent.databinding;

import android.opengl.GLSurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renrilio.mediacomponent.viewmodel.VideoCoverViewModel;

public abstract class VideoCoverBinding extends ViewDataBinding {


    public final ImageView coverImage;

    public final RecyclerView imageLayout;

    public final GLSurfaceView previewView;

    public final TextView tipsText;

    public final View topView;

    public final Toolbar toolbar;
    protected VideoCoverViewModel mViewModel;

    /**
     * Each view is assigned by parameter name, so a subclass must pass them in this parameter
     * order.
     */
    protected VideoCoverBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Toolbar toolbar
        , ImageView coverImage
        , RecyclerView imageLayout
        , GLSurfaceView previewView
        , TextView tipsText
        , View topView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.coverImage = coverImage;
        this.imageLayout = imageLayout;
        this.previewView = previewView;
        this.tipsText = tipsText;
        this.topView = topView;
    }

    public abstract void setViewModel(com.renrilio.mediacomponent.viewmodel.VideoCoverViewModel viewModel);

}
