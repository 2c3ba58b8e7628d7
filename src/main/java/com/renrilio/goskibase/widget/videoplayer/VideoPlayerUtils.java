/*
 * Static helpers that pass pause, resume and release on to GSYVideoManager. They also find the
 * player that occupies the activity's full-screen layer, so a caller can take a given player, or
 * any player, out of full screen.
 */
package com.renrilio.goskibase.widget.videoplayer;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

/**
 * Shortcuts to GSYVideoManager for the video screens.
 */
public class VideoPlayerUtils {

    public static void releaseAllVideos() {
        GSYVideoManager.releaseAllVideos();
    }

    public static void pauseVideo() {
        GSYVideoManager.onPause();
    }

    public static void resumeVideo() {
        GSYVideoManager.onResume();
    }

    /**
     * Takes the player whose key (play tag + play position) is playerKey out of full screen in
     * this context's activity; a null key matches whichever player is full screen.
     *
     * @return true when a player left full screen
     */
    public static boolean exitFullScreen(Context context, String playerKey) {
        // scanForActivity unwraps the context to its activity, which can be null;
        // findFullScreenPlayer then returns null and the call reports false.
        GSYBaseVideoPlayer player = findFullScreenPlayer(CommonUtil.scanForActivity(context));
        // Example: key "listA3" while the full-screen player's key is "listA5" returns false and
        // leaves that player full screen.
        if (player == null || (playerKey != null && !playerKey.equals(player.getKey()))) {
            return false;
        }
        player.clearFullscreenLayout();
        return true;
    }

    /**
     * For a player's back-from-full-screen listener, which replaces the player's own way back:
     * leaves full screen like exitFullScreen.
     */
    public static void onBackFromFullScreen(Context context, String playerKey) {
        exitFullScreen(context, playerKey);
    }

    private static GSYBaseVideoPlayer findFullScreenPlayer(Activity activity) {
        if (activity == null) {
            return null;
        }
        // The full-screen layer is the view with FULLSCREEN_ID; the full-screen player is expected
        // as its first child, and anything else counts as none.
        View layer = activity.findViewById(GSYBaseVideoPlayer.FULLSCREEN_ID);
        if (layer instanceof ViewGroup && ((ViewGroup) layer).getChildCount() > 0
                && ((ViewGroup) layer).getChildAt(0) instanceof GSYBaseVideoPlayer) {
            return (GSYBaseVideoPlayer) ((ViewGroup) layer).getChildAt(0);
        }
        return null;
    }
}
