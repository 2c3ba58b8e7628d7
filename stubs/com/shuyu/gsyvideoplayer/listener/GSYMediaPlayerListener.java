// Stand-in for GSYVideoPlayer (not served by the registry): what GSYVideoManager tells the player
// view that currently owns the shared android.media.MediaPlayer.
package com.shuyu.gsyvideoplayer.listener;

public interface GSYMediaPlayerListener {

    void onPrepared();

    void onAutoCompletion();

    /** The player lost the media player to another one (or all videos were released). */
    void onCompletion();

    void onBufferingUpdate(int percent);

    void onSeekComplete();

    void onError(int what, int extra);

    void onInfo(int what, int extra);

    void onVideoSizeChanged();

    void onVideoPause();

    void onVideoResume();
}
