/*
 * Abstract data-binding base for a video preview layout. It keeps the GsySimpleVideoPlayer from
 * the inflated view as a final public field and leaves binding a VideoPerviewViewModel to
 * subclasses.
 */
package com.renrilio.mediacomponent.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.renrilio.goskibase.widget.videoplayer.GsySimpleVideoPlayer;
import com.renrilio.mediacomponent.viewmodel.VideoPerviewViewModel;

public abstract class VideoPreviewBinding extends ViewDataBinding {

    public final GsySimpleVideoPlayer videoPlayer;

    protected VideoPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , GsySimpleVideoPlayer videoPlayer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.videoPlayer = videoPlayer;
    }

    public abstract void setViewModel(VideoPerviewViewModel ViewModel);
}
