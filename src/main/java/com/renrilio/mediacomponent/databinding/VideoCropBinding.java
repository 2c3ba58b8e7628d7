/*
 * Abstract binding for the video crop screen that exposes seven views as public final fields and
 * holds a VideoCropViewModel. The views are a toolbar, a touch-enabled video view, an overlay, a
 * selection view, an image, a top view and a time label. A subclass constructor passes in the
 * views it found and must implement setViewModel to store the model and schedule a rebind.
 */
package com.renrilio.mediacomponent.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.renrilio.goskibase.widget.video.VideoSelectionView;
import com.renrilio.goskibase.widget.video.VideoViewTouch;
import com.renrilio.mediacomponent.viewmodel.VideoCropViewModel;

public abstract class VideoCropBinding extends ViewDataBinding {


    public final ImageView imageView;

    public final RelativeLayout overlayView;

    public final VideoSelectionView selectionView;

    public final TextView timeText;

    public final Toolbar toolbar;

    public final VideoViewTouch videoView;

    public final View topView;
    protected VideoCropViewModel mViewModel;

    /**
     * Views are assigned by parameter name, so the argument order must follow this parameter list.
     */
    protected VideoCropBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Toolbar toolbar
        , VideoViewTouch videoView
        , RelativeLayout overlayView
        , VideoSelectionView selectionView
        , ImageView imageView
        , View topView
        , TextView timeText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.videoView = videoView;
        this.overlayView = overlayView;
        this.selectionView = selectionView;
        this.imageView = imageView;
        this.topView = topView;
        this.timeText = timeText;
    }

    public abstract void setViewModel(com.renrilio.mediacomponent.viewmodel.VideoCropViewModel viewModel);

}
