// Stand-in for GSYVideoPlayer (not served by the registry): plays list items with one shared
// StandardGSYVideoPlayer that is put into the container of the item being played (covering the
// item's cover and play button) and taken out again when another item plays or it is released.
package com.shuyu.gsyvideoplayer.utils;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class GSYVideoHelper {

    private final StandardGSYVideoPlayer mPlayer;
    private GSYVideoHelperBuilder mBuilder;
    private ViewGroup mContainer;
    private View mCoverView;
    private View mPlayButton;

    public GSYVideoHelper(Context context) {
        mPlayer = new StandardGSYVideoPlayer(context);
    }

    /** What the next addVideoPlayer plays. */
    public void setGsyVideoOptionBuilder(GSYVideoHelperBuilder builder) {
        mBuilder = builder;
    }

    /**
     * Plays the builder's url in the item at position: the shared player is moved into container,
     * and the item's cover and play button are hidden until the player leaves it.
     */
    public void addVideoPlayer(int position, View coverView, String playTag, ViewGroup container, View playButton) {
        releaseVideoPlayer();
        if (mBuilder == null) {
            return;
        }
        mContainer = container;
        mCoverView = coverView;
        mPlayButton = playButton;
        if (coverView != null) {
            coverView.setVisibility(View.GONE);
        }
        if (playButton != null) {
            playButton.setVisibility(View.GONE);
        }
        container.addView(mPlayer, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        mPlayer.setPlayTag(playTag);
        mPlayer.setPlayPosition(position);
        mPlayer.setLooping(mBuilder.mLooping);
        mPlayer.setUp(mBuilder.mUrl, mBuilder.mCacheWithPlay, mBuilder.mVideoTitle);
        mPlayer.startPlayLogic();
    }

    /** Stops playing and gives the item its cover and play button back. */
    public void releaseVideoPlayer() {
        if (mContainer == null) {
            return;
        }
        GSYVideoManager.releaseAllVideos();
        mContainer.removeView(mPlayer);
        if (mCoverView != null) {
            mCoverView.setVisibility(View.VISIBLE);
        }
        if (mPlayButton != null) {
            mPlayButton.setVisibility(View.VISIBLE);
        }
        mContainer = null;
        mCoverView = null;
        mPlayButton = null;
    }

    /** The options of the video the helper plays next. */
    public static class GSYVideoHelperBuilder {

        String mUrl;
        String mVideoTitle = "";
        boolean mCacheWithPlay;
        boolean mLooping;

        public GSYVideoHelperBuilder setUrl(String url) {
            mUrl = url;
            return this;
        }

        public GSYVideoHelperBuilder setVideoTitle(String videoTitle) {
            mVideoTitle = videoTitle;
            return this;
        }

        public GSYVideoHelperBuilder setCacheWithPlay(boolean cacheWithPlay) {
            mCacheWithPlay = cacheWithPlay;
            return this;
        }

        public GSYVideoHelperBuilder setLooping(boolean looping) {
            mLooping = looping;
            return this;
        }
    }
}
