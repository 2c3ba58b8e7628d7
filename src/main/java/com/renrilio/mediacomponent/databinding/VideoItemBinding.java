/*
 * Abstract ViewDataBinding for a layout that holds a NiceImageView avatar and a GsyCoverVideo
 * player, with a protected ArticleViewModel slot. A subclass passes both views to the protected
 * constructor, which stores them unchanged, and implements setViewModel.
 */
package com.renrilio.mediacomponent.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.common.component.basiclib.widget.circleimage.NiceImageView;
import com.renrilio.goskibase.widget.videoplayer.GsyCoverVideo;
import com.renrilio.mediacomponent.viewmodel.ArticleViewModel;

public abstract class VideoItemBinding extends ViewDataBinding {
    public final NiceImageView mAvatar;
    public final GsyCoverVideo mVideoPlayer;
    protected ArticleViewModel mViewModel;

    protected VideoItemBinding(Object _bindingComponent, View _root, int _localFieldCount, NiceImageView mAvatar, GsyCoverVideo mVideoPlayer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mAvatar = mAvatar;
        this.mVideoPlayer = mVideoPlayer;
    }

    public abstract void setViewModel(ArticleViewModel viewModel);
}
