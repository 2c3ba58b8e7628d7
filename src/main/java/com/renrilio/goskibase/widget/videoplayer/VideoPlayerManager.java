/*
 * Exposes the single shared media player's state to list screens through the PlayControl
 * interface. Each query asks GSYVideoManager which listener holds the media player now, and reads
 * the row and tag only when that listener is a ListPlayer. No state is kept here, so answers
 * always reflect the current holder. stop and release go straight to
 * GSYVideoManager.releaseAllVideos.
 */
package com.renrilio.goskibase.widget.videoplayer;

import android.app.Activity;

import com.common.component.basiclib.listener.PlayControl;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYMediaPlayerListener;

/**
 * Answers, for the list screens, which list video plays now: the player that owns
 * GSYVideoManager's media player, when it is one of the app's list players (GsyCoverVideo or
 * GsyFullScreenVideo). Its play tag names the screen (activity class) the list is on and its play
 * position is the list row.
 */
public class VideoPlayerManager implements PlayControl {

    /** What a list player tells about itself. */
    interface ListPlayer {
        int getPlayPosition();

        String getPlayTag();
    }

    /**
     * Eager singleton; the class has no fields of its own, so one instance serves every screen.
     */
    private static final VideoPlayerManager INSTANCE = new VideoPlayerManager();

    private VideoPlayerManager() {
    }

    public static VideoPlayerManager getInstance() {
        return INSTANCE;
    }

    private ListPlayer current() {
        GSYMediaPlayerListener listener = GSYVideoManager.instance().listener();
        // Any other listener, such as a player that does not implement ListPlayer, counts as no
        // list video playing.
        return listener instanceof ListPlayer ? (ListPlayer) listener : null;
    }

    /**
     * True when a video of this activity is shown full screen, so list scrolling must not touch
     * it.
     */
    @Override
    public boolean isInActivity(Activity context) {
        return context != null && GSYVideoManager.isFullState(context);
    }

    /**
     * List row of the playing list video, -1 when none plays.
     */
    @Override
    public int getPlayPosition() {
        ListPlayer player = current();
        return player != null ? player.getPlayPosition() : -1;
    }

    /**
     * Play tag of the playing list video, "" when none plays.
     */
    @Override
    public String getPlayTag() {
        ListPlayer player = current();
        // A ListPlayer with a null tag also yields "", so callers can compare tags without null
        // checks.
        return player != null && player.getPlayTag() != null ? player.getPlayTag() : "";
    }

    /**
     * Stops the playing video; its player goes back to showing its cover.
     */
    @Override
    public void stop() {
        // With no listener nothing is playing, so the release is skipped; release() below releases
        // unconditionally.
        if (GSYVideoManager.instance().listener() != null) {
            GSYVideoManager.releaseAllVideos();
        }
    }

    /**
     * Stops any playback and frees the media player, e.g. when a list screen closes.
     */
    public void release() {
        GSYVideoManager.releaseAllVideos();
    }
}
